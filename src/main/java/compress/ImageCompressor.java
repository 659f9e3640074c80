package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compresses images on a background thread into JPEG files in the cache directory. Images no
 * larger than the threshold (KB) are kept as they are; larger ones are written at the quality of
 * the level (100 - 10 per level) and halved in size until they fit under the threshold. Results
 * are delivered on the main thread.
 */
public class ImageCompressor {
    private static final int MAX_SAMPLE_SIZE = 16;

    private final Context context;
    private final List<File> files;
    private int level;
    private int thresholdKb;

    private ImageCompressor(Context context, List<File> files) {
        this.context = context.getApplicationContext();
        this.files = files;
    }

    public static ImageCompressor load(Context context, List<File> files) {
        return new ImageCompressor(context, files);
    }

    public static ImageCompressor with(Context context, File file) {
        return new ImageCompressor(context, Collections.singletonList(file));
    }

    public ImageCompressor setLevel(int level) {
        this.level = level;
        return this;
    }

    public ImageCompressor setQuality(int level) {
        return setLevel(level);
    }

    public ImageCompressor setThreshold(int kb) {
        this.thresholdKb = kb;
        return this;
    }

    public ImageCompressor setMaxSize(int kb) {
        return setThreshold(kb);
    }

    public void launch(CompressListener listener) {
        listener.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<File> result = compressAll();
                main.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    public void launch(CompressCallback callback) {
        callback.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File result = compressAll().get(0);
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }

    private List<File> compressAll() throws IOException {
        List<File> result = new ArrayList<>();
        for (File file : files) {
            result.add(compress(file));
        }
        return result;
    }

    private File compress(File source) throws IOException {
        long limit = thresholdKb * 1024L;
        if (source.length() <= limit) {
            return source;
        }
        int quality = Math.max(10, Math.min(100, 100 - 10 * level));
        int sampleSize = 1;
        byte[] bytes;
        while (true) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bitmap.recycle();
            bytes = out.toByteArray();
            if (bytes.length <= limit || sampleSize >= MAX_SAMPLE_SIZE) {
                break;
            }
            sampleSize *= 2;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            fos.write(bytes);
        }
        return target;
    }
}
