package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.DensityUtils;

import image.ImageLoader2;

/**
 * Binds one game row: icon, background image, name, genre, play count, and a label strip that
 * falls back to the game summary when there are no labels.
 */
public class OyOpimizedHolderItem extends BaseItemHolder<DataBean, OyOpimizedHolderItem.ViewHolder> {


    public OyOpimizedHolderItem(Context context) {
        super(context);
    }

    public class ViewHolder extends CachedViewHolder {

        public TextView mTvDiscount2;
        public TextView mTvDiscount3;
        public TextView mTvDiscount1;
        public LinearLayout mLlDiscount1;
        public LinearLayout mLlDiscount2;
        public LinearLayout mLlDiscount3;
        public LinearLayout mLlRootview;
        public LinearLayout mLlGameReserveTag;

        public ShapeableImageView big_image;

        public ImageView mGameIconIV;

        public TextView mTvGameName;
        private TextView mTvGameFirstTag,mTvGameSuffix;
        public TextView mTvInfoMiddle, mTvInfoBottom,  mTvPlayCount;

        public FlexboxLayout mFlexBoxLayout;

        public ViewHolder(View rootView) {
            super(rootView);
            this.mLlRootview = findViewById(R.id.ll_rootview);
            this.big_image = findViewById(R.id.big_image);
            this.mGameIconIV = findViewById(R.id.iv_game_icon);
            this.mTvGameName = findViewById(R.id.tv_game_name);
            this.mTvGameSuffix = rootView.findViewById(R.id.tv_game_suffix);
            this.mTvInfoMiddle = findViewById(R.id.tv_info_middle);
            this.mFlexBoxLayout = findViewById(R.id.flexbox_layout);
            this.mTvInfoBottom = findViewById(R.id.tv_info_bottom);
	        this.mTvPlayCount = rootView.findViewById(R.id.tv_play_count);
            this.mTvGameFirstTag = findViewById(2131298812);
            this.mLlGameReserveTag = rootView.findViewById(R.id.ll_game_reserve_tag);
            this.mLlDiscount1 = rootView.findViewById(2131297578);
            this.mLlDiscount2 = rootView.findViewById(2131297579);
            this.mLlDiscount3 = rootView.findViewById(2131297580);
            this.mTvDiscount1 = rootView.findViewById(2131298740);
            this.mTvDiscount2 = rootView.findViewById(2131298741);
            this.mTvDiscount3 = rootView.findViewById(2131298742);

        }
    }

