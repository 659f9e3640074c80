/*
 * Binds one game row: icon, title, subtitle, genre, up to two label chips plus an optional
 * accelerate chip (or a summary when there are no chips), a status row and one discount badge. The
 * base holder calls createViewHolder to look up the row's views in the layout from getLayoutResId,
 * then onBindViewHolder for each item. onBindViewHolder resets every optional view before choosing
 * what to show, so a bind never depends on what an earlier bind left on the same views. It calls
 * createLabelView for each chip and updateDiscountBadges for the badge area, and last caps the
 * title width using the reserved width given to the constructor. A tap opens game details through
 * the host fragment and then reports each of the item's event ids.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;
import app.util.DensityUtils;
import image.ImageLoader2;
import event.EventTracker;

import java.util.Arrays;
import java.util.List;

/**
 * 游戏列表项
 */
public class GameInfoHolder2 extends BaseItemHolder<GameInfoVo, GameInfoHolder2.GameInfoViewHolder> {

    /**
     * Filled once in the constructor from the color_list string array resource; nothing in this
     * class reads it afterwards.
     */
    protected List<String> colorList;
    private boolean isCompact;
    /**
     * Density read once in the constructor; the bind code calls DensityUtils again instead of
     * using this value.
     */
    private float screenDensity ;
    private int reservedWidth; // 预留宽度
    /**
     * Delegates to the non-compact constructor, then records the reserved width. Rows built with
     * the two-argument boolean constructor keep reservedWidth at 0, so their title cap is the full
     * 240 dp.
     */
    public GameInfoHolder2(Context context, int reservedWidth) {
        this(context,false);
        this.reservedWidth = reservedWidth;
    }
    /**
     * Builds one chip for the label container. The accelerate text gets its own orange text and
     * outline, and every other label gets a gray outline. Both share a 2 dp corner radius and a
     * 0.5 dp stroke.
     */
    private View createLabelView(String text) {
        TextView label = new TextView(mContext);
        label.setText(text);
        // Turning off font padding lets the 2 dp vertical padding set below decide the chip
        // height.
        label.setIncludeFontPadding(false);
        label.setTextSize(9.5f);
        if(!"可加速".equals(text)){
            label.setTextColor(Color.parseColor("#666666"));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DensityUtils.dip2px(mContext, 2));
            background.setStroke(DensityUtils.dip2px(mContext, 0.5f), Color.parseColor("#9E9E9E"));
            label.setBackground(background);
        }else{
            label.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DensityUtils.dip2px(mContext, 2));
            background.setStroke(DensityUtils.dip2px(mContext, 0.5f), Color.parseColor("#F6AB3E"));
            label.setBackground(background);
        }


        // Padding is 4 dp left and right and 2 dp top and bottom, converted to pixels for the
        // current screen.
        label.setPadding(DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 2),
                DensityUtils.dip2px(mContext, 4), DensityUtils.dip2px(mContext, 2));
        return label;
    }

    /**
     * Title width cap in dp, recomputed on every bind as 240 minus reservedWidth; for example, a
     * reserved width of 60 gives 180 dp. It is only read at the end of onBindViewHolder.
     */
    private int maxTitleWidth;
    /**
     * Shows at most one badge. The checks run in order free, then unshared, then selected, then
     * normal, so an item marked both free and unshared shows only the free badge. showDiscount
     * picks the number: 1 uses getDiscount, 2 uses getFlash_discount, and any other value shows
     * badges without a number.
     */
    private void updateDiscountBadges(GameInfoViewHolder holder, final GameInfoVo gameInfoVo) {
        // 先隐藏所有标签
        holder.normalDiscountLayout.setVisibility(View.GONE);
        holder.selectedLayout.setVisibility(View.GONE);
        holder.selectedDiscountLayout.setVisibility(View.GONE);
        holder.freeLayout.setVisibility(View.GONE);
        holder.unsharedDiscountLayout.setVisibility(View.GONE);
        holder.unsharedLayout.setVisibility(View.GONE);
        holder.normalTag.setVisibility(View.GONE);


        int isShowDiscount = gameInfoVo.showDiscount();

        // 判断应该显示折扣还是普通标签
        if (isShowDiscount == 1 || isShowDiscount == 2) {
            // 显示折扣逻辑
            if(isShowDiscount==1){//会员折扣
                // 显示折扣逻辑
                if ((gameInfoVo.getDiscount() > 0 && gameInfoVo.getDiscount() < 10)) {

                    if (gameInfoVo.getFree() == 1) {
                        // 免费折扣
                        holder.freeLayout.setVisibility(View.VISIBLE);
                        // The free badge hides this text in the no-number branches, so it has to
                        // be made visible again here.
                        holder.freeDiscountText.setVisibility(View.VISIBLE);
                        // Only the free badge adds the 折 suffix to the number; the other badges
                        // show just the value.
                        holder.freeDiscountText.setText(gameInfoVo.getDiscount() + "折");

                    } else if (gameInfoVo.getUnshared() == 1) {
                        // 不给分享折扣
                        holder.unsharedDiscountLayout.setVisibility(View.VISIBLE);
                        holder.unsharedDiscountText.setText(String.valueOf(gameInfoVo.getDiscount()));

                    } else if (gameInfoVo.getSelected_game() == 1) {
                        // 特权折扣（需特权卡）
                        holder.selectedDiscountLayout.setVisibility(View.VISIBLE);
                        holder.selectedDiscountText.setText(String.valueOf(gameInfoVo.getDiscount()));
                        holder.normalTag.setVisibility(View.GONE);
                    } else {
                        // 普通折扣
                        holder.normalDiscountLayout.setVisibility(View.VISIBLE);
                        holder.normalDiscountText.setText(String.valueOf(gameInfoVo.getDiscount()));

                    }
                }else{

                    // This block gives the same result as the final else branch at the bottom of
                    // the method.
                    if (gameInfoVo.getFree() == 1) {
                        holder.freeLayout.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.GONE);

                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.unsharedLayout.setVisibility(View.VISIBLE);


                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.selectedLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.normalTag.setVisibility(View.VISIBLE);

                    }

                }

            }else if(isShowDiscount==2){//秒杀折扣

                // Same ordering as the showDiscount 1 branch, but with the flash value and the
                // same open range of 0 to 10. For example, flash discount 3 with free 0 and
                // unshared 1 shows the unshared discount layout with 3.
                if ((gameInfoVo.getFlash_discount() > 0 && gameInfoVo.getFlash_discount() < 10)) {
                    if (gameInfoVo.getFree() == 1) {
                        // 免费折扣
                        holder.freeLayout.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setText(gameInfoVo.getFlash_discount() + "折");

                    } else if (gameInfoVo.getUnshared() == 1) {
                        // 不给分享折扣
                        holder.unsharedDiscountLayout.setVisibility(View.VISIBLE);
                        holder.unsharedDiscountText.setText(String.valueOf(gameInfoVo.getFlash_discount()));

                    } else if (gameInfoVo.getSelected_game() == 1) {
                        // 特权折扣（需特权卡）
                        holder.selectedDiscountLayout.setVisibility(View.VISIBLE);
                        holder.selectedDiscountText.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        holder.normalTag.setVisibility(View.GONE);
                    } else {
                        // 普通折扣
                        holder.normalDiscountLayout.setVisibility(View.VISIBLE);
                        holder.normalDiscountText.setText(String.valueOf(gameInfoVo.getFlash_discount()));

                    }
                }else{


                    // The flash value is out of range here, so the badge choice matches the
                    // plain-tag path.
                    if (gameInfoVo.getFree() == 1) {
                        holder.freeLayout.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.GONE);

                    } else if (gameInfoVo.getUnshared() == 1) {
                        holder.unsharedLayout.setVisibility(View.VISIBLE);


                    } else if (gameInfoVo.getSelected_game() == 1) {
                        holder.selectedLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.normalTag.setVisibility(View.VISIBLE);

                    }

                }

            }

        } else {
            // 显示普通标签
            if (gameInfoVo.getFree() == 1) {
                holder.freeLayout.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setVisibility(View.GONE);

            } else if (gameInfoVo.getUnshared() == 1) {
                holder.unsharedLayout.setVisibility(View.VISIBLE);

            } else if (gameInfoVo.getSelected_game() == 1) {
                holder.selectedLayout.setVisibility(View.VISIBLE);
            } else {
                holder.normalTag.setVisibility(View.VISIBLE);

            }
        }

    }
    @Override
    public GameInfoViewHolder createViewHolder(View itemView) {
        // Called by the base holder to wrap an inflated row; all findViewById lookups happen once,
        // in the holder's constructor.
        return new GameInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder,final GameInfoVo gameInfoVo) {
        // 关键：使用动态预留宽度
        maxTitleWidth = 240 - reservedWidth; // 基础宽度减去预留宽度

        // The icon load is started with the row's own ImageView as the target.
        ImageLoader2.loadImage(mContext, gameInfoVo.getGameicon(), holder.gameIcon);
        final int gameType = gameInfoVo.getGame_type();


        holder.itemLayout.setVisibility(View.VISIBLE);
        // The listener captures this item's values, so a later bind to the same layout replaces it
        // with a listener for the new item.
        holder.itemLayout.setOnClickListener((v) -> {

            // With no host fragment, the tap skips navigation, but the event tracking below still
            // runs.
            if(_mFragment!=null){
                _mFragment.goGameDetail(gameInfoVo.getGameid(),gameType);
            }
            int eventPosition = gameInfoVo.getEventPosition();
            List<Integer> eventList = gameInfoVo.getEventList();
            if(eventList!=null&&eventList.size()>0){

                for(Integer i : eventList){
                    // Only game types 1 to 4 are tracked, and each passes its own type as the
                    // first argument. Any other type reports nothing for any event id.
                    switch (gameType){
                        case 1:
                            EventTracker.getInstance().track(1, i, eventPosition);
                            break;
                        case 2:
                            EventTracker.getInstance().track(2, i, eventPosition);
                            break;
                        case 3:
                            EventTracker.getInstance().track(3, i, eventPosition);
                            break;
                        case 4:
                            EventTracker.getInstance().track(4, i, eventPosition);
                            break;
                    }

                }
            }
        });

        // 游戏名称
        String gameName = gameInfoVo.getGamename();

        holder.gameName.setText(gameName);

        // 标签区域（带容错）
        holder.labelContainer.removeAllViews();
        holder.labelContainer.setVisibility(View.VISIBLE);
        holder.summaryText.setVisibility(View.GONE);
        boolean  isShowLabel=false;
        if(gameInfoVo.getLabels()!=null&&!gameInfoVo.getLabels().isEmpty()){
            isShowLabel=true;
            // Caps the list at its first two labels. subList returns a view of the same list,
            // which is only read here.
            List<String> labels = gameInfoVo.getLabels().size() > 2
                    ? gameInfoVo.getLabels().subList(0, 2)
                    : gameInfoVo.getLabels();
            for (String label : labels) {
                //Flexbox标签布局
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);

                // A right margin of 4 dp, computed as density × 4 and truncated to whole pixels.
                layoutParams.setMargins(0, 0,(int) (DensityUtils.getDensity(mContext) * 4), 0);
                holder.labelContainer.addView(createLabelView(label), layoutParams);
            }
        }
        // The accelerate chip is added after the label chips, so a row has at most three chips. It
        // is left out when AppConfig.appType is 1 or the accelerate status is 0.
        if( AppConfig.appType != 1 && gameInfoVo.getAccelerate_status() != 0){
            isShowLabel=true;
            //Flexbox标签可加速
            String acc="可加速";
            // 创建布局参数
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            // 设置右边距
            layoutParams.setMargins(0, 0,(int) (DensityUtils.getDensity(mContext) * 4), 0);
            holder.labelContainer.addView(createLabelView(acc), layoutParams);

        }
        // Reached only when the labels are null or empty and no accelerate chip was added.
        if(!isShowLabel){
            //隐藏标签，显示简介
            holder.labelContainer.setVisibility(View.GONE);
            holder.summaryText.setVisibility(View.VISIBLE);
            holder.summaryText.setText(gameInfoVo.getGame_summary());

        }
        // 副标题
        if (!TextUtils.isEmpty(gameInfoVo.getOtherGameName())) {
            // A null or empty subtitle hides the view, so an earlier item's subtitle never remains
            // on screen.
            holder.otherNameText.setVisibility(View.VISIBLE);
            holder.otherNameText.setText(gameInfoVo.getOtherGameName());
        } else {
            holder.otherNameText.setVisibility(View.GONE);
        }

        // 游戏类型
        holder.genreText.setText(gameInfoVo.getGenre_str());


        // These three views are reset before the branches below, which then show at most what
        // applies to this item.
        holder.firstTag.setVisibility(View.GONE);
        holder.switchTag.setVisibility(View.GONE);
        holder.reserveLayout.setVisibility(View.GONE);
        //计数
        holder.playCountText.setText(DateUtils.formatCount(gameInfoVo.getPlay_count())+"人玩过");
        // The status row has three outcomes. A reserved item shows only the reserve layout. A
        // first-release or switch item shows those tags instead of the count. Any other item shows
        // the count only when it is above 0. Every branch sets the count's visibility, so none is
        // carried over from an earlier bind.
        if (gameInfoVo.isIs_reserve_status()) {
            //预约状态
            holder.firstTag.setVisibility(View.GONE);
            holder.switchTag.setVisibility(View.GONE);
            holder.playCountText.setVisibility(View.GONE);
            holder.reserveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.reserveLayout.setVisibility(View.GONE);

            // Both tags can be visible together when both flags are 1.
            if (gameInfoVo.getIs_first() == 1 || gameInfoVo.getSwitch_2() == 1) {
                //首发或者切换标签
                holder.playCountText.setVisibility(View.GONE);
                if (gameInfoVo.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (gameInfoVo.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }

            } else {
                //计数
                holder.firstTag.setVisibility(View.GONE);
                holder.switchTag.setVisibility(View.GONE);
                if(gameInfoVo.getPlay_count()>0){
                    holder.playCountText.setVisibility(View.VISIBLE);
                }else{
                    holder.playCountText.setVisibility(View.GONE);
                }

            }
        }
        // The badge area is decided after the status row and does not depend on it.
        updateDiscountBadges(holder,gameInfoVo);

        // Applied last, so the width comes from this bind's maxTitleWidth; for example, a reserved
        // width of 40 gives a cap of 200 dp converted to pixels.
        holder.gameName.setMaxWidth(DensityUtils.dip2px(mContext, maxTitleWidth));

    }

    @Override
    public int getLayoutResId() {
        // The layout whose view ids GameInfoViewHolder looks up.
        return R.layout.item_holder_game_info2;
    }

    /**
     * The boolean constructor reads density and the color array through mContext, so
     * super(context) must run first to set mContext.
     */
    public GameInfoHolder2(Context context, boolean isCompactLayout) {
        super(context);
        this.isCompact = isCompactLayout;
        screenDensity = DensityUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));

    }

    /**
     * Holds the row's views, found once by id. The tag and subtitle fields are private, yet the
     * outer class can still use them because this class is nested inside it.
     */
    public static class GameInfoViewHolder extends CachedViewHolder {


        public LinearLayout itemLayout;

        public ImageView gameIcon;
        public TextView gameName;

        public TextView genreText;
        public FlexboxLayout labelContainer;
        public TextView summaryText;

        private TextView firstTag;
        private TextView switchTag;
        private TextView otherNameText;
        public TextView playCountText;
        public LinearLayout reserveLayout;


        /**
         * The six layouts and five texts below make up the badge area and are all driven by
         * updateDiscountBadges.
         */
        public LinearLayout normalDiscountLayout; // 普通折扣布局
        public LinearLayout selectedLayout;
        public LinearLayout selectedDiscountLayout; // 特权折扣布局
        public LinearLayout freeLayout;           // 免费布局
        public LinearLayout unsharedDiscountLayout; // 不给分享折扣布局
        public LinearLayout unsharedLayout;
        public TextView normalDiscountText;    // 普通折扣文本
        public TextView selectedDiscountText;  // 特权折扣文本
        public TextView normalTag;             // 普通标签
        public TextView freeDiscountText;       // 免费折扣文本
        public TextView unsharedDiscountText;   // 不给分享折扣文本

        /**
         * Each lookup assumes that id exists in item_holder_game_info2. The free badge's text
         * lives inside the free layout, and the other badges keep their own number views.
         */
        public GameInfoViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            gameIcon = itemView.findViewById(R.id.iv_game_ico);
            gameName = itemView.findViewById(R.id.tv_game_name);

            genreText = itemView.findViewById(R.id.tv_genre);
            labelContainer = itemView.findViewById(R.id.labelContainer);
            summaryText = itemView.findViewById(R.id.summaryText);
            playCountText=itemView.findViewById(R.id.tv_play_count);
            firstTag = itemView.findViewById(R.id.tv_first_tag);
            switchTag = itemView.findViewById(R.id.tv_switch_tag);

            otherNameText = itemView.findViewById(R.id.tv_other_name);
            reserveLayout = itemView.findViewById(R.id.reserve_layout);

            normalDiscountLayout = itemView.findViewById(R.id.ll_normal_discount);
            selectedLayout = itemView.findViewById(R.id.ll_selected);
            selectedDiscountLayout = itemView.findViewById(R.id.ll_selected_discount);
            freeLayout = itemView.findViewById(R.id.ll_free);
            unsharedDiscountLayout = itemView.findViewById(R.id.ll_unshared_discount);
            unsharedLayout = itemView.findViewById(R.id.ll_unshared);

            normalDiscountText = itemView.findViewById(R.id.tv_normal_discount_num);
            selectedDiscountText = itemView.findViewById(R.id.tv_selected_discount_num);
            normalTag = itemView.findViewById(R.id.tv_normal_tag);
            freeDiscountText = itemView.findViewById(R.id.tv_free_discount_text);
            unsharedDiscountText = itemView.findViewById(R.id.tv_unshared_text);

        }
    }
}
