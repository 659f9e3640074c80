/*
 * Renders one game row in a list. It binds a GameInfoVo's icon, name, play count and up to two
 * label chips into the views held by the nested ViewHolder, and opens XGGameDetailsFragment when
 * the row is tapped. initViewHolder has to run before a tap for that tap to navigate: it copies
 * the incoming tags onto the item view and reads the host fragment back from them, and both click
 * handlers skip navigation while that fragment is null. Each bind reads FeatureFlags for the icon
 * source and AppConfig for the label rewrite, so a change to either shows on the next bind.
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
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import image.ImageLoader2;

import app.util.DensityUtils;

import event.EventTracker;

import config.FeatureFlags;

/**
 * The type arguments tie the bound model to the nested ViewHolder, so createViewHolder's result is
 * what onBindViewHolder receives.
 */
public class AopNewGameNormalItemHolder extends BaseItemHolder<GameInfoVo, AopNewGameNormalItemHolder.ViewHolder> {

    private BaseFragment _mSubFragment;
    /**
     * Width in dp reserved at the row's left; it stays 0 unless the int constructor set it, and
     * each bind subtracts it from 240 dp to cap the name width.
     */
    private int leftSidleWidthDP;
    /**
     * Recomputed at the start of every bind from leftSidleWidthDP, so it only holds the cap of the
     * latest bind.
     */
    private int maxGameNameTextLength;

    private boolean isAddBigPic = false;
    private float density;
    /**
     * Color strings from the color_list array resource, read once per holder instance and indexed
     * by getColor.
     */
    protected List<String> colorList;

    public AopNewGameNormalItemHolder(Context context) {
        this(context, false);
    }

    /**
     * Chains to the boolean constructor with false, then stores the side width, so the density and
     * color list are loaded before this field is set.
     */
    public AopNewGameNormalItemHolder(Context context, int leftSidleWidthDP) {
        this(context, false);
        this.leftSidleWidthDP = leftSidleWidthDP;
    }

