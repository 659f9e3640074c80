/*
 * Binds a DataBean game into a favourites row: icon, split name, genre line, player count, either
 * a wrapping row of label chips or the game summary, and a first-charge tag. onBindViewHolder
 * drives the whole bind and calls createLabelView once per label to build each bordered chip in
 * code. Views are resolved once in the ViewHolder constructor, so each bind resets the visibility
 * of every view it may change.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import image.ImageLoader2;

import app.util.DensityUtils;

import config.FeatureFlags;

public class OyFavouriteGameItemHolder extends BaseItemHolder<DataBean, OyFavouriteGameItemHolder.ViewHolder> {
    public OyFavouriteGameItemHolder(Context context) {
        super(context);
    }
    @Override
    public int getLayoutResId() {
        return 2131493906;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        if (FeatureFlags.enabled) {
            // gameid is a string here and is parsed to int before the lookup. A non-numeric id
            // throws NumberFormatException.
            int gameIconRes = GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid()));
            holder.mGameIconIV.setImageResource(gameIconRes);
        } else {
            ImageLoader2.loadImage(mContext,data.getGame_icon(),holder.mGameIconIV);
        }
        holder.mTvGameName.setText(DateUtils.formatName(data.getGamename()));
        holder.mTvGameSuffix.setText(DateUtils.getSuffix(data.getGamename()));
        // The genre line is made visible with a fixed grey colour on every bind. When genre_str is
        // null or empty, the line is shown empty.
        holder.mTvInfoMiddle.setVisibility(View.VISIBLE);
        holder.mTvInfoMiddle.setTextColor(Color.parseColor("#999999"));

        String genre_str = data.getGenre_str();
        holder.mTvInfoMiddle.setText(genre_str);
        /**
         * 热度
         */
        if (data.getPlay_count() > 0) {
            // Zero or negative counts hide the line. Positive counts are formatted and given a
            // fixed suffix, and VISIBLE is set again for rows that were recycled while hidden.
            holder.mTvPlayCount.setVisibility(View.VISIBLE);
            holder.mTvPlayCount.setText(DateUtils.formatCount(data.getPlay_count()) + "人在玩");
        } else {
            holder.mTvPlayCount.setVisibility(View.GONE);
        }
        /**
         * 标签展示 or 游戏简介
         */
        holder.mFlexBoxLayout.removeAllViews();
        // Old chips are removed first because the FlexboxLayout is reused across binds; without
        // this, labels from earlier items would pile up. The defaults set here, flexbox shown and
        // summary hidden, change only when there are no labels.
        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
        holder.mTvInfoBottom.setVisibility(View.GONE);
        if(data.getLabels()!=null&&!data.getLabels().isEmpty()){
            for (String item: data.getLabels()
            ) {
                // Each chip gets its own params. The margins are getDensity times 4, truncated to
                // int, so a factor of 2.75 gives 11 pixels to the right of and above each chip.
                ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = (int) (DensityUtils.getDensity(mContext) * 4);
                lp.topMargin = (int) (DensityUtils.getDensity(mContext) * 4);
                View labelView=createLabelView(item);;
                holder.mFlexBoxLayout.addView(labelView,lp);
            }
        }else{
            // A null or empty label list shows the summary text in place of chips, while the
            // emptied flexbox stays visible.
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText(data.getGame_summary());
        }
        /**
         * 首充标签
         */
        if (data.is_first() == 1) {
            // Only an is_first value of exactly 1 shows the tag; any other value hides it.
            holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvGameFirstTag.setVisibility(View.GONE);
        }

    }
    public class ViewHolder extends CachedViewHolder {
        public LinearLayout mLlRootview;
        public ImageView mGameIconIV;
        public TextView mTvGameName;
        private TextView mTvGameSuffix;
        public TextView mTvPlayCount;
        public TextView mTvInfoMiddle;
        public FlexboxLayout mFlexBoxLayout;
        public TextView mTvInfoBottom;

        public LinearLayout mLlGameReserveTag;

        public LinearLayout mLlDiscount1;
        public LinearLayout mLlDiscount2;
        public LinearLayout mLlDiscount3;

        public TextView mTvDiscount1;
        public TextView mTvDiscount2;
        public TextView mTvDiscount3;

        private TextView mTvGameFirstTag;

        public ViewHolder(View itemView) {
            super(itemView);

            mLlRootview=(LinearLayout)findViewById(R.id.ll_rootview);
            mGameIconIV = (ImageView) findViewById(R.id.iv_icon);
            mTvGameName = (TextView) findViewById(R.id.tv_game_name);
            mTvGameSuffix = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            mTvGameFirstTag = (TextView) findViewById(R.id.tv_game_first_tag);

            mTvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);
            mTvInfoMiddle = (TextView) findViewById(R.id.tv_info_middle);
            mFlexBoxLayout=(FlexboxLayout)findViewById(R.id.flexbox_layout);
            mTvInfoBottom = (TextView) findViewById(R.id.tv_info_bottom);

            //预定标签
            mLlGameReserveTag = (LinearLayout) itemView.findViewById(R.id.ll_game_reserve_tag);

            mLlDiscount1 = (LinearLayout) itemView.findViewById(R.id.ll_discount_1);
            mLlDiscount2 = (LinearLayout) itemView.findViewById(R.id.ll_discount_2);
            mLlDiscount3 = (LinearLayout) itemView.findViewById(R.id.ll_discount_3);

            mTvDiscount1 = (TextView) itemView.findViewById(R.id.tv_discount_1);
            mTvDiscount2 = (TextView) itemView.findViewById(R.id.tv_discount_2);
            mTvDiscount3 = (TextView) itemView.findViewById(R.id.tv_discount_3);
        }
    }
    /**
     * Builds one label chip: 11sp grey text without font padding, on a rounded GradientDrawable
     * with a grey border, padded 4 horizontally and 2 vertically through DensityUtils.dp. A new
     * view is made for every label on every bind.
     */
    private View createLabelView(String text){
        TextView tv=new TextView(mContext);
        tv.setText(text);
        tv.setIncludeFontPadding(false);
        try {
            // parseColor throws IllegalArgumentException for a string it cannot read. The catch
            // prints the trace and leaves the TextView's default colour.
            tv.setTextColor(Color.parseColor("#666666"));
        }catch (Exception e){
            e.printStackTrace();
        }
        tv.setTextSize(11.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置圆角大小
        gradientDrawable.setCornerRadius(DensityUtils.dp(mContext, 2.0f));
        //设置边框宽度
        try {
            // If the stroke colour fails to parse, the background keeps only its corner radius and
            // has no border.
            gradientDrawable.setStroke(DensityUtils.dp(mContext, 1.0f),Color.parseColor("#9E9E9E"));
        }catch (Exception e){
            e.printStackTrace();
        }
        tv.setBackground(gradientDrawable);
        tv.setPadding(DensityUtils.dp(mContext, 4.0f),
                DensityUtils.dp(mContext, 2.0f),
                DensityUtils.dp(mContext, 4.0f),
                DensityUtils.dp(mContext, 2.0f));
        return tv;
    }
}
