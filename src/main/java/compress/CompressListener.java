package compress;

import java.io.File;
import java.util.List;

/**
 * Progress of compressing a list of images with {@link ImageCompressor#load}.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(List<File> files);

    void onError(Throwable e);
}
