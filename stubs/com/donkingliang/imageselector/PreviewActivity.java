/*
 * Stand-in for the unserved ImageSelector library's PreviewActivity: a full-screen pager of the
 * given images (loaded with Glide), opened at a position by openActivity, with an "n/N" index and
 * tap to close. Needs its <activity> entry in the manifest.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the images one per page; local ones are read from their file, the others from their URL.
 */
public class PreviewActivity extends Activity {
    private static final String KEY_IMAGES = "images";
    private static final String KEY_SHOW_INDEX = "show_index";
    private static final String KEY_POSITION = "position";
    private static final String KEY_TAP_TO_CLOSE = "tap_to_close";

    private ArrayList<Image> images;
    private TextView indexText;

    /**
     * Opens the preview of images at position; showIndex shows "n/N" above the picture and
     * tapToClose closes the preview when the picture is tapped.
     */
    public static void openActivity(Activity activity, ArrayList<Image> images, boolean showIndex,
                                    int position, boolean tapToClose) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_SHOW_INDEX, showIndex);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_TAP_TO_CLOSE, tapToClose);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        images = (ArrayList<Image>) intent.getSerializableExtra(KEY_IMAGES);
        if (images == null) {
            images = new ArrayList<>();
        }
        boolean tapToClose = intent.getBooleanExtra(KEY_TAP_TO_CLOSE, false);
        int position = Math.max(0, Math.min(images.size() - 1, intent.getIntExtra(KEY_POSITION, 0)));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new ImagePagerAdapter(tapToClose));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (intent.getBooleanExtra(KEY_SHOW_INDEX, false)) {
            indexText = new TextView(this);
            indexText.setTextColor(Color.WHITE);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            indexText.setPadding(padding, padding, padding, padding);
            root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int page) {
                    showIndex(page);
                }
            });
        }
        setContentView(root);
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int page) {
        if (indexText != null) {
            indexText.setText((page + 1) + "/" + images.size());
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final boolean tapToClose;

        ImagePagerAdapter(boolean tapToClose) {
            this.tapToClose = tapToClose;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Image image = images.get(position);
            ImageView imageView = new ImageView(PreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (tapToClose) {
                imageView.setOnClickListener(v -> finish());
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (image.getType() == 0 && image.getPath() != null) {
                Glide.with(PreviewActivity.this).load(new File(image.getPath())).into(imageView);
            } else {
                Glide.with(PreviewActivity.this).load(image.getPath()).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