    @Override
    public int getLayoutResId() {
        return 2131493908;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(OyOpimizedHolderItem.ViewHolder holder, DataBean data) {
        //游戏图标
        ImageLoader2.loadImage(mContext, data.getGame_icon(), holder.mGameIconIV);
        ImageLoader2.with(mContext).asBitmap().load(data.getBg_pic()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.img_placeholder_v_2).into(holder.big_image);

        holder.mTvGameName.setText(DateUtils.formatGameName(data.getGamename()));
        // In audit mode the suffix is hidden. Otherwise it is shown, derived from the same game
        // name as the title.
        if(AppConfig.isAuditMode){
            holder.mTvGameSuffix.setVisibility(View.GONE);
        }else {
            holder.mTvGameSuffix.setVisibility(View.VISIBLE);
            holder.mTvGameSuffix.setText(DateUtils.formatGameSuffix(data.getGamename()));
        }
        //游戏中间部分标签
        holder.mTvInfoMiddle.setVisibility(View.VISIBLE);
        holder.mTvInfoMiddle.setTextColor(Color.parseColor("#999999"));

        String middleInfoStr = data.getGenre_str();
        holder.mTvInfoMiddle.setText(middleInfoStr);
        // A zero or negative play count hides the counter. The word after the count differs
        // between audit mode and normal mode.
        if(data.getPlay_count()>0){
            holder.mTvPlayCount.setVisibility(View.VISIBLE);
            if(AppConfig.isAuditMode){
                holder.mTvPlayCount.setText(DateUtils.formatCount(data.getPlay_count())+"热度");
            }else {
                holder.mTvPlayCount.setText(DateUtils.formatCount(data.getPlay_count())+"人在玩");
            }
        }else {
            holder.mTvPlayCount.setVisibility(View.GONE);
        }

        // Clearing the strip first stops labels from a previously bound row from piling up, since
        // the holder is reused.
        holder.mFlexBoxLayout.removeAllViews();
        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
        holder.mTvInfoBottom.setVisibility(View.GONE);
        List<String> labels = data.getLabels();
        if(AppConfig.isAuditMode){
            // When labels is non-null, tmp is the same list object. The removals and rewrites
            // below therefore change data's labels in place, and the display loop further down
            // sees the filtered result.
            List<String> tmp = data.getLabels();
            if(tmp == null) {
                tmp = new ArrayList<>();
                labels = tmp;
            }
            Iterator<String> iterator = tmp.iterator();
            while(iterator.hasNext()){
                String label = iterator.next();
                // Any label containing one of these substrings is dropped. The iterator's own
                // remove lets the list shrink while it is walked.
                if(label.contains("折")
                        || label.contains("0.1")
                        || label.contains("0.05")
                        || label.contains("0.01")
                        || label.contains("充值")
                        || label.contains("永久续充")
                ){
                    iterator.remove();
                }
            }

            // Every occurrence of 送 in a remaining label becomes 含. For example, a label "送648"
            // becomes "含648".
            for (int i=0;i<tmp.size();i++) {
                if(tmp.get(i).contains("送")){
                    tmp.set(i,tmp.get(i).replaceAll("送","含"));
                }
            }

            if(tmp.size()==0){
                // gameid must parse as an int, or parseInt throws NumberFormatException. The
                // remainder picks one of six orderings of the same three labels: gameid 13 gives
                // 13 % 6 = 1. A negative id gives a negative remainder, which matches no case and
                // adds nothing.
                int gameId = Integer.parseInt(data.getGameid());
                switch (gameId%6){
                    case 0:
                        tmp.add("便宜出租");
                        tmp.add("极品号出租");
                        tmp.add("成品号出租");
                        break;
                    case 1:
                        tmp.add("便宜出租");
                        tmp.add("成品号出租");
                        tmp.add("极品号出租");
                        break;
                    case 2:
                        tmp.add("成品号出租");
                        tmp.add("便宜出租");
                        tmp.add("极品号出租");
                        break;
                    case 3:
                        tmp.add("成品号出租");
                        tmp.add("极品号出租");
                        tmp.add("便宜出租");
                        break;
                    case 4:
                        tmp.add("极品号出租");
                        tmp.add("便宜出租");
                        tmp.add("成品号出租");
                        break;
                    case 5:
                        tmp.add("极品号出租");
                        tmp.add("成品号出租");
                        tmp.add("便宜出租");
                        break;

                }
            }
        }

        if (labels != null && !labels.isEmpty()) {
            for (String label : labels) {
                // Each label gets a 4dp right and top gap, computed from screen density and
                // truncated to int. At density 2.75 that is 11 px.
                ViewGroup.MarginLayoutParams flex_item_lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flex_item_lp.rightMargin = (int) (DensityUtils.getDensity(mContext) * 4);
                flex_item_lp.topMargin = (int) (DensityUtils.getDensity(mContext) * 4);
                holder.mFlexBoxLayout.addView(createLabelView(label), flex_item_lp);
            }

        } else {//显示游戏简述
            // The summary is shown only when there are no labels to display.
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText(data.getGame_summary());
        }
        if (data.is_first() == 1) {
            holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
        } else {
            holder.mTvGameFirstTag.setVisibility(View.GONE);
        }

        // In audit mode only, the third discount slot is reused as a fixed 租号 tag.
        if (AppConfig.isAuditMode) {
            holder.mTvDiscount3.setVisibility(View.VISIBLE);
            holder.mTvDiscount3.setText("租号");
        } else {
            holder.mTvDiscount3.setVisibility(View.GONE);
        }
    }

    /**
     * 创建标签view
     */
    private View createLabelView(String labelName) {
        // Builds a small 11sp grey label with a 1dp grey border, 2dp corners and 4dp by 2dp
        // padding.
        TextView view = new TextView(mContext);
        view.setText(labelName);
        view.setIncludeFontPadding(false);
        // Color.parseColor throws IllegalArgumentException on a malformed string. The catch keeps
        // the default text color in that case.
        try {
            view.setTextColor(Color.parseColor("#666666"));
        }catch (Exception e){
            e.printStackTrace();
        }
        view.setTextSize(11);

        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(DensityUtils.dpToPx(mContext, 2f));
        try {
            bgDrawable.setStroke(DensityUtils.dpToPx(mContext, 1f), Color.parseColor("#9E9E9E"));
        }catch (Exception e){
            e.printStackTrace();
        }
        view.setBackground(bgDrawable);

        view.setPadding(
                DensityUtils.dpToPx(mContext, 4f),
                DensityUtils.dpToPx(mContext, 2f),
                DensityUtils.dpToPx(mContext, 4f),
                DensityUtils.dpToPx(mContext, 2f)
        );
        return view;
    }
}