    /**
     * The other two constructors end here; it reads the screen density and the color_list array
     * once, after super(context) has run, so later binds reuse them.
     */
    public AopNewGameNormalItemHolder(Context context, boolean isAddBigPic) {
        super(context);
        this.isAddBigPic = isAddBigPic;
        density = DensityUtils.getDensity(mContext);

        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aop_item_new_game_normal_layout;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final GameInfoVo vo) {
        // Example: with leftSidleWidthDP 40 the name may span 200 dp; with the default 0 it may
        // span 240 dp. The last line of the bind turns this dp value into pixels.
        maxGameNameTextLength = 240 - leftSidleWidthDP;

        // When the flag is on, a drawable picked by game id replaces the remote icon URL.
        if (FeatureFlags.replaceGameIcon) {
            holder.mGameIconIV.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, vo.getGameid()));
        } else {
            ImageLoader2.loadImage(mContext, vo.getGameicon(), holder.mGameIconIV);
        }

        // Read at bind time and captured by the click lambda, so a tap reports the type the row
        // had when it was bound.
        final int game_type = vo.getGame_type();
        holder.mLlRootview.setVisibility(View.VISIBLE);
        // A tap opens the detail page when a fragment is attached, then reports each id in the
        // event list with the click position. Types 1 to 4 pass their own number as the first
        // argument; any other type sends nothing. Example: type 2, ids [7, 9], position 3 gives
        // the calls (2, 7, 3) and (2, 9, 3).
        holder.mLlRootview.setOnClickListener(view -> {
            if (null != _mFragment) {
                _mFragment.startFragment(XGGameDetailsFragment.newInstance(vo.getGameid()));
            }
            // 热点跟踪
            int position = vo.getEventPosition();
            List<Integer> eventList = vo.getEventList();
            if (eventList != null && eventList.size() > 0) {
                for (Integer id : eventList) {
                    switch (game_type) {
                        case 1:
                            EventTracker.getInstance().trackEvent(1, id, position);
                            break;
                        case 2:
                            EventTracker.getInstance().trackEvent(2, id, position);
                            break;
                        case 3:
                            EventTracker.getInstance().trackEvent(3, id, position);
                            break;
                        case 4:
                            EventTracker.getInstance().trackEvent(4, id, position);
                            break;
                    }
                }
            }
        });

        String gamename = vo.getGamename();
        holder.mTvGameName.setText(gamename);

        // Rows are recycled, so chips from the last bind are removed and a GONE left by it is
        // undone before new chips are added.
        holder.mFlexBoxLayout.removeAllViews();
        holder.mFlexBoxLayout.setVisibility(View.VISIBLE);

        // This variable, not a fresh getter call, feeds the chip loop, because the rewrite below
        // may replace it with a new list.
        List<String> shownLabels = vo.getLabels();
        //修改游戏列表显示
        if (AppConfig.labelFilterEnabled) {
            // Filtering and the fallback act on the list getLabels() returns. The chip loop below
            // uses that same list, so these edits show there.
            List<String> labels = shownLabels;
            // A null list becomes an empty one so the fallback can fill it, and shownLabels points
            // to it so those fallback labels reach the chips.
            if (labels == null) {
                labels = new ArrayList<>();
                shownLabels = labels;
            }
            //发现标签集合中包含无限续充及充值多少折的标签进行清除
            Iterator<String> iterator = labels.iterator();
            // Removal goes through the iterator, because removing from the list inside a for-each
            // would throw ConcurrentModificationException. A label is dropped if it contains any
            // listed substring; one that matches several is still removed once.
            while (iterator.hasNext()) {
                String label = iterator.next();
                if (label.contains("折") || label.contains("0.1") || label.contains("0.05") || label.contains("0.01") || label.contains("充值") || label.contains("永久续充")) {
                    iterator.remove();
                }
            }

            //发现标签集合中包含送的标签替换为含的标签
            for (int i = 0; i < labels.size(); i++) {
                // This runs after removal, so only surviving labels are rewritten; replaceAll
                // swaps every occurrence in the label, and the pattern is a single literal
                // character.
                if (labels.get(i).contains("送")) {
                    String replace = labels.get(i).replaceAll("送", "含");
                    labels.set(i, replace);
                }
            }

            // The fallback comes after filtering, so a list that removal emptied also gets it. The
            // id modulo 6 selects one of six orders of the same three labels; for example id 14
            // gives 2, and only the first two of that order become chips.
            if (labels.size() == 0) {
                int labelOrder = vo.getGameid() % 6;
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

        // The genre chip always goes in first, ahead of the labels, yet it only shows when at
        // least one label exists, since the flexbox is hidden otherwise.
        String genre_str = vo.getGenre_str();
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 4 dp to pixels by truncation; for density 2.75 that is 11 px.
        params.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));
        holder.mFlexBoxLayout.addView(createLabelView(genre_str), params);

        boolean hasLabel = false;

        if (shownLabels != null && !shownLabels.isEmpty()) {
            hasLabel = true;
            List<String> labels;
            // subList returns a view of the first two entries, so [a, b, c] shows a and b, while a
            // one or two item list is used whole.
            if (shownLabels.size() > 2) {
                labels = shownLabels.subList(0, 2);
            } else {
                labels = shownLabels;
            }
            for (String label : labels) {
                FlexboxLayout.LayoutParams tempParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tempParams.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));
                holder.mFlexBoxLayout.addView(createLabelView(label), tempParams);
            }
        }
        // With a null or empty label list, the whole chip row, genre chip included, is hidden.
        if (!hasLabel) {
            holder.mFlexBoxLayout.setVisibility(View.GONE);
        }
        // Taps on the chip area open the same detail page as the row but record no events.
        holder.mFlexBoxLayout.setOnClickListener(view -> {
            if (null != _mFragment) {
                _mFragment.startFragment(XGGameDetailsFragment.newInstance(vo.getGameid()));
            }
        });
        holder.mTvPlayCount.setText("热度" + DateUtils.formatPlayCount(vo.getPlay_count()));
        // Applies the dp cap computed at the top of this bind, turned into pixels for the current
        // screen.
        holder.mTvGameName.setMaxWidth(DensityUtils.dpToPx(mContext, maxGameNameTextLength));
    }

    /**
     * Builds one gray outlined chip with 11 sp text, 2 dp corners, a 1 dp border and 4 dp by 2 dp
     * padding. A failed color parse is caught and printed, so the chip keeps the default text
     * color or gets no border.
     */
    private View createLabelView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        try {
            textView.setTextColor(Color.parseColor("#818181"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setTextSize(11);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(mContext, 2));
        try {
            gradientDrawable.setStroke(DensityUtils.dpToPx(mContext, 1), Color.parseColor("#E2E2E2"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setBackground(gradientDrawable);
        textView.setPadding(DensityUtils.dpToPx(mContext, 4), DensityUtils.dpToPx(mContext, 2), DensityUtils.dpToPx(mContext, 4), DensityUtils.dpToPx(mContext, 2));
        return textView;
    }

    /**
     * Builds a filled chip: dark 9.5 sp text on a solid background with 4 dp corners and the same
     * padding as createLabelView.
     */
    private View createSpLabelView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(9.5f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(mContext, 4));
        gradientDrawable.setColor(Color.parseColor("#FFBE00"));
        textView.setBackground(gradientDrawable);
        textView.setPadding(DensityUtils.dpToPx(mContext, 4), DensityUtils.dpToPx(mContext, 2), DensityUtils.dpToPx(mContext, 4), DensityUtils.dpToPx(mContext, 2));
        return textView;
    }

    /**
     * Copies each map entry onto the item view as a keyed tag, then reads the host fragment and
     * sub-fragment back from those tags. View.setTag(int, Object) throws IllegalArgumentException
     * unless the key is an application resource id, so every map key must be one. With a null or
     * empty map, any fragments already tagged on the view are read; a tag that isn't a
     * BaseFragment makes the cast throw ClassCastException.
     */
    public void initViewHolder(ViewHolder holder, HashMap<Integer, Object> receiveDataMap) {
        if (null != receiveDataMap && receiveDataMap.size() > 0) {
            Set<Integer> keys = receiveDataMap.keySet();
            for (Integer key : keys) {
                holder.itemView.setTag(key, receiveDataMap.get(key));
            }
        }
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        _mSubFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Wraps the position around the list: with 5 colors, position 3 returns index 3 and position 7
     * returns 7 % 5 = 2. The first branch picks the same index the modulo would.
     */
    public String getColor(int position) {
        //通过颜色数组获取颜色,颜色值的下标不会超过数组大小
        if (position < colorList.size()) {
            return colorList.get(position);
        }
        return colorList.get(position % colorList.size());
    }

    /**
     * Looks each child view up once, when the holder is built, so every bind reuses the
     * references; the outer holder sets them directly through these public fields.
     */
    public static class ViewHolder extends CachedViewHolder {
        public LinearLayout mLlRootview;
        public TextView mTvPlayCount;
        public ImageView mGameIconIV;
        public TextView mTvGameName;
        public LinearLayout mLlGameReserveTag;    //游戏预约标识

        public LinearLayout mLlDiscount1;
        public LinearLayout mLlDiscount2;
        public LinearLayout mLlDiscount3;
        public TextView mTvDiscount1;
        public TextView mTvDiscount2;
        public TextView mTvDiscount3;

        public FlexboxLayout mFlexBoxLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Some lookups go through CachedViewHolder's findViewById and others through itemView
            // directly; both search this item view by id.
            mLlRootview = findViewById(R.id.ll_rootview);
            mTvPlayCount = itemView.findViewById(R.id.tv_play_count);
            mGameIconIV = findViewById(R.id.iv_gameicon);
            mTvGameName = findViewById(R.id.suffixGameNameTextView);
            mLlGameReserveTag = itemView.findViewById(R.id.ll_game_reserve_tag);
            mLlDiscount1 = itemView.findViewById(R.id.ll_discount_1);
            mLlDiscount2 = itemView.findViewById(R.id.ll_discount_2);
            mLlDiscount3 = itemView.findViewById(R.id.ll_discount_3);
            mTvDiscount1 = itemView.findViewById(R.id.tv_discount_1);
            mTvDiscount2 = itemView.findViewById(R.id.tv_discount_2);
            mTvDiscount3 = itemView.findViewById(R.id.tv_discount_3);
            mFlexBoxLayout = findViewById(R.id.flex_box_layout);
        }
    }
}
