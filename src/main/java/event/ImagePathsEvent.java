package event;

import java.util.List;

/**
 * The local paths of the pictures just picked, posted (sticky) by ImageSelectHelper.
 */
public class ImagePathsEvent {
    private final List<String> paths;

    public ImagePathsEvent(List<String> paths) {
        this.paths = paths;
    }

    public List<String> getPaths() {
        return paths;
    }
}
