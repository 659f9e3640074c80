/*
 * Binds one game record into a list row: icon, name, genre, play count, label chips, a discount
 * badge and an optional large banner image. Callers first pass tags through initViewHolder so the
 * row can find its hosting fragment. Then onBindViewHolder fills the row's views for the current
 * record, and setDiscountLabel picks which of the six discount containers to show. The global
 * AppConfig.isLeaseMode flag changes both the label list and the discount badge, and
 * AppConfig.appType controls the 可加速 chip. Rows are recycled, so each bind resets the views it
 * toggles before deciding what to show, and the banner's target is kept in the view holder so late
 * results for an earlier record are dropped.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;

import app.util.DensityUtils;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Fields below live on the holder rather than on a row, so values written by initViewHolder or
 * onBindViewHolder for one row stay in place when it binds the next row.
 */
public class GameInfoHolder extends BaseItemHolder<GameInfoVo, GameInfoHolder.GameInfoViewHolder> {
    private BaseFragment _mSubFragment;
    private boolean hasPadding;
    private int maxGameNameTextLength;//游戏名称最大显示宽度(dp)
    /**
     * Width in dp that onBindViewHolder subtracts from 240 to get the game name's maximum width,
     * so the default of 0 leaves 240dp.
     */
    public int leftSidleWidthDP;
    /**
     * Set only through the two-argument constructor; when true and the record has a bg_pic,
     * onBindViewHolder shows and loads the banner image.
     */
    private boolean isAddBigPic;
    private float density;
    /**
     * Colors read once from the color_list string-array resource; getColor cycles through them by
     * position.
     */
    protected List<String> colorList;

    public GameInfoHolder(Context context) {
        this(context, false);
    }

