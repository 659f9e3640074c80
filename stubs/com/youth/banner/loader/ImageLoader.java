// Stand-in for the loader type of the unserved banner 1.x library (com.youth.banner.loader): five
// screens still hand each banner page's image to an ImageLoader, which
// com.quavizo.app.widget.ImageLoaderBannerAdapter drives on the served banner 2.x.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes and fills the ImageView of one banner page.
 */
public abstract class ImageLoader {

    /** Puts one item of the banner's list into the page's image view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The page's view: a plain ImageView unless the loader makes its own. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
