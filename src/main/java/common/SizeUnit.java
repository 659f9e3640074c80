package common;

/**
 * Units a file size can be given in by FileUtils.getFileSize.
 */
public enum SizeUnit {
    MB(1024L * 1024L);

    private final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }

    /** How many bytes one of this unit holds. */
    public long getBytes() {
        return bytes;
    }
}
