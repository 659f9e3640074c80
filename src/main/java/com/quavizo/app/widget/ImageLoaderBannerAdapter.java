package com.quavizo.app.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Banner pages whose image views are made and filled by an ImageLoader: each page shows one item
 * of the list through the loader's displayImage.
 */
public class ImageLoaderBannerAdapter<T> extends BannerImageAdapter<T> {

    private final ImageLoader imageLoader;

    public ImageLoaderBannerAdapter(List<T> items, ImageLoader imageLoader) {
        super(items);
        this.imageLoader = imageLoader;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = imageLoader.createImageView(parent.getContext());
        fillPage(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, T data, int position, int size) {
        imageLoader.displayImage(holder.imageView.getContext(), data, holder.imageView);
        // A loader may size the view itself; the banner's pages must still fill it.
        fillPage(holder.imageView);
    }

    private static void fillPage(ImageView imageView) {
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
