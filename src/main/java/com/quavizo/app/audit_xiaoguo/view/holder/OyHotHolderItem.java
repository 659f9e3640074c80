/*
 * Binds one DataBean into a game row inside a hot-section page. The row shows an icon, a name
 * split into a base and a suffix, the genre and the play count. It also shows a wrap of label
 * chips (or the game summary when there are none), a first-release tag and a discount badge.
 * AppConfig.isRentMode changes several parts: the suffix is hidden, the play-count text differs,
 * labels are filtered and rewritten with a fixed fallback, and the badge always shows a fixed
 * text. Chips are plain TextViews built by createLabelView and cleared on every bind.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import image.ImageLoader2;

import app.util.DensityUtils;

import config.FeatureFlags;

public class OyHotHolderItem extends BaseItemHolder<DataBean, OyHotHolderItem.ViewHolder> {

    public OyHotHolderItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_oy_home_item_viewpager_lin;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // Local icons are looked up by the game id parsed as an int, so a non-numeric id throws
        // here. Otherwise the icon URL is loaded.
        if (FeatureFlags.useLocalGameIcon) {
            holder.mGameIconIV.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
        } else {
            ImageLoader2.load(mContext, data.getGame_icon(), holder.mGameIconIV);
        }
        // DateUtils splits the game name into the part shown in the name view and a suffix, which
        // is shown separately only outside rent mode.
        holder.mTvGameName.setText(DateUtils.getNameWithoutSuffix(data.getGamename()));
        if (AppConfig.isRentMode) {
            holder.mTvGameSuffix.setVisibility(View.GONE);
        } else {
            holder.mTvGameSuffix.setVisibility(View.VISIBLE);
            holder.mTvGameSuffix.setText(DateUtils.getNameSuffix(data.getGamename()));
        }

        //显示分类（玩法/类型/分类）
        holder.mTvInfoMiddle.setVisibility(View.VISIBLE);
        // Visibility and colour are set on every bind so a recycled row does not keep an earlier
        // state.
        holder.mTvInfoMiddle.setTextColor(Color.parseColor("#999999"));
        String genre_str = data.getGenre_str();
        holder.mTvInfoMiddle.setText(genre_str);

        //热度
        if (data.getPlay_count() > 0) {
            holder.mTvPlayCount.setVisibility(View.VISIBLE);
            if (AppConfig.isRentMode) {
                holder.mTvPlayCount.setText(DateUtils.formatCount(data.getPlay_count()) + "热度");
            } else {
                holder.mTvPlayCount.setText(DateUtils.formatCount(data.getPlay_count()) + "人在玩");
            }
        } else {
            holder.mTvPlayCount.setVisibility(View.GONE);
        }
        //标签
        holder.mFlexBoxLayout.removeAllViews();
        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
        holder.mTvInfoBottom.setVisibility(View.GONE);

        List<String> labels = data.getLabels();
        // The edits work in place on the list returned by getLabels. A null list is replaced by a
        // new empty one so the fallback below can fill it.
        if (AppConfig.isRentMode) {
            //过滤掉 折 再去填充处理
            if (null == labels) {
                labels = new ArrayList<>();
            }
            Iterator<String> iterator = labels.iterator();
            while (iterator.hasNext()) {
                String label = iterator.next();
                // Labels containing any of the listed substrings are dropped. The iterator's
                // remove is used because removing from the list inside a for-each would throw
                // ConcurrentModificationException.
                if (label.contains("折") || label.contains("0.1") || label.contains("0.05") || label.contains("0.01") || label.contains("充值") ||label.contains("永久续充")) {
                    iterator.remove(); // 删除元素
                }
            }
            //所有的送 改为含
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).contains("送")) {
                    labels.set(i, labels.get(i).replaceAll("送", "含"));
                }
            }
            // When filtering leaves nothing, three fixed labels are added in an order picked by
            // game id modulo 6, so different games vary the order. For id 23, 23 % 6 is 5 and case
            // 5 applies. A negative id gives a negative remainder that matches no case, leaving
            // the list empty.
            if (0 == labels.size()) {
                int labelOrder = Integer.parseInt(data.getGameid()) % 6;
                switch (labelOrder) {
                    case 0:
                        labels.add("便宜出租");
                        labels.add("极品号出租");
                        labels.add("成品号出租");
                        break;
                    case 1:
                        labels.add("便宜出租");
                        labels.add("成品号出租");
                        labels.add("极品号出租");
                        break;
                    case 2:
                        labels.add("成品号出租");
                        labels.add("便宜出租");
                        labels.add("极品号出租");
                        break;
                    case 3:
                        labels.add("成品号出租");
                        labels.add("极品号出租");
                        labels.add("便宜出租");
                        break;
                    case 4:
                        labels.add("极品号出租");
                        labels.add("便宜出租");
                        labels.add("成品号出租");
                        break;
                    case 5:
                        labels.add("极品号出租");
                        labels.add("成品号出租");
                        labels.add("便宜出租");
                        break;
                }
            }
        }

        // Each chip gets 4dp right and top margins from the screen density, so at density 3 both
        // are 12 pixels. The int cast drops any fraction.
        if (labels != null && !labels.isEmpty()) {
            for (String label : labels) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));
                params.topMargin = (int) (4 * DensityUtils.getDensity(mContext));
                holder.mFlexBoxLayout.addView(createLabelView(label), params);
            }
        } else {
            // With no labels (outside rent mode, a null or empty list), the game summary is shown
            // instead.
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText(data.getGame_summary());
        }

        // Only the value 1 shows the first-release tag; any other value hides it.
        if (data.is_first() == 1) {
            holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvGameFirstTag.setVisibility(View.GONE);
        }

        // Outside rent mode the badge is hidden for an empty discount. Otherwise it reads the
        // discount plus the suffix, so "7" becomes "7折".
        if (AppConfig.isRentMode) {
            holder.tv_discount.setVisibility(View.VISIBLE);
            holder.tv_discount.setText("租号");
        } else {
            if (data.getDiscount().isEmpty()) {
                holder.tv_discount.setVisibility(View.GONE);
            } else {
                String result = data.getDiscount();
                holder.tv_discount.setText(result + "折");
                holder.tv_discount.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds one label chip: 11sp text with no font padding, a 1dp outlined border with 2dp
     * corners, and 4dp horizontal and 2dp vertical padding.
     */
    private View createLabelView(String labelText) {
        TextView textView = new TextView(mContext);
        textView.setText(labelText);
        textView.setIncludeFontPadding(false);
        try {
            textView.setTextColor(Color.parseColor("#666666"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setTextSize(11);

        // borders
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
        try {
            gradientDrawable.setStroke(DensityUtils.dp2px(mContext, 1), Color.parseColor("#9E9E9E"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setBackground(gradientDrawable);
        textView.setPadding(
                DensityUtils.dp2px(mContext, 4),
                DensityUtils.dp2px(mContext, 2),
                DensityUtils.dp2px(mContext, 4),
                DensityUtils.dp2px(mContext, 2));
        return textView;
    }


    /**
     * Caches the row's child views so each bind reuses them without id lookups.
     */
    public class ViewHolder extends CachedViewHolder {
        //整个item的根布局
        public ConstraintLayout mLlRootview;
        //游戏名
        public TextView mTvGameName;
        //游戏图标
        public ImageView mGameIconIV;
        //手游后缀
        private TextView mTvGameSuffix;
        //首发游戏标记
        private TextView mTvGameFirstTag;

        //玩法
        public TextView mTvInfoMiddle;
        //游戏热度
        public TextView mTvPlayCount;
        //事件提醒才有
        public LinearLayout mLlGameReserveTag;
        //标签，无标签时展示游戏简介
        public com.google.android.flexbox.FlexboxLayout mFlexBoxLayout;
        public TextView mTvInfoBottom;

        public TextView tv_discount;
        public LinearLayout mLlDiscount1, mLlDiscount2, mLlDiscount3;
        public TextView mTvDiscount1, mTvDiscount2, mTvDiscount3;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlRootview = findViewById(R.id.ll_rootview);
            mGameIconIV = findViewById(R.id.iv_game_icon);
            mTvGameName = findViewById(R.id.tv_name);
            mTvGameSuffix = itemView.findViewById(R.id.tv_suffix);
            mTvGameFirstTag = findViewById(R.id.tv_first);

            mTvInfoMiddle = findViewById(R.id.tv_info_middle);
            mTvPlayCount = itemView.findViewById(R.id.tv_count);
            mLlGameReserveTag = itemView.findViewById(R.id.ll_game_reserve_tag);
            mFlexBoxLayout = findViewById(R.id.flexLayout);
            mTvInfoBottom = findViewById(R.id.tv_info_bottom);

            tv_discount = itemView.findViewById(R.id.tv_discount);
            mLlDiscount1 = itemView.findViewById(R.id.ll_discount1);
            mLlDiscount2 = itemView.findViewById(R.id.ll_discount2);
            mLlDiscount3 = itemView.findViewById(R.id.ll_discount3);

            mTvDiscount1 = itemView.findViewById(R.id.tv_discount1);
            mTvDiscount2 = itemView.findViewById(R.id.tv_discount2);
            mTvDiscount3 = itemView.findViewById(R.id.tv_discount3);
        }
    }
}
