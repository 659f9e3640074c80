/*
 * Binds one home-page game card. It shows the icon, name, an optional alias and the genre. A label
 * row holds up to two labels plus an optional accelerate label, or the summary appears when there
 * are none. Below come a play-count or launch-date line, first, switch and reserve markers, a
 * discount badge and an optional full-width background picture. onBindViewHolder resets each
 * reused view before setting it and leaves the badge to bindDiscountBadge. Constructor flags
 * choose whether background pictures and launch dates appear. Taps open game detail through the
 * fragment and report tracking events, and applyExtras copies tags onto the item view and
 * reassigns the fragment from them.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;
import app.util.DensityUtils;
import event.EventTracker;
import image.ImageLoader2;
import image.RoundedCornerTransform;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class GameImageHolder extends BaseItemHolder<MainHomePageDataVo.ImageDataBean, GameImageHolder.GameImageViewHolder> {

    /**
     * Subtracted from 240 dp to cap the name width. The (Context, int) constructor sets it; the
     * other constructors leave it at 0 unless it is assigned directly.
     */
    public int titleWidthOffset;

    @Override
    public GameImageViewHolder createViewHolder(View itemView) {
        return new GameImageViewHolder(itemView);
    }

    /**
     * Static, so it holds no reference to the outer holder. It caches each view the bind touches,
     * including every badge layout and discount text that bindDiscountBadge toggles.
     */
    public static class GameImageViewHolder extends CachedViewHolder {

        public LinearLayout root;
        public ImageView icon;
        public TextView nameText;
        public TextView genreText;
        public FlexboxLayout labelsLayout;
        public TextView summaryText;
        private TextView firstTagText;
        private TextView switchTagText;
        private TextView otherNameText;
        public TextView playCountText;
        public LinearLayout reserveLayout;

        // 优惠角标
        public LinearLayout freeBadge;
        public LinearLayout selectedBadge;
        public LinearLayout discountBadge;
        public LinearLayout freeTagLayout;
        public LinearLayout unsharedBadge;
        public LinearLayout unsharedTagLayout;

        // 折扣
        public TextView discountText;
        public TextView selectedDiscountText;
        public TextView noDiscountText;
        public TextView freeDiscountText;
        public TextView unsharedDiscountText;

        private ImageView backgroundImage;

        public GameImageViewHolder(@NonNull View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.ll_root);
            icon = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            genreText = itemView.findViewById(R.id.tv_genre);
            labelsLayout = itemView.findViewById(R.id.fl_labels);
            summaryText = itemView.findViewById(R.id.tv_summary);
            firstTagText = itemView.findViewById(R.id.tv_first);
            switchTagText = itemView.findViewById(R.id.tv_switch);
            otherNameText = itemView.findViewById(R.id.tv_another_name);
            playCountText = itemView.findViewById(R.id.tv_count);
            reserveLayout = itemView.findViewById(R.id.ll_reserve);
            // 优惠角标
            freeBadge = itemView.findViewById(R.id.ll_like_mian);
            selectedBadge = itemView.findViewById(R.id.ll_jingxuan);
            discountBadge = itemView.findViewById(R.id.ll_discount);
            freeTagLayout = itemView.findViewById(R.id.ll_0_discount);
            unsharedBadge = itemView.findViewById(R.id.ll_unshared);
            unsharedTagLayout = itemView.findViewById(R.id.ll_unshared_duanyou);
            // 折扣
            discountText = itemView.findViewById(R.id.tv_discount);
            selectedDiscountText = itemView.findViewById(R.id.tv_jingxuan_discount);
            noDiscountText = itemView.findViewById(R.id.tv_no_discount);
            freeDiscountText = itemView.findViewById(R.id.tv_free_discount);
            unsharedDiscountText = itemView.findViewById(R.id.tv_unshared_discount);

            backgroundImage = itemView.findViewById(R.id.iv_background);

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_page_image;
    }

    /**
     * Recomputed in dp on every bind from titleWidthOffset.
     */
    private int maxTitleWidth;

    @Override
    public void onBindViewHolder(GameImageViewHolder holder, MainHomePageDataVo.ImageDataBean imageData) {
        // For example, a titleWidthOffset of 40 gives a 200 dp cap, which is converted to pixels
        // before it is applied to the name.
        maxTitleWidth = 240 - titleWidthOffset;

        ImageLoader2.loadImage(mContext, imageData.getGameicon(), holder.icon);

        int game_type = imageData.getGame_type();

        holder.root.setVisibility(View.VISIBLE);
        // game_type is captured here, so the click reports the type of the item bound at this
        // moment.
        holder.root.setOnClickListener(v -> onImageClick(imageData, game_type, v));

        String gamename = imageData.getGamename();
        holder.nameText.setText(gamename);

        // 1. 清除旧的动态视图（防止RecyclerView复用导致重复添加）
        holder.labelsLayout.removeAllViews();
        // Labels start visible and the summary hidden on every bind, because a reused view may
        // carry the opposite state from its last item.
        holder.labelsLayout.setVisibility(View.VISIBLE);
        holder.summaryText.setVisibility(View.GONE);

        boolean hasOriginalLabels = false;

        // 2. 生成原本的标签（最多取2个）
        if (imageData.getLabels() != null && !imageData.getLabels().isEmpty()) {
            // subList gives a view of the first two entries without copying or changing the
            // source, so labels [A, B, C] show A and B.
            List<String> labelsToShow = imageData.getLabels();
            if (labelsToShow.size() > 2) {
                labelsToShow = labelsToShow.subList(0, 2);
            }

            hasOriginalLabels = true;
            for (String labelText : labelsToShow) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));
                holder.labelsLayout.addView(createLabelView(labelText), params);
            }
        }

        // 3. 生成“可加速”标签，放在列表末尾
        if (AppConfig.mode != 1 && imageData.getAccelerate_status() != 0) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));
            holder.labelsLayout.addView(createLabelView("可加速"), params);
            // This counts as a label, so an item whose only label is this one still keeps the
            // summary hidden.
            hasOriginalLabels = true;
        }

        // 4. 显示控制：没有标签时显示游戏简介
        if (!hasOriginalLabels) {
            holder.labelsLayout.setVisibility(View.GONE);
            holder.summaryText.setVisibility(View.VISIBLE);
            holder.summaryText.setText(imageData.getGame_summary());
        }
        // The alias line appears only for a non-empty alias and is hidden otherwise, so no stale
        // alias survives reuse.
        if (!TextUtils.isEmpty(imageData.getOtherGameName())) {
            holder.otherNameText.setVisibility(View.VISIBLE);
            holder.otherNameText.setText(imageData.getOtherGameName());
        } else {
            holder.otherNameText.setVisibility(View.GONE);
        }

        holder.genreText.setText(imageData.getGenre_str());
        // The first and switch tags and the reserve layout are reset to hidden here, and the
        // status block below turns on what applies.
        holder.firstTagText.setVisibility(View.GONE);
        holder.switchTagText.setVisibility(View.GONE);

        holder.reserveLayout.setVisibility(View.GONE);

        // Without the online-time flag the line shows the formatted play count; with it, the line
        // shows the launch date.
        if (!showOnlineTime) {
            holder.playCountText.setText(DateUtils.formatPlayCount(imageData.getPlay_count()) + "人玩过");
        } else {
            // online_time is in seconds, and the long literal makes the millisecond product a
            // long. An offset of 0 selects the hour-based format; any other offset selects the
            // month-and-day format.
            int dayOffset = DateUtils.getDayOffset(imageData.getOnline_time() * 1000L);
            if (dayOffset == 0) {
                holder.playCountText.setText(DateUtils.formatDate(imageData.getOnline_time() * 1000L, "今日HH点首发"));
            } else {
                holder.playCountText.setText(DateUtils.formatDate(imageData.getOnline_time() * 1000L, "MM月dd日上线"));
            }
        }

        // Reserve state wins: it hides the first tag, the switch tag and the count line, and shows
        // only the reserve layout.
        if (imageData.isIs_reserve_status()) {
            holder.firstTagText.setVisibility(View.GONE);
            holder.switchTagText.setVisibility(View.GONE);
            holder.playCountText.setVisibility(View.GONE);
            holder.reserveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.reserveLayout.setVisibility(View.GONE);
            // When both flags are 1, the count line is hidden and both tags are shown. Otherwise
            // each tag follows its own flag and the count shows only for a positive play count;
            // for example, is_first 1, switch_2 0 and count 0 show the first tag alone.
            if (imageData.getIs_first() == 1 && imageData.getSwitch_2() == 1) {
                holder.playCountText.setVisibility(View.GONE);
                if (imageData.getIs_first() == 1) {
                    holder.firstTagText.setVisibility(View.VISIBLE);
                }
                if (imageData.getSwitch_2() == 1) {
                    holder.switchTagText.setVisibility(View.VISIBLE);
                }
            } else {
                if (imageData.getIs_first() == 1) {
                    holder.firstTagText.setVisibility(View.VISIBLE);
                }
                if (imageData.getSwitch_2() == 1) {
                    holder.switchTagText.setVisibility(View.VISIBLE);
                }
                if (imageData.getPlay_count() > 0) {
                    holder.playCountText.setVisibility(View.VISIBLE);
                } else {
                    holder.playCountText.setVisibility(View.GONE);
                }
            }
        }

        // 设置优惠角标显示
        bindDiscountBadge(holder, imageData);

        // Caps the name at maxTitleWidth converted from dp, so a long name cannot push the markers
        // beside it.
        holder.nameText.setMaxWidth(DensityUtils.dpToPx(mContext, maxTitleWidth));

        // The picture shows only when the constructor enabled it and the item has a bg_pic.
        // Otherwise the tag is cleared, so any late load begun for an earlier item is thrown away.
        if (showBackgroundImage && !TextUtils.isEmpty(imageData.getBg_pic())) {
            holder.backgroundImage.setVisibility(View.VISIBLE);
            final String bgPic = imageData.getBg_pic();
            // The URL is kept as the view's tag, so the async callback can tell whether this view
            // has since been rebound to another item.
            holder.backgroundImage.setTag(bgPic);
            Glide
                    .with(mContext)
                    .asBitmap()
                    .load(imageData.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(mContext, 6))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Drops a bitmap that arrives after the view was rebound to another
                            // URL or cleared.
                            if (!bgPic.equals(holder.backgroundImage.getTag())) {
                                return;
                            }
                            if (resource != null && holder.backgroundImage.getLayoutParams() != null) {
                                holder.backgroundImage.setImageBitmap(resource);
                                // The cast requires the picture's parent in the layout to be a
                                // RelativeLayout.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.backgroundImage.getLayoutParams();
                                // Width is the screen width minus 12 dp on each side. For example,
                                // a 1080 px screen at density 3 gives 1080 − 72 = 1008 px.
                                int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 12) * 2;
                                // Height keeps the bitmap's aspect ratio, and multiplying before
                                // dividing keeps integer precision; a 600×300 bitmap at width 1008
                                // gets 300 × 1008 / 600 = 504 px.
                                int height = resource.getHeight() * width / resource.getWidth();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                holder.backgroundImage.setLayoutParams(layoutParams);
                            }
                        }

                    });

            // Tapping the picture opens detail as the card does, but sends no tracking events.
            holder.backgroundImage.setOnClickListener(v -> onBackgroundClick(imageData, v));
        } else {
            holder.backgroundImage.setTag(null);
            holder.backgroundImage.setVisibility(View.GONE);
        }

    }

    /**
     * Filled from R.array.color_list by the boolean constructors; it is protected, so subclasses
     * can read it.
     */
    protected List<String> colorList;

    /**
     * Pixels per dp, cached by the boolean constructors.
     */
    private float density;

    /**
     * 根据折扣类型设置优惠角标：1 使用今日折扣，2 使用限时折扣
     */
    private void bindDiscountBadge(GameImageViewHolder holder, GameInfoVo gameInfo) {
        // Here the argument is the bound ImageDataBean, so that type must be a GameInfoVo subtype.
        // Any showDiscount value other than 1 or 2 takes the no-discount path.
        final int FLASH_SALE_DISCOUNT = 2;      // 2：显示限时折扣
        int isShowFlashSale = gameInfo.showDiscount();

        // 隐藏所有角标
        holder.freeBadge.setVisibility(View.GONE);
        holder.selectedBadge.setVisibility(View.GONE);
        holder.discountBadge.setVisibility(View.GONE);
        holder.freeTagLayout.setVisibility(View.GONE);
        holder.unsharedBadge.setVisibility(View.GONE);
        holder.unsharedTagLayout.setVisibility(View.GONE);

        holder.noDiscountText.setVisibility(View.GONE);

        // 不显示折扣时的默认状态
        if (isShowFlashSale != 1 && isShowFlashSale != 2) {
            // The fallback order is free, then unshared, then selected, then the plain no-discount
            // text. The free tag hides its discount figure on this path.
            if (gameInfo.getFree() == 1) {
                holder.freeTagLayout.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setVisibility(View.GONE);
            } else if (gameInfo.getUnshared() == 1) {
                holder.unsharedTagLayout.setVisibility(View.VISIBLE);
            } else if (gameInfo.getSelected_game() == 1) {
                holder.selectedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.noDiscountText.setVisibility(View.VISIBLE);
            }
            return;
        }

        // 1：使用今日折扣，2：使用限时折扣
        float currentDiscount = 0;
        if (isShowFlashSale == 1) {
            currentDiscount = gameInfo.getDiscount();
        } else if (isShowFlashSale == FLASH_SALE_DISCOUNT) {
            currentDiscount = gameInfo.getFlash_discount();
        }

        // 折扣不在0到10之间时，按默认状态显示
        if (currentDiscount <= 0 || currentDiscount >= 10) {
            if (gameInfo.getFree() == 1) {
                holder.freeTagLayout.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setVisibility(View.GONE);
            } else if (gameInfo.getUnshared() == 1) {
                holder.unsharedTagLayout.setVisibility(View.VISIBLE);
            } else if (gameInfo.getSelected_game() == 1) {
                holder.selectedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.noDiscountText.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (isShowFlashSale == 1) {
            // 显示今日折扣
            if (gameInfo.getFree() == 1) {
                holder.freeTagLayout.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setText(gameInfo.getDiscount() + "折");
            } else if (gameInfo.getUnshared() == 1) {
                holder.unsharedBadge.setVisibility(View.VISIBLE);
                holder.unsharedDiscountText.setText(String.valueOf(gameInfo.getDiscount()));
            } else if (gameInfo.getSelected_game() == 1) {
                holder.discountBadge.setVisibility(View.VISIBLE);
                holder.selectedDiscountText.setText(String.valueOf(gameInfo.getDiscount()));

                holder.noDiscountText.setVisibility(View.GONE);
            } else {
                // A game with none of the three flags gets the freeBadge layout, with the plain
                // figure in discountText.
                holder.freeBadge.setVisibility(View.VISIBLE);
                holder.discountText.setText(String.valueOf(gameInfo.getDiscount()));
            }

        } else if (isShowFlashSale == FLASH_SALE_DISCOUNT) {
            // 显示限时折扣
            if (gameInfo.getFree() == 1) {
                // Mirrors the daily branch but reads getFlash_discount instead of getDiscount.
                holder.freeTagLayout.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setText(gameInfo.getFlash_discount() + "折");
            }else if (gameInfo.getUnshared() == 1) {
                holder.unsharedBadge.setVisibility(View.VISIBLE);
                holder.unsharedDiscountText.setText(String.valueOf(gameInfo.getFlash_discount()));
            }  else if (gameInfo.getSelected_game() == 1) {
                holder.discountBadge.setVisibility(View.VISIBLE);
                holder.selectedDiscountText.setText(String.valueOf(gameInfo.getFlash_discount()));

                holder.noDiscountText.setVisibility(View.GONE);
            } else {
                holder.freeBadge.setVisibility(View.VISIBLE);
                holder.discountText.setText(String.valueOf(gameInfo.getFlash_discount()));
            }
        }
    }




    private boolean showBackgroundImage;

    /**
     * Chains to the no-background constructor and only then sets the offset; showOnlineTime stays
     * false.
     */
    public GameImageHolder(Context context, int titleWidthOffset) {
        this(context, false);
        this.titleWidthOffset = titleWidthOffset;
    }

    public GameImageHolder(Context context) {
        this(context, false);
    }

    /**
     * Reads density and the color array through mContext right after super(context) returns.
     */
    public GameImageHolder(Context context, boolean showBackgroundImage) {
        super(context);
        this.showBackgroundImage = showBackgroundImage;
        density = DensityUtils.getDensity(mContext);
        String[] colorStr = mContext.getResources().getStringArray(R.array.color_list);
        colorList = Arrays.asList(colorStr);
    }

    private boolean showOnlineTime;

    /**
     * Same setup as the two-argument boolean constructor plus the online-time flag. It repeats the
     * setup instead of chaining, so a change to the setup must be made in both places.
     */
    public GameImageHolder(Context context, boolean showBackgroundImage, boolean showOnlineTime) {
        super(context);
        this.showBackgroundImage = showBackgroundImage;
        this.showOnlineTime = showOnlineTime;
        density = DensityUtils.getDensity(mContext);
        String[] colorStr = mContext.getResources().getStringArray(R.array.color_list);
        colorList = Arrays.asList(colorStr);
    }

    /**
     * Builds one label chip in code: 9.5 sp text without font padding, a rounded outline of 0.5 dp
     * with a 2 dp radius, and padding of 4 dp by 2 dp. The accelerate label gets its own text and
     * stroke colors, and every other label shares a grey pair.
     */
    private View createLabelView(String labelText) {

        TextView labelTextView = new TextView(mContext);
        labelTextView.setText(labelText);
        labelTextView.setIncludeFontPadding(false);

        labelTextView.setTextSize(9.5f);

        if (!"可加速".equals(labelText)) {
            labelTextView.setTextColor(Color.parseColor("#666666"));

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dpToPx(mContext, 2));
            drawable.setStroke(DensityUtils.dpToPx(mContext, 0.5f), Color.parseColor("#9E9E9E"));
            labelTextView.setBackground(drawable);

        }else{
            labelTextView.setTextColor(Color.parseColor("#FFAA44"));

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dpToPx(mContext, 2));
            drawable.setStroke(DensityUtils.dpToPx(mContext, 0.5f), Color.parseColor("#F6AB3E"));
            labelTextView.setBackground(drawable);
        }


        labelTextView.setPadding(
                DensityUtils.dpToPx(mContext, 4),
                DensityUtils.dpToPx(mContext, 2),
                DensityUtils.dpToPx(mContext, 4),
                DensityUtils.dpToPx(mContext, 2)
        );

        return labelTextView;
    }


    /**
     * Opens game detail when a fragment is attached, then makes one tracking call for each entry
     * in the item's event list. Only game types 1 to 4 report anything, and a null or empty list
     * skips tracking.
     */
    private void onImageClick(MainHomePageDataVo.ImageDataBean item, int gameType, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(item.getGameid(), gameType);
        }

        int eventPosition = item.getEventPosition();
        List<Integer> eventList = item.getEventList();
        if (eventList != null && eventList.size() > 0) {
            // Each call sends the game type, the event and the item's position; for example, type
            // 2 with events [5, 7] makes two calls.
            for (Integer event : eventList) {
                switch (gameType) {
                    case 1:
                        EventTracker.getInstance().track(1, event, eventPosition);
                        break;
                    case 2:
                        EventTracker.getInstance().track(2, event, eventPosition);
                        break;
                    case 3:
                        EventTracker.getInstance().track(3, event, eventPosition);
                        break;
                    case 4:
                        EventTracker.getInstance().track(4, event, eventPosition);
                        break;
                }
            }
        }

    }

    private void onBackgroundClick(MainHomePageDataVo.ImageDataBean imageData, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(imageData.getGameid(), imageData.getGame_type());
        }
    }

    /**
     * Fragment read from the view-pager tag in applyExtras.
     */
    private BaseFragment bindingFragment;

    /**
     * Copies each map entry onto the item view as a keyed tag, then reads both fragment tags back.
     * Keys must be valid resource ids for setTag, and the tags under the two fragment keys must be
     * BaseFragment or absent. Without an R.id.tag_fragment tag, _mFragment becomes null and taps
     * skip navigation.
     */
    public void applyExtras(GameImageViewHolder holder, HashMap<Integer, Object> map) {
        if (map != null && map.size() > 0) {
            Set<Integer> keys = map.keySet();
            for (int key : keys) {
                holder.itemView.setTag(key, map.get(key));
            }
        }
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_fragment);
        bindingFragment = (BaseFragment) holder.itemView.getTag(R.id.tag_view_pager_fragment);
    }

}
