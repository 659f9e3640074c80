/*
 * Binds one home-page section that shows an optional two-part title, an optional description and a
 * vertical list of image items taken from the item's DateBean. The title joins title and sub_title
 * into one string and colors each part with its own span, so the span offsets depend on the order
 * in which the parts are appended. Each bind builds a fresh MultiTypeAdapter for the nested list
 * and fills it from dateBean.getData().
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder6;

import com.quavizo.app.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * Adapter for DateHolder6 items; the layout comes from getLayoutResId and the views are looked up
 * once per view by createViewHolder.
 */
public class ImageSectionHolder extends AppJumpAdapter<DateHolder6, ImageSectionHolder.TitleViewHolder> {


    public ImageSectionHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_main_homepage_image_section;
    }

    @Override
    public ImageSectionHolder.TitleViewHolder createViewHolder(View view) {
        return new ImageSectionHolder.TitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ImageSectionHolder.TitleViewHolder holder, DateHolder6 item) {
        // Every field below is read from this bean, so a holder whose getDateBean returns null
        // cannot be bound.
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();
        //设置标题
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            // The title is hidden only when both parts are empty; a single non-empty part is
            // enough to show it.
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            // Title first, then sub_title: the span ranges below rely on this order.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                builder.append(dateBean.getTitle());
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                builder.append(dateBean.getSub_title());
            }
            String content = builder.toString();
            SpannableString styledText = new SpannableString(content);
            // The title span covers [0, title length), e.g. title "Hot" gives 0 to 3.
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    // If the color string cannot be parsed, the exception is swallowed and that
                    // part keeps the default text color.
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())),
                            0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            // The sub_title span is measured back from the end, e.g. "Hot" + "Games" gives content
            // length 8 and the range 3 to 8, which also works when the title is empty.
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())),
                            content.length() - dateBean.getSub_title().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(styledText);
        }
        //设置描述
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
        //设置图片列表
        holder.imagesView.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter is rebuilt on every bind, so a recycled view never keeps the previous
        // section's images; the fragment is passed under two tag keys for the image holder to
        // read.
        MultiTypeAdapter imagesAdapter = new MultiTypeAdapter.Builder<>()
                .bind(MainHomePageDataVo.ImageDataBean.class, new GameImageHolder(mContext, false, true)).build()
                .setTag(R.id.tv_register, _mFragment)
                .setTag(R.id.tv_download, _mFragment);
        holder.imagesView.setAdapter(imagesAdapter);
        // Data is added only after the adapter is attached.
        imagesAdapter.addAllData(dateBean.getData());
    }

    /**
     * Caches the title, description and nested list views so binding does no lookups.
     */
    public class TitleViewHolder extends CachedViewHolder {

        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView imagesView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            imagesView = itemView.findViewById(R.id.rv_list);
        }
    }
}
