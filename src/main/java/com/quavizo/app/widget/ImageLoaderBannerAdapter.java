package com.quavizo.app.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Banner 1.x loads every page's image when the banner starts, before it is shown; screens
     * written for it rely on that (the main pop-up shows once its first image has loaded), so the
     * images are loaded as soon as the banner takes this adapter, not only when its pages bind.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        for (T data : mDatas) {
            imageLoader.displayImage(recyclerView.getContext(), data, imageLoader.createImageView(recyclerView.getContext()));
        }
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
