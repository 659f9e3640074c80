// Stand-in for the unserved OkServer library (com.lzy.okserver): one download over OkHttp, its
// state kept in DownloadManager and reported to the registered listeners.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * start downloads progress.url into progress.filePath, resuming after the bytes already there.
 */
public class DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Least time between two progress reports. */
    private static final long REFRESH_MILLIS = 300;

    private final Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public void register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /** Starts the download unless it is already running or finished. */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING
                || progress.status == Progress.FINISH) {
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        DownloadManager.getInstance().replace(progress);
        post(() -> {
            for (DownloadListener listener : listeners.values()) {
                listener.onStart(progress);
            }
        });
        new Thread(this::download, "download-" + progress.tag).start();
    }

    private void download() {
        File file = new File(progress.filePath);
        long done = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(progress.url);
        if (done > 0) {
            request.header("Range", "bytes=" + done + "-");
        }
        try (Response response = OkGo.getClient().newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            boolean resumed = response.code() == 206;
            if (!resumed) {
                done = 0;
            }
            progress.currentSize = done;
            progress.totalSize = body.contentLength() < 0 ? -1 : done + body.contentLength();
            progress.status = Progress.LOADING;
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, resumed)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= REFRESH_MILLIS) {
                        lastReport = now;
                        reportProgress();
                    }
                }
            }
            progress.fraction = 1;
            progress.totalSize = progress.currentSize;
            progress.status = Progress.FINISH;
            DownloadManager.getInstance().replace(progress);
            post(() -> {
                for (DownloadListener listener : listeners.values()) {
                    listener.onProgress(progress);
                }
                for (DownloadListener listener : listeners.values()) {
                    listener.onFinish(file, progress);
                }
            });
        } catch (IOException e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            DownloadManager.getInstance().replace(progress);
            post(() -> {
                for (DownloadListener listener : listeners.values()) {
                    listener.onError(progress);
                }
            });
        }
    }

    private void reportProgress() {
        DownloadManager.getInstance().replace(progress);
        post(() -> {
            for (DownloadListener listener : listeners.values()) {
                listener.onProgress(progress);
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