    public GameInfoHolder(Context context, boolean isAddBigPic) {
        super(context);
        this.isAddBigPic = isAddBigPic;
        density = DensityUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources()
                .getStringArray(R.array.color_list));
    }

    /**
     * Builds one label chip: a small text view with a 2dp-rounded, 0.5dp outline and 4dp by 2dp
     * padding. The 可加速 label gets orange text and outline and every other label is grey, so the
     * two kinds differ only by this exact string match.
     */
    private View createLabelView(String label) {
        TextView tv = new TextView(mContext);
        tv.setText(label);
        tv.setIncludeFontPadding(false);
        tv.setTextSize(9.5f);
        if(!"可加速".equals(label)){
            tv.setTextColor(Color.parseColor("#666666"));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DensityUtils.dp2px(mContext, 2f));
            background.setStroke(DensityUtils.dp2px(mContext, 0.5f),Color.parseColor("#9E9E9E"));
            tv.setBackground(background);
        }else{
            tv.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DensityUtils.dp2px(mContext, 2f));
            background.setStroke(DensityUtils.dp2px(mContext, 0.5f),Color.parseColor("#F6AB3E"));
            tv.setBackground(background);
        }
        tv.setPadding(DensityUtils.dp2px(mContext, 4f), DensityUtils.dp2px(mContext, 2f),
                DensityUtils.dp2px(mContext, 4f), DensityUtils.dp2px(mContext, 2f));
        return tv;
    }

    /**
     * Hides all six discount containers and the mTvDiscount3 text, then shows one of them. In
     * lease mode only mTvDiscount3 shows, with fixed text. Otherwise showDiscount() picks the
     * value: 1 uses getDiscount(), 2 uses getFlash_discount(), and any other status shows no
     * number.
     */
    private void setDiscountLabel(GameInfoViewHolder holder, GameInfoVo gameInfoVo) {
        if (AppConfig.isLeaseMode) {
            holder.mLlDiscount1.setVisibility(View.GONE);
            holder.mLlDiscount2.setVisibility(View.GONE);
            holder.mLlDiscount3.setVisibility(View.GONE);
            holder.mLlDiscount4.setVisibility(View.GONE);
            holder.mLlDiscount5.setVisibility(View.GONE);
            holder.mLlDiscount6.setVisibility(View.GONE);
            holder.mTvDiscount3.setVisibility(View.VISIBLE);
            holder.mTvDiscount3.setText("租号");
        } else {
            // The reset matters because holders are recycled: without it a badge left visible by
            // the previous record would stay on screen next to the new one.
            holder.mLlDiscount1.setVisibility(View.GONE);
            holder.mLlDiscount2.setVisibility(View.GONE);
            holder.mLlDiscount3.setVisibility(View.GONE);
            holder.mLlDiscount4.setVisibility(View.GONE);
            holder.mLlDiscount5.setVisibility(View.GONE);
            holder.mLlDiscount6.setVisibility(View.GONE);
            holder.mTvDiscount3.setVisibility(View.GONE);

            int flash_discount_status = gameInfoVo.showDiscount();
            if (flash_discount_status == 1 || flash_discount_status == 2) {

                if (flash_discount_status == 1) {// 显示平台折扣
                    // A discount counts only when strictly between 0 and 10. For example, 3 shows
                    // in the matching container, while 0 or 10 fall back to the same plain badges
                    // used when no discount is shown.
                    if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10) {
                        //折扣值非法
                        if (gameInfoVo.getFree() == 1) {//若是限免游戏
                            // Free is checked before unshared and selected, so a game with free
                            // and selected both 1 gets only this badge; its number stays hidden
                            // because the value is out of range.
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.GONE);
                        } else if (gameInfoVo.getUnshared() == 1) {
                            holder.mLlDiscount6.setVisibility(View.VISIBLE);
                        } else if (gameInfoVo.getSelected_game() == 1) {//若为精选游戏
                            holder.mLlDiscount2.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTvDiscount3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (gameInfoVo.getFree() == 1) {//若是限免游戏
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.VISIBLE);
                            // Only this badge appends the 折 unit: a discount of 3 becomes "3折"
                            // here but plain "3" in the other containers.
                            holder.mTvDiscount4.setText(gameInfoVo.getDiscount() + "折");
                        } else if (gameInfoVo.getUnshared() == 1) {
                            holder.mLlDiscount5.setVisibility(View.VISIBLE);
                            holder.mTvDiscount5.setText(String.valueOf(gameInfoVo.getDiscount()));
                        } else if (gameInfoVo.getSelected_game() == 1) {//若为精选游戏
                            // Selected games show container 3 but the number goes into
                            // mTvDiscount2, while mTvDiscount3 is kept hidden.
                            holder.mLlDiscount3.setVisibility(View.VISIBLE);
                            holder.mTvDiscount2.setText(String.valueOf(gameInfoVo.getDiscount()));
                            holder.mTvDiscount3.setVisibility(View.GONE);
                        } else {
                            holder.mLlDiscount1.setVisibility(View.VISIBLE);
                            holder.mTvDiscount1.setText(String.valueOf(gameInfoVo.getDiscount()));
                        }
                    }
                } else if (flash_discount_status == 2) {//显示闪充折扣
                    // Same branching as the platform-discount case above, with the flash discount
                    // as the value and the same exclusive 0 to 10 range.
                    if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10) {
                        //折扣值非法
                        if (gameInfoVo.getFree() == 1) {//若是限免游戏
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.GONE);
                        } else if (gameInfoVo.getUnshared() == 1) {
                            holder.mLlDiscount6.setVisibility(View.VISIBLE);
                        } else if (gameInfoVo.getSelected_game() == 1) {//若为精选游戏
                            holder.mLlDiscount2.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTvDiscount3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (gameInfoVo.getFree() == 1) {//若是限免游戏
                            holder.mLlDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setVisibility(View.VISIBLE);
                            holder.mTvDiscount4.setText(gameInfoVo.getFlash_discount() + "折");
                        } else if (gameInfoVo.getUnshared() == 1) {
                            holder.mLlDiscount5.setVisibility(View.VISIBLE);
                            holder.mTvDiscount5.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        } else if (gameInfoVo.getSelected_game() == 1) {//若为精选游戏
                            holder.mLlDiscount3.setVisibility(View.VISIBLE);
                            holder.mTvDiscount2.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                            holder.mTvDiscount3.setVisibility(View.GONE);
                        } else {
                            holder.mLlDiscount1.setVisibility(View.VISIBLE);
                            holder.mTvDiscount1.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        }
                    }
                }
            } else {
                //不显示折扣
                if (gameInfoVo.getFree() == 1) {//若是限免游戏
                    // With no discount to show, the badge still follows free, unshared and
                    // selected in that order, and any other game falls back to mTvDiscount3.
                    holder.mLlDiscount4.setVisibility(View.VISIBLE);
                    holder.mTvDiscount4.setVisibility(View.GONE);
                } else if (gameInfoVo.getUnshared() == 1) {
                    holder.mLlDiscount6.setVisibility(View.VISIBLE);
                } else if (gameInfoVo.getSelected_game() == 1) {//若为精选游戏
                    holder.mLlDiscount2.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvDiscount3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns a color string for a list position, wrapping around the list: with 5 colors,
     * position 7 gives 7 % 5 = 2. An empty color_list makes the modulo throw ArithmeticException.
     */
    public String getColor(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            return colorList.get(position % colorList.size());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_game_info_holder;
    }

    @Override
    public GameInfoViewHolder createViewHolder(View itemView) {
        return new GameInfoViewHolder(itemView);
    }

    /**
     * Copies each caller-supplied tag onto the row view under its key, then reads the fragment and
     * sub-fragment back from the row's tags. The click listeners set in onBindViewHolder do
     * nothing while _mFragment is null, so this must have run first. A null or empty map just
     * re-reads whatever tags the row already carries.
     */
    public void initViewHolder(GameInfoViewHolder holder, HashMap<Integer, Object> tags) {
        if (tags != null && tags.size() > 0) {
            for (int key : tags.keySet()) {
                holder.itemView.setTag(key, tags.get(key));
            }
        }

        // Read after the copy loop, so the tags passed in take effect in this same call.
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        _mSubFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);

    }


    /**
     * Sets the left-side width after delegating, so the banner option stays off for holders built
     * this way.
     */
    public GameInfoHolder(Context context, int leftSidleWidthDP) {
        this(context, false);
        this.leftSidleWidthDP = leftSidleWidthDP;
    }

    @Override
    public void onBindViewHolder(final GameInfoViewHolder holder, final GameInfoVo gameInfoVo) {

        // Recomputed on every bind from leftSidleWidthDP; for example 40 gives 200dp, which is
        // turned into pixels for the name's max width further down.
        maxGameNameTextLength = 240 - leftSidleWidthDP;

        ImageLoader2.loadImage(mContext, gameInfoVo.getGameicon(), holder.mGameIconIV);


        final int game_type = gameInfoVo.getGame_type();

        holder.mLlRootview.setVisibility(View.VISIBLE);
        // The listener captures this bind's record, so a recycled row opens the game it currently
        // shows.
        holder.mLlRootview.setOnClickListener((v) -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail1(gameInfoVo.getGameid(), game_type);
            }
        });

        //游戏名称
        String gameName = gameInfoVo.getGamename();

        holder.mTvGameName.setText(gameName);
        // Old chips are removed and the summary hidden first; the label code below adds chips and
        // falls back to the summary only when none were added.
        holder.mFlexBoxLayout.removeAllViews();
        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
        holder.mTvInfoBottom.setVisibility(View.GONE);

        // Outside lease mode the record's own label list is shown unchanged.
        List<String> shownLabels = gameInfoVo.getLabels();
        if(AppConfig.isLeaseMode){
            List<String> newList = gameInfoVo.getLabels();
            if(newList==null){
                newList = new ArrayList<>();
            }
            // Edits go into the list that getLabels() returns, so that list must be mutable. The
            // display loop below reads newList through shownLabels.
            for (Iterator<String> iterator = newList.iterator(); iterator.hasNext();) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list.remove inside a for-each loop would raise. A label containing any of these
                // substrings is dropped whole, for example one containing 充值.
                String label = iterator.next();
                if (label.contains("折") || label.contains("0.1") || label.contains("0.05")|| label.contains("0.01")|| label.contains("充值")|| label.contains("永久续充")) {
                    iterator.remove();
                }
            }
            // Each 送 in the remaining labels is replaced by 含.
            for (int i = 0; i < newList.size(); i++) {
                if(newList.get(i).contains("送")){
                    newList.set(i, newList.get(i).replaceAll("送","含"));
                }
            }
            // When filtering leaves nothing, three fixed rental labels are added in one of six
            // orders picked by gameid % 6, so consecutive ids get different orders; gameid 13
            // gives 13 % 6 = 1. A negative gameid gives a negative remainder that matches no case
            // and leaves the list empty.
            if(newList.size()==0){
                switch (gameInfoVo.getGameid()%6){
                    case 0:
                        newList.add("便宜出租");
                        newList.add("极品号出租");
                        newList.add("成品号出租");
                        break;
                    case 1:
                        newList.add("便宜出租");
                        newList.add("成品号出租");
                        newList.add("极品号出租");
                        break;
                    case 2:
                        newList.add("成品号出租");
                        newList.add("便宜出租");
                        newList.add("极品号出租");

                        break;
                    case 3:
                        newList.add("成品号出租");
                        newList.add("极品号出租");
                        newList.add("便宜出租");
                        break;
                    case 4:
                        newList.add("极品号出租");
                        newList.add("便宜出租");
                        newList.add("成品号出租");
                        break;
                    case 5:
                        newList.add("极品号出租");
                        newList.add("成品号出租");
                        newList.add("便宜出租");
                        break;
                }
            }
            shownLabels = newList;
        }
        boolean hasLabel = false;
        if (shownLabels != null && !shownLabels.isEmpty()) {
            List<String> labels;
            // Only the first two labels become chips. With five labels, subList(0, 2) is a view
            // holding just the first two.
            if (shownLabels.size() > 2) {
                labels = shownLabels.subList(0, 2);
            } else {
                labels = shownLabels;
            }
            for (String label : labels) {
                hasLabel = true;
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // Right margin of 4dp in pixels, truncated to an int; at density 2.75 this is
                // 11px.
                lp.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));
                holder.mFlexBoxLayout.addView(createLabelView(label), lp);
            }
        }

        // The 可加速 chip comes after the other labels, so a row can show up to three chips, and this
        // chip alone is enough to keep the summary hidden.
        if(AppConfig.appType != 1 && gameInfoVo.getAccelerate_status() != 0){
            hasLabel = true;
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));
            holder.mFlexBoxLayout.addView(createLabelView("可加速"), lp);
        }

        if (!hasLabel) {
            holder.mFlexBoxLayout.setVisibility(View.GONE);
            holder.mTvInfoBottom.setVisibility(View.VISIBLE);
            holder.mTvInfoBottom.setText(gameInfoVo.getGame_summary());
        }

        // Lease mode always hides the alternate-name suffix; otherwise it shows only when
        // getOtherGameName() is non-empty.
        if (AppConfig.isLeaseMode) {
            holder.mTvGameSuffix.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(gameInfoVo.getOtherGameName())) {
                holder.mTvGameSuffix.setVisibility(View.VISIBLE);
                holder.mTvGameSuffix.setText(gameInfoVo.getOtherGameName());
            } else {
                holder.mTvGameSuffix.setVisibility(View.GONE);
            }
        }

        String genre_str = gameInfoVo.getGenre_str();
        holder.mTvInfoMiddle.setText(genre_str);

        // Cleared on every bind so tags set for a recycled row's previous record do not linger.
        holder.mTvGameFirstTag.setVisibility(View.GONE);
        holder.mTvGameSwitchTag.setVisibility(View.GONE);
        holder.mLlGameReserveTag.setVisibility(View.GONE);

        // The count text is set even when the view ends up hidden below.
        holder.mTvPlayCount.setText(DateUtils.formatNumber(gameInfoVo.getPlay_count()) + "人玩过");

        // Reserve games hide the play count and the first and switch tags and show only the
        // reserve tag.
        if (gameInfoVo.isIs_reserve_status()) {//是否属于预约游戏
            holder.mTvGameFirstTag.setVisibility(View.GONE);
            holder.mTvGameSwitchTag.setVisibility(View.GONE);
            holder.mTvPlayCount.setVisibility(View.GONE);
            holder.mLlGameReserveTag.setVisibility(View.VISIBLE);
        } else {
            holder.mLlGameReserveTag.setVisibility(View.GONE);

            // When both flags are 1 the play count is hidden and both tags show. Otherwise each
            // tag follows its own flag and the count shows only when above 0.
            if (gameInfoVo.getIs_first() == 1 && gameInfoVo.getSwitch_2() == 1) {
                holder.mTvPlayCount.setVisibility(View.GONE);
                if (gameInfoVo.getIs_first() == 1) {// 首发
                    holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
                }
                if (gameInfoVo.getSwitch_2() == 1) {
                    holder.mTvGameSwitchTag.setVisibility(View.VISIBLE);
                }
            } else {
                if (gameInfoVo.getIs_first() == 1) {// 首发
                    holder.mTvGameFirstTag.setVisibility(View.VISIBLE);
                }

                if (gameInfoVo.getSwitch_2() == 1) {
                    holder.mTvGameSwitchTag.setVisibility(View.VISIBLE);
                }
                if (gameInfoVo.getPlay_count() > 0) {
                    holder.mTvPlayCount.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvPlayCount.setVisibility(View.GONE);
                }
            }
        }

        // Runs after the tags are set; the discount badge is chosen without looking at the reserve
        // state.
        setDiscountLabel(holder, gameInfoVo);


        holder.mTvGameName.setMaxWidth(DensityUtils.dp2px(mContext, maxGameNameTextLength));

        // The banner loads only for holders built with isAddBigPic and for records with a
        // non-empty bg_pic.
        if(isAddBigPic && !TextUtils.isEmpty(gameInfoVo.getBg_pic())){
            holder.mBigImage.setVisibility(View.VISIBLE);
            // The new target is stored in the holder before the load starts, so the callback can
            // tell whether it still belongs to the latest bind.
            ImageLoader2.with(mContext).asBitmap().load(gameInfoVo.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2).into(holder.mBigImageTarget = new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resources, Transition<? super Bitmap> transition) {
                    // The result is dropped when the row has been rebound since, so the holder
                    // points at another target or at null, or when the view has no layout params
                    // yet.
                    if(resources==null || holder.mBigImageTarget != this || holder.mBigImage.getLayoutParams()==null){
                        return;
                    }
                    holder.mBigImage.setImageBitmap(resources);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mBigImage.getLayoutParams();
                    // 宽度铺满屏幕(两侧各留12dp)，高度按图片比例计算
                    int imageWidth=DensityUtils.getScreenWidth(mContext)-DensityUtils.dp2px(mContext,12)*2;
                    // Height keeps the bitmap's aspect ratio using integer math. On a 1080px
                    // screen where dp2px(12) is 36px, the width is 1080 - 72 = 1008px, and a 750
                    // by 400 bitmap gives 1008 * 400 / 750 = 537px.
                    int imageHeight=imageWidth*resources.getHeight()/resources.getWidth();
                    layoutParams.width=imageWidth;
                    layoutParams.height=imageHeight;
                    holder.mBigImage.setLayoutParams(layoutParams);
                }
            });
            holder.mBigImage.setOnClickListener((v)->{
                if (_mFragment != null) {
                    _mFragment.goGameDetail1(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                }
            });
        }else{
            // Clearing the target makes any banner load still running for this row fail the check
            // in onResourceReady.
            holder.mBigImageTarget = null;
            holder.mBigImage.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up each child view by id once, when the row is created, so later binds reuse the
     * references.
     */
    public static class GameInfoViewHolder extends CachedViewHolder {

        public LinearLayout mLlRootview;
        public ImageView mGameIconIV;
        public TextView mTvGameName;
        public TextView mTvInfoMiddle;
        public FlexboxLayout mFlexBoxLayout;
        public TextView mTvInfoBottom;
        private TextView mTvGameFirstTag;
        private TextView mTvGameSwitchTag;
        private TextView mTvGameSuffix;
        public TextView mTvPlayCount;
        public LinearLayout mLlGameReserveTag;
        public LinearLayout mLlDiscount1;
        public LinearLayout mLlDiscount2;
        public LinearLayout mLlDiscount3;
        public LinearLayout mLlDiscount4;
        public LinearLayout mLlDiscount5;
        public LinearLayout mLlDiscount6;
        public TextView mTvDiscount1;
        public TextView mTvDiscount2;
        public TextView mTvDiscount3;
        public TextView mTvDiscount4;
        public TextView mTvDiscount5;
        private ImageView mBigImage;
        /**
         * Glide target of the latest banner load for this row, or null when the current record
         * shows no banner.
         */
        private SimpleTarget<Bitmap> mBigImageTarget;


        public GameInfoViewHolder(View itemView) {
            super(itemView);
            mLlRootview = itemView.findViewById(R.id.ll_rootview);
            mGameIconIV = itemView.findViewById(R.id.civ_game_icon);
            mTvGameName = itemView.findViewById(R.id.tv_game_name);
            mTvInfoMiddle = itemView.findViewById(R.id.tv_info_middle);
            mFlexBoxLayout = itemView.findViewById(R.id.flexBoxLayout);
            mTvInfoBottom = itemView.findViewById(R.id.tv_info_bottom);
            mTvGameFirstTag = itemView.findViewById(R.id.tv_game_first_tag);
            mTvGameSwitchTag = itemView.findViewById(R.id.tv_game_switch_tag);
            mTvGameSuffix = itemView.findViewById(R.id.tv_game_suffix);
            mTvPlayCount = itemView.findViewById(R.id.tv_play_count);
            mLlGameReserveTag = itemView.findViewById(R.id.ll_game_reserve_tag);
            mLlDiscount1 = itemView.findViewById(R.id.ll_discount_1);
            mLlDiscount2 = itemView.findViewById(R.id.ll_discount_2);
            mLlDiscount3 = itemView.findViewById(R.id.ll_discount_3);
            mLlDiscount4 = itemView.findViewById(R.id.ll_discount_4);
            mLlDiscount5 = itemView.findViewById(R.id.ll_discount_5);
            mLlDiscount6 = itemView.findViewById(R.id.ll_discount_6);
            mTvDiscount1 = itemView.findViewById(R.id.tv_discount_1);
            mTvDiscount2 = itemView.findViewById(R.id.tv_discount_2);
            mTvDiscount3 = itemView.findViewById(R.id.tv_discount_3);
            mTvDiscount4 = itemView.findViewById(R.id.tv_discount_4);
            mTvDiscount5 = itemView.findViewById(R.id.tv_discount_5);

            mBigImage=itemView.findViewById(R.id.img_image);
        }
    }
}
