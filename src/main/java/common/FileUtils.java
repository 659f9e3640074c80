package common;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** The size of file in the given unit; 0 for a file that does not exist. */
    public static double getFileSize(File file, SizeUnit unit) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return (double) file.length() / unit.getBytes();
    }
}
