package compress;

import java.io.File;

/**
 * Progress of compressing one image with {@link ImageCompressor#with}.
 */
public interface CompressCallback {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
