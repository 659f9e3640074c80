/*
 * Carries per-load image settings with chainable setters; unset fields keep DEFAULT scale, a null
 * cache strategy, a 2500 ms timeout and a zero size.
 */
package app.image;

import android.graphics.drawable.Drawable;

public class LoadOptions
{
    public ImageScaleType scaleType = ImageScaleType.DEFAULT;
    public DiskCacheStrategy cacheStrategy;
    public int timeoutMillis = 2500;
    public Drawable placeholder;
    public Drawable fallback;

    public int width;
    public int height;

    public LoadOptions(Drawable placeholder)
    {
        this.placeholder = placeholder;
    }

    public static LoadOptions of(Drawable placeholder)
    {
        return new LoadOptions(placeholder);
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }

    public boolean hasSize()
    {
        // Both sides must be non-zero: setSize(200, 0) leaves hasSize() false, while negative
        // values still count as a size.
        return !(width == 0 || height == 0);
    }

    public LoadOptions setCacheStrategy(DiskCacheStrategy strategy)
    {
        cacheStrategy = strategy;
        return this;
    }

    public LoadOptions setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
        return this;
    }

    @Override
    public String toString()
    {
        // Lists only cacheStrategy, placeholder and size; scaleType, timeoutMillis and fallback
        // are left out.
        return "LoadOption{" +
                "cacheStrategy=" + cacheStrategy +
                ", placeholder=" + placeholder +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
