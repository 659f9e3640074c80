/*
 * Binds a home-page section made of a two-part coloured title, an optional description and a
 * horizontal list of image thumbnails. onBindViewHolder fills the header from the section's
 * DateBean. It then gives the list a new horizontal LinearLayoutManager and a new anonymous
 * adapter that reads the same DateBean's data list, so each bind replaces the previous adapter.
 * Thumbnail clicks pass the item's page type and parameter to appJump.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder2;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import app.util.DensityUtils;

import image.ImageLoader2;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class ImageStripHolder extends AppJumpAdapter<DateHolder2, ImageStripHolder.ImageStripViewHolder> {

    public ImageStripHolder(Context context) {
        super(context);
    }

    @Override
    public ImageStripViewHolder createViewHolder(View view) {
        return new ImageStripViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return 2131493308;
    }

    @Override
    protected void onBindViewHolder(ImageStripViewHolder holder, DateHolder2 item) {
        final MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // The title view is hidden only when both title and subtitle are empty; otherwise the
        // present parts are joined with no separator.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            String titleText = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                titleText = titleText + dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                titleText = titleText + dateBean.getSub_title();
            }
            SpannableString stringBuilder = new SpannableString(titleText);
            // The title colour spans characters 0 to the title's length; an unparsable colour
            // string makes Color.parseColor throw, which is caught so that part keeps the default
            // text colour.
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    // The subtitle span covers the tail of the joined text: title "Hot" and
                    // subtitle "Games" give "HotGames", coloured from 8 - 5 = 3 to 8.
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), titleText.length() - dateBean.getSub_title().length(), titleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(stringBuilder);
        }

        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // A fresh layout manager and adapter on each bind, so a reused holder shows this section's
        // items and not a previous section's.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        holder.imageList.setLayoutManager(manager);
        holder.imageList.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(mContext).inflate(2131493309, parent, false);
                return new ThumbViewHolder(itemView);
            }

            @Override
            public int getItemCount() {
                // Reads the size from the captured DateBean each time it is asked.
                return dateBean.getData().size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
                final ViewGroup.LayoutParams layoutParams = thumbViewHolder.imageView.getLayoutParams();
                // Each thumbnail is half the screen wide with a 660:400 width-to-height ratio:
                // 1080 px gives 540 by 540 * 400 / 660 = 327 px.
                int width = DensityUtils.getScreenWidth(mContext) / 2;
                layoutParams.width = width;
                layoutParams.height = width * 400 / 660;
                thumbViewHolder.imageView.setLayoutParams(layoutParams);
                // Loads as a bitmap, showing the placeholder while loading and on failure.
                ImageLoader2.with(mContext)
                        .asBitmap()
                        .load(dateBean.getData().get(position).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .error(R.mipmap.img_placeholder_v_2)
                        .into(thumbViewHolder.imageView);
                // The listener captures this position and is set again on every bind, so a
                // recycled thumbnail gets its new position.
                thumbViewHolder.itemView.setOnClickListener(v -> onItemClick(dateBean, position, v));
            }

            private void onItemClick(MainHomePageDataVo.DateBean bean, int position, View v) {
                appJump(bean.getData().get(position).getPage_type(), bean.getData().get(position).getParam());
            }

            class ThumbViewHolder extends RecyclerView.ViewHolder {

                private ImageView imageView;

                public ThumbViewHolder(@NonNull View itemView) {
                    super(itemView);
                    this.imageView = itemView.findViewById(R.id.iv_thumb);
                }
            }
        });
    }

    /**
     * Finds the title, description and thumbnail list views once per holder.
     */
    public class ImageStripViewHolder extends CachedViewHolder {

        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView imageList;

        public ImageStripViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.descriptionView = itemView.findViewById(R.id.tv_desc);
            this.imageList = itemView.findViewById(R.id.rv_list);
        }
    }

}
