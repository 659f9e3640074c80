/*
 * Contract for putting an item's image into an ImageView, optionally with a placeholder and cache
 * strategy, or with full LoadOptions.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader2
{
    void load(ImageView imageView, Object item);

    void loadWithPlaceholder(ImageView imageView, Object item, Drawable placeholder, DiskCacheStrategy cacheStrategy);

    void loadWithOptions(ImageView imageView, Object item, LoadOptions options);
}
