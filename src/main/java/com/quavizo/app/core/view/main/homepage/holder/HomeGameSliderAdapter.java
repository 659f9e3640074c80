/*
 * Renders a home-page slider section. onBindViewHolder builds a title from the title plus
 * subtitle, each in its own color, adds an optional description and an optional "additional" link,
 * and puts the section's game list into a ViewPager through GameSliderPagerAdapter. A thin
 * indicator bar below the pager is sized to a share of a 26dp track and moved on each page change.
 * Each page is inflated in instantiateItem, which fills the cover, icon, labels, launch time,
 * reserve state and, through bindDiscountBadges, a discount badge; createLabelView builds the
 * label chips. Taps on a page open game detail through the hosting fragment, and taps on the
 * additional link go through appJump.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.home.model.DateHolder18;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;

import image.ImageLoader2;
import image.RoundedCornerTransform;

import app.util.DensityUtils;

import java.util.List;

import com.bumptech.glide.Glide;

public class HomeGameSliderAdapter extends AppJumpAdapter<DateHolder18, HomeGameSliderAdapter.HomeGameSliderViewHolder> {

    public HomeGameSliderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_game_slider;
    }

    @Override
    public HomeGameSliderViewHolder createViewHolder(View itemView) {
        return new HomeGameSliderViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(HomeGameSliderViewHolder holder, DateHolder18 item) {
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();
        // When the game list is null or empty, nothing is bound, so the holder's views keep their
        // previous state.
        if (dateBean.getData() != null && dateBean.getData().size() > 0) {
            if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setVisibility(View.VISIBLE);
                // Title and subtitle are joined with no separator. For example, "Hot" + "Games"
                // gives "HotGames": the first 3 characters take the title color and the last 5
                // take the subtitle color.
                String tempTitle = "";
                if (!TextUtils.isEmpty(dateBean.getTitle())) {
                    tempTitle += dateBean.getTitle();
                }
                if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                    tempTitle += dateBean.getSub_title();
                }
                SpannableString ss = new SpannableString(tempTitle);
                if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                    // A malformed color string makes Color.parseColor throw. The exception is
                    // swallowed, so that part of the text keeps its default color.
                    try {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color()));
                        ss.setSpan(foregroundColorSpan, 0, dateBean.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {

                    }
                }
                if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                    try {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color()));
                        // The subtitle span is measured back from the end of the joined string, so
                        // its range is correct whether or not a title comes before it.
                        ss.setSpan(foregroundColorSpan, tempTitle.length() - dateBean.getSub_title().length(), tempTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {

                    }
                }
                holder.titleView.setText(ss);
            }

            if (!TextUtils.isEmpty(dateBean.getDescription())) {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(dateBean.getDescription());
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }

            if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
                holder.additionalView.setVisibility(View.VISIBLE);
                // Only the first additional entry is shown, and onAdditionalClick reads the same
                // entry.
                holder.additionalView.setText(dateBean.getAdditional_data().get(0).getTitle());
                // The text color is first reset to the layout's original colors, because a
                // recycled holder may still carry a color parsed for a different section.
                holder.additionalView.setTextColor(holder.defaultAdditionalColors);
                try {
                    if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                        holder.additionalView.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                    }
                } catch (Exception e) {

                }
                holder.additionalView.setOnClickListener(v -> onAdditionalClick(dateBean, v));
            } else {
                holder.additionalView.setVisibility(View.GONE);
            }


            // A fresh pager adapter is created on every bind. Setting the offscreen limit to the
            // list size keeps every page alive on both sides of the current one once it has been
            // created.
            GameSliderPagerAdapter pagerAdapter = new GameSliderPagerAdapter(mContext, dateBean.getData());
            holder.viewPager.setAdapter(pagerAdapter);
            holder.viewPager.setOffscreenPageLimit(dateBean.getData().size());
            // A rebound holder always starts at the first page, which matches the indicator's
            // leftMargin of 0 below.
            holder.viewPager.setCurrentItem(0);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.indicatorLine.getLayoutParams();
            // The indicator width is the 26dp track divided by the page count, using integer
            // division. For example, 4 pages at density 3 give dp(26) = 78px and 78 / 4 = 19px.
            layoutParams.width = DensityUtils.dp(mContext, 26) / dateBean.getData().size();
            layoutParams.leftMargin = 0;
            holder.indicatorLine.setLayoutParams(layoutParams);

            // The listener captures this bind's layoutParams and dateBean. setOnPageChangeListener
            // replaces any earlier listener, so a rebound holder moves the bar according to the
            // new list.
            holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The left margin moves the bar one slot per page. For example, with 4 pages,
                    // page 2 gives dp(26 / 4 * 2) = dp(13).
                    layoutParams.leftMargin = DensityUtils.dp(mContext, 26f / dateBean.getData().size() * position);
                    holder.indicatorLine.setLayoutParams(layoutParams);
                }
            });

            // The indicator is shown only when there is more than one page to move between.
            if (dateBean.getData().size() > 1) {
                holder.indicatorLayout.setVisibility(View.VISIBLE);
            } else {
                holder.indicatorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Jumps using the page type and parameter of the first additional entry, which is the one
     * whose title is displayed.
     */
    private void onAdditionalClick(MainHomePageDataVo.DateBean dateBean, View v) {
        appJump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }

    public class HomeGameSliderViewHolder extends CachedViewHolder {

        private TextView titleView;
        private TextView additionalView;
        private ColorStateList defaultAdditionalColors;
        private TextView descriptionView;
        private ViewPager viewPager;
        private LinearLayout indicatorLayout;
        private View indicatorLine;

        public HomeGameSliderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_section_title);
            additionalView = itemView.findViewById(R.id.tv_additional_title);
            // This is read in the constructor, before any bind changes the view, so it holds the
            // layout's own color list that later binds use to undo a per-section color.
            defaultAdditionalColors = additionalView.getTextColors();
            descriptionView = itemView.findViewById(R.id.tv_section_description);
            viewPager = itemView.findViewById(R.id.game_slider_view_pager);
            indicatorLayout = findViewById(R.id.indicator_layout);
            indicatorLine = findViewById(R.id.indicator_line);
        }
    }

    /**
     * Each page is a plain inflated view. instantiateItem returns that view as the page key, so
     * isViewFromObject compares by identity and destroyItem removes the same view from the
     * container.
     */
    public class GameSliderPagerAdapter extends PagerAdapter {

        private Context context;

        private List<MainHomePageDataVo.ImageDataBean> items;

        public GameSliderPagerAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Does nothing when no fragment is attached; otherwise opens this page's game by id and
         * game type.
         */
        private void onGameClick(MainHomePageDataVo.ImageDataBean itemData, View v) {
            if (_mFragment != null) {
                _mFragment.goGameDetail(itemData.getGameid(), itemData.getGame_type());
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MainHomePageDataVo.ImageDataBean itemData = items.get(position);
            // The view is inflated without a parent and is only attached at the end of this
            // method, after all of its children are filled.
            View view = View.inflate(context, R.layout.item_slider_game_layout, null);
            ImageView coverView = view.findViewById(R.id.iv_cover);
            TextView titleView = view.findViewById(R.id.tv_title);
            ImageView iconView = view.findViewById(R.id.iv_icon);
            TextView nameView = view.findViewById(R.id.tv_name);
            TextView ageView = view.findViewById(R.id.tv_age);
            FlexboxLayout labelLayout = view.findViewById(R.id.fb_label_layout);
            TextView descTipView = view.findViewById(R.id.tv_desc_tip);
            TextView otherNameView = view.findViewById(R.id.tv_other_name);
            TextView onlineView = view.findViewById(R.id.tv_online_time);
            TextView firstTagView = view.findViewById(R.id.game_type_1);
            TextView switchTagView = view.findViewById(R.id.game_type_2);
            LinearLayout reserveBtnView = view.findViewById(R.id.ll_reserve);

            ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
            // The cover width is the screen width minus 30dp, and the height is in a 442:750
            // proportion using integer math. For example, a width of 990 gives 442 * 990 / 750 =
            // 583.
            layoutParams.width = DensityUtils.screenWidth(mContext) - DensityUtils.dp(mContext, 30);
            layoutParams.height = 442 * layoutParams.width / 750;
            coverView.setLayoutParams(layoutParams);

            // The picture is loaded as a bitmap into an anonymous target that sets it directly on
            // the cover. The transformed result is disk-cached (RESOURCE strategy), the same
            // placeholder is used on error, and the corners are rounded with a radius of 10.
            Glide.with(mContext).asBitmap()
                    .load(itemData.getVideo_pic())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(mContext, 10))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            coverView.setImageBitmap(resource);
                        }
                    });

            view.setOnClickListener(v -> onGameClick(itemData, v));
            ImageLoader2.loadIcon(mContext, itemData.getGameicon(), iconView);
            nameView.setText(itemData.getGamename());

            // The label row starts visible and the summary hidden. If neither server labels nor
            // the accelerate label get added, the summary replaces the label row below.
            labelLayout.removeAllViews();
            labelLayout.setVisibility(View.VISIBLE);
            descTipView.setVisibility(View.GONE);
            boolean hasLabel = false;
            if (itemData.getLabels() != null && !itemData.getLabels().isEmpty()) {
                hasLabel = true;
                List<String> labelList;
                // At most the first two server labels are shown. subList returns a view of the
                // original list, which is only read here.
                if (itemData.getLabels().size() > 2) {
                    labelList = itemData.getLabels().subList(0, 2);
                } else {
                    labelList = itemData.getLabels();
                }
                for (String labelStr : labelList) {
                    FlexboxLayout.LayoutParams labelParams = new FlexboxLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    labelParams.setMargins(0, 0, (int) (4 * DensityUtils.density(mContext)), 0);
                    labelLayout.addView(createLabelView(labelStr), labelParams);
                }
            }
            // The accelerate label is added only when AppConfig.accelerateSwitch is not 1 and the
            // game's accelerate status is non-zero. It counts as a label, so on its own it keeps
            // the summary hidden.
            if (AppConfig.accelerateSwitch == 1 || itemData.getAccelerate_status()==0){
                //不加速
            }else{
                hasLabel = true;
                FlexboxLayout.LayoutParams labelParams = new FlexboxLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                labelParams.setMargins(0,0,(int)(4*DensityUtils.density(mContext)),0);
                labelLayout.addView(createLabelView("可加速"),labelParams);
            }
            if (!hasLabel) {
                labelLayout.setVisibility(View.GONE);
                descTipView.setVisibility(View.VISIBLE);
                descTipView.setText(itemData.getGame_summary());
            }

            if (!TextUtils.isEmpty(itemData.getOtherGameName())) {
                otherNameView.setVisibility(View.VISIBLE);
                otherNameView.setText(itemData.getOtherGameName());
            } else {
                otherNameView.setVisibility(View.GONE);
            }

            ageView.setText(itemData.getGenre_str());
            // Both tags and the reserve button are hidden first, so each page starts from a known
            // state before the branches below show some of them.
            firstTagView.setVisibility(View.GONE);
            switchTagView.setVisibility(View.GONE);
            reserveBtnView.setVisibility(View.GONE);
            // online_time is in seconds and is multiplied by 1000L to get milliseconds. When
            // DateUtils.dayOffset returns 0, the text shows the hour; otherwise it shows the month
            // and day.
            if (DateUtils.dayOffset(itemData.getOnline_time()*1000L) == 0) {
                onlineView.setText(DateUtils.formatDate(itemData.getOnline_time()*1000L, "今日HH点首发"));
            } else {
                onlineView.setText(DateUtils.formatDate(itemData.getOnline_time()*1000L, "MM月dd日上线"));
            }

            // A game in reserve state shows only the reserve button, hiding both tags and the
            // launch-time text.
            if (itemData.isIs_reserve_status()) {
                firstTagView.setVisibility(View.GONE);
                switchTagView.setVisibility(View.GONE);
                onlineView.setVisibility(View.GONE);
                reserveBtnView.setVisibility(View.VISIBLE);
            } else {
                reserveBtnView.setVisibility(View.GONE);

                // When the first-release flag and switch_2 are both 1, both tags show and the
                // launch time is hidden. Otherwise each tag shows only for its own flag, and the
                // launch time stays visible only when play_count is positive.
                if (itemData.getIs_first() == 1 && itemData.getSwitch_2() == 1) {
                    onlineView.setVisibility(View.GONE);
                    if (itemData.getIs_first() == 1) {
                        firstTagView.setVisibility(View.VISIBLE);
                    }
                    if (itemData.getSwitch_2() == 1) {
                        switchTagView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemData.getIs_first() == 1) {
                        firstTagView.setVisibility(View.VISIBLE);
                    }
                    if (itemData.getSwitch_2() == 1) {
                        switchTagView.setVisibility(View.VISIBLE);
                    }
                    if (itemData.getPlay_count() > 0) {
                        onlineView.setVisibility(View.VISIBLE);
                    } else {
                        onlineView.setVisibility(View.GONE);
                    }
                }

            }

            // itemData is an ImageDataBean, passed here as the GameInfoVo that bindDiscountBadges
            // reads.
            bindDiscountBadges(view, itemData);

            // The view is added to the container and returned as the page key, which is what
            // isViewFromObject and destroyItem rely on.
            container.addView(view);
            return view;
        }

    }

    /**
     * Shows at most one of the six badge containers for a game, after first hiding them all.
     * showDiscount picks the rate source: 1 uses discount, 2 uses flash_discount, and 0 or any
     * other value ignores rates. A rate is used only when it is strictly between 0 and 10.
     * Otherwise the flags decide, in the order free, unshared, selected, and a plain text badge is
     * the last resort.
     */
    private void bindDiscountBadges(View itemView, GameInfoVo game) {
        LinearLayout discountTextLlOne = (LinearLayout) itemView.findViewById(R.id.rl_discount_text_one);
        LinearLayout discountTextLntwo = (LinearLayout) itemView.findViewById(R.id.rl_discount_text_two);
        LinearLayout discountTextLlsThree = (LinearLayout) itemView.findViewById(R.id.rl_discount_text_three);
        LinearLayout discountTextLlfour = (LinearLayout) itemView.findViewById(R.id.rl_discount_text_four);
        LinearLayout discountTextLlfive = (LinearLayout) itemView.findViewById(R.id.rl_discount_text_five);
        LinearLayout discountTextLlsix = (LinearLayout) itemView.findViewById(R.id.rl_discount_text_six);
        TextView discountTextOne = (TextView) itemView.findViewById(R.id.tv_discount_text_one);
        TextView discountTextTwo = (TextView) itemView.findViewById(R.id.tv_discount_text_two);
        TextView discountTextThree = (TextView) itemView.findViewById(R.id.tv_discount_text_three);
        TextView discountTextFour = (TextView) itemView.findViewById(R.id.tv_discount_text_four);
        TextView discountTextFive = (TextView) itemView.findViewById(R.id.tv_discount_text_five);

        discountTextLlOne.setVisibility(View.GONE);
        discountTextLntwo.setVisibility(View.GONE);
        discountTextLlsThree.setVisibility(View.GONE);
        discountTextLlfour.setVisibility(View.GONE);
        discountTextLlfive.setVisibility(View.GONE);
        discountTextLlsix.setVisibility(View.GONE);
        // discountTextThree is reset on its own because the no-flag fallback shows it outside any
        // of the six containers.
        discountTextThree.setVisibility(View.GONE);
        int showDiscountData = game.showDiscount();
        switch (showDiscountData) {
            case 0:
            default:
                // A free game shows the fourth container with its rate text hidden, so no number
                // appears.
                if (game.getFree() == 1) {
                    discountTextLlfour.setVisibility(View.VISIBLE);
                    discountTextFour.setVisibility(View.GONE);
                } else if (game.getUnshared() == 1) {
                    discountTextLlsix.setVisibility(View.VISIBLE);
                } else if (game.getSelected_game() == 1) {
                    discountTextLntwo.setVisibility(View.VISIBLE);
                } else {
                    discountTextThree.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // For example, a discount of 0 or 10 falls back to the flag badges, while a
                // discount of 7 shows "7" in the badge that matches the first flag that is set.
                if (game.getDiscount() <= 0 || game.getDiscount() >= 10) {
                    if (game.getFree() == 1) {
                        discountTextLlfour.setVisibility(View.VISIBLE);
                        discountTextFour.setVisibility(View.GONE);
                    } else if (game.getUnshared() == 1) {
                        discountTextLlsix.setVisibility(View.VISIBLE);
                    } else if (game.getSelected_game() == 1) {
                        discountTextLntwo.setVisibility(View.VISIBLE);
                    } else {
                        discountTextThree.setVisibility(View.VISIBLE);
                    }
                } else {

                    if (game.getFree() == 1) {
                        discountTextLlfour.setVisibility(View.VISIBLE);
                        discountTextFour.setVisibility(View.VISIBLE);
                        // Only the free badge puts the rate and its unit suffix into a single
                        // text.
                        discountTextFour.setText(game.getDiscount() + "折");
                    } else if (game.getUnshared() == 1) {
                        discountTextLlfive.setVisibility(View.VISIBLE);
                        discountTextFive.setText(String.valueOf(game.getDiscount()));
                    } else if (game.getSelected_game() == 1) {
                        discountTextLlsThree.setVisibility(View.VISIBLE);
                        discountTextTwo.setText(String.valueOf(game.getDiscount()));
                        discountTextThree.setVisibility(View.GONE);
                    } else {
                        discountTextLlOne.setVisibility(View.VISIBLE);
                        discountTextOne.setText(String.valueOf(game.getDiscount()));
                    }


                }
                break;
            case 2:
                // The same rules as case 1 apply, but they read flash_discount instead of
                // discount.
                if (game.getFlash_discount() <= 0 || game.getFlash_discount() >= 10) {
                    if (game.getFree() == 1) {
                        discountTextLlfour.setVisibility(View.VISIBLE);
                        discountTextFour.setVisibility(View.GONE);
                    } else if (game.getUnshared() == 1) {
                        discountTextLlsix.setVisibility(View.VISIBLE);
                    } else if (game.getSelected_game() == 1) {
                        discountTextLntwo.setVisibility(View.VISIBLE);
                    } else {
                        discountTextThree.setVisibility(View.VISIBLE);
                    }
                } else {

                    if (game.getFree() == 1) {
                        discountTextLlfour.setVisibility(View.VISIBLE);
                        discountTextFour.setVisibility(View.VISIBLE);
                        discountTextFour.setText(game.getFlash_discount() + "折");
                    } else if (game.getUnshared() == 1) {
                        discountTextLlfive.setVisibility(View.VISIBLE);
                        discountTextFive.setText(String.valueOf(game.getFlash_discount()));
                    } else if (game.getSelected_game() == 1) {
                        discountTextLlsThree.setVisibility(View.VISIBLE);
                        discountTextTwo.setText(String.valueOf(game.getFlash_discount()));
                        discountTextThree.setVisibility(View.GONE);
                    } else {
                        discountTextLlOne.setVisibility(View.VISIBLE);
                        discountTextOne.setText(String.valueOf(game.getFlash_discount()));
                    }

                }
                break;
        }
    }

    /**
     * Builds one small outlined label chip. The accelerate label gets its own text and stroke
     * colors, and every other label shares a second pair. Both use a 2dp corner radius, a 0.5dp
     * stroke and 4dp horizontal and 2dp vertical padding.
     */
    private View createLabelView(String label) {
        TextView textView = new TextView(mContext);
        textView.setText(label);
        textView.setIncludeFontPadding(false);
        // 9.5 is in sp, the default unit of setTextSize(float).
        textView.setTextSize(9.5f);

        if ("可加速".equals(label)) {
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dp(mContext, 2));
            drawable.setStroke(DensityUtils.dp(mContext, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(drawable);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dp(mContext, 2));
            drawable.setStroke(DensityUtils.dp(mContext, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(drawable);
        }

        textView.setPadding(
                DensityUtils.dp(mContext, 4),
                DensityUtils.dp(mContext, 2),
                DensityUtils.dp(mContext, 4),
                DensityUtils.dp(mContext, 2)
        );

        return textView;
    }

}
