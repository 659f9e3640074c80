/*
 * Binds a home-page section with a colored title, one featured game image and its name, a "more"
 * link, and a three-column grid of up to three additional entries. onBindViewHolder builds the
 * title spans and loads the first game's picture through Glide into a target kept on the holder,
 * so the next bind can cancel it. The image is then sized to the bitmap's aspect ratio, and the
 * grid is filled through a MultiTypeAdapter that maps additional entries to AdditionalEntryHolder.
 * Taps on the image or on "more" open the first game's detail through the hosting fragment.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder8;

import image.RoundedCornerTransform;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;

public class HomeSectionGridAdapter extends AppJumpAdapter<DateHolder8, HomeSectionGridAdapter.HomeSectionGridViewHolder> {

    public HomeSectionGridAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeSectionGridViewHolder createViewHolder(View itemView) {
        return new HomeSectionGridViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_section_grid_layout;
    }

    @Override
    protected void onBindViewHolder(final HomeSectionGridViewHolder holder, DateHolder8 item) {
        final MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        //标题
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String tempTitle = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                tempTitle += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                tempTitle += dateBean.getSub_title();
            }
            SpannableString ss = new SpannableString(tempTitle);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    // Unlike the slider section, there is no emptiness check on the color here. A
                    // null or malformed color makes parseColor throw, and the catch leaves that
                    // part of the text uncolored.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                    ss.setSpan(foregroundColorSpan, 0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                    ss.setSpan(foregroundColorSpan, tempTitle.length() - dateBean.getSub_title().length(), tempTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
            }
            holder.titleView.setText(ss);
        }

        // A recycled holder may still have a pending load from its last bind. Clearing it stops
        // that bitmap from landing on this item's image.
        if (holder.imageTarget != null) {
            Glide.with(mContext).clear(holder.imageTarget);
            holder.imageTarget = null;
        }
        // getData() must be non-null here. Only the first entry is shown, and it is cast to
        // ImageDataBean, so an element of any other type throws ClassCastException.
        if (dateBean.getData().size() > 0) {
            final MainHomePageDataVo.ImageDataBean imageDataBean = (MainHomePageDataVo.ImageDataBean) dateBean.getData().get(0);
            if (imageDataBean != null) {
                holder.gameNameView.setText(imageDataBean.getGamename());
                holder.imageTarget = Glide.with(mContext).asBitmap()
                        .load(imageDataBean.getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new RoundedCornerTransform(mContext, 5))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Returns without touching the view when there is no bitmap or the
                                // image view has no layout params yet.
                                if (resource == null || holder.imageView.getLayoutParams() == null) {
                                    return;
                                }
                                holder.imageView.setImageBitmap(resource);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
                                // The width is the screen width minus 60dp, and the height keeps
                                // the bitmap's ratio. For example, a 1080px screen at density 3
                                // gives w = 900, and a 600x300 bitmap gives h = 300 * 900 / 600 =
                                // 450.
                                int w = DensityUtils.screenWidth(mContext) - DensityUtils.dp(mContext, 60);
                                int h = resource.getHeight() * w / resource.getWidth();
                                layoutParams.width = w;
                                layoutParams.height = h;
                                holder.imageView.setLayoutParams(layoutParams);
                            }
                        });

                holder.imageView.setOnClickListener(v -> onImageClick(imageDataBean, v));
            }
        }
        holder.findViewById(R.id.tv_more).setOnClickListener(v -> onSectionClick(dateBean, v));

        // A new three-column layout manager and adapter are created on every bind, so no grid
        // state carries over from a recycled holder.
        holder.gridView.setLayoutManager(new GridLayoutManager(mContext, 3));

        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .register(MainHomePageDataVo.AdditoionalDataBean.class, new AdditionalEntryHolder(mContext))
                .build().setFragment(R.id.cl_top_layout, _mFragment)
                .setFragment(R.id.cl_color_banner, _mFragment);
        holder.gridView.setAdapter(adapter);

        // getAdditional_data() must be non-null. Only the first three entries are used, which fill
        // one row of the three-column grid.
        if (dateBean.getAdditional_data().size() > 3) {
            adapter.setDatas(dateBean.getAdditional_data().subList(0, 3));
        } else {
            adapter.setDatas(dateBean.getAdditional_data());
        }

    }

    /**
     * Does nothing when no fragment is attached or the list is empty. Otherwise it opens the first
     * game, the same one shown in the image.
     */
    private void onSectionClick(MainHomePageDataVo.DateBean dateBean, View v) {
        if (_mFragment != null && dateBean.getData().size() > 0) {
            GameInfoVo imageDataBean = (MainHomePageDataVo.ImageDataBean) dateBean.getData().get(0);
            _mFragment.goGameDetail(imageDataBean.getGameid(), imageDataBean.getGame_type());
        }
    }

    private void onImageClick(MainHomePageDataVo.ImageDataBean imageDataBean, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(imageDataBean.getGameid(), imageDataBean.getGame_type());
        }
    }

    public class HomeSectionGridViewHolder extends CachedViewHolder {

        private TextView titleView;
        private RecyclerView gridView;
        private TextView gameNameView;
        private ImageView imageView;
        /**
         * Holds the last image request so the next bind can clear it; it is null until the first
         * image load and right after each clear.
         */
        private SimpleTarget<Bitmap> imageTarget;

        public HomeSectionGridViewHolder(View itemView) {
            super(itemView);
            titleView = findViewById(R.id.tv_section_title);
            gridView = findViewById(R.id.rv_grid_layout);
            gameNameView = findViewById(R.id.tv_game_name);
            imageView = findViewById(R.id.iv_image);

        }
    }
}
