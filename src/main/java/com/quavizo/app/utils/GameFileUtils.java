package com.quavizo.app.utils;

import com.quavizo.app.core.data.model.game.GameExtraVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import filecache.StorageManager;

/**
 * The files a type 2 download (a package holding the game's data beside its APK) brings: they are
 * unpacked into the game's folder, named after its package.
 */
public class GameFileUtils {

    private GameFileUtils() {
    }

    public static void handleFile(File file, GameExtraVo game) throws IOException {
        File dir = new File(StorageManager.getInstance().getDir(), game.getClient_package_name());
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Entry is outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
