package filecache;

import android.content.Context;

import com.quavizo.app.core.BaseApplication;

import java.io.File;

/**
 * The app's own directories on external storage: one for files it keeps (getDir) and one for
 * downloads and other cache (getCacheDir), which clearCache empties.
 */
public class StorageManager {
    private static StorageManager instance;

    public static synchronized StorageManager getInstance() {
        if (instance == null) {
            instance = new StorageManager();
        }
        return instance;
    }

    private Context context() {
        return BaseApplication.getAppContext();
    }

    public File getDir() {
        return context().getExternalFilesDir(null);
    }

    public File getCacheDir() {
        return context().getExternalCacheDir();
    }

    public void clearCache() {
        deleteContents(getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
