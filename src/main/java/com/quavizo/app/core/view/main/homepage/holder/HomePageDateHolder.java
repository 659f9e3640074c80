/*
 * Binds a home-page section: an optional colored title, a description and an action link sit above
 * a horizontally swiped pager of game cards. onBindViewHolder fills the header from the section
 * bean. It then builds an ImagePagerAdapter over the bean's image list and wires a page listener
 * that slides a cursor view under the pager. The pager inflates each card when it asks for that
 * page: instantiateItem fills the image, icon, name, labels or summary, badges and play count, and
 * then updateDiscountLabels turns on one discount badge group. A click on the action link goes
 * through appJump with the first additional-data entry, and a click on a card opens game detail
 * through the fragment when one is set.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;

import app.home.model.DateHolder21;
import app.util.DensityUtils;

import java.util.List;

import image.ImageLoader2;
import image.RoundedCornerTransform;

/**
 * Each bind rebuilds the header, pager adapter and indicator from the row's DateHolder21 bean; the
 * holder stores only view references.
 */
public class HomePageDateHolder extends AppJumpAdapter<DateHolder21, HomePageDateHolder.DateViewHolder> {

    public HomePageDateHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.choiceness_holder_date_view_2;
    }

    @Override
    public DateViewHolder createViewHolder(View view) {
        return new DateViewHolder(view);
    }


    /**
     * Looks up the row's child views once at construction, so each later bind reuses them instead
     * of searching the view tree again.
     */
    public class DateViewHolder extends CachedViewHolder {

        private TextView titleView;
        private TextView actionView;
        private TextView descriptionView;
        private ViewPager viewPager;
        private LinearLayout indicatorLayout;
        private View indicatorCursor;

        public DateViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            actionView = itemView.findViewById(R.id.tv_action);
            descriptionView = itemView.findViewById(R.id.tv_desc);
            viewPager = itemView.findViewById(R.id.vp_banner);
            indicatorLayout = (LinearLayout) findViewById(R.id.lin_point);
            indicatorCursor = findViewById(R.id.iv_cursor);
        }
    }

    @Override
    protected void onBindViewHolder(DateViewHolder holder, DateHolder21 item) {
        // Every field below is read from this one section bean, and its image list drives both the
        // pager and the cursor indicator.
        final MainHomePageDataVo.DateBean dateBean = item.getDateBean();

        // The title row is hidden only when both parts are empty. If either is present, they are
        // joined as title then subtitle: "New" + "Today" gives "NewToday", with the title span
        // covering 0..3 and the subtitle span 3..8.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);

            String text = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                text += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                text += dateBean.getSub_title();
            }
            SpannableString spannableString = new SpannableString(text);

            // A part is colored only when it has its own color string. A string that
            // Color.parseColor rejects throws IllegalArgumentException, which is caught, so that
            // part keeps the view's default text color.
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())),
                            0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    // The subtitle span is measured back from the end because the subtitle was
                    // appended last: for text length 8 and subtitle length 5 it covers 3..8,
                    // whether or not a title precedes it.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())),
                            text.length() - dateBean.getSub_title().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }

            holder.titleView.setText(spannableString);
        }

        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        // Only the first additional-data entry is shown and used for the click; a null or empty
        // list hides the action text entirely.
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText(dateBean.getAdditional_data().get(0).getTitle());
            // The text color changes only for a non-empty, parseable color string; otherwise the
            // view keeps whatever color it already has.
            try {
                if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                    holder.actionView.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                }
            } catch (Exception ignored) {
            }
            holder.actionView.setOnClickListener(v -> onAdditionalClicked(dateBean, v));
        } else {
            holder.actionView.setVisibility(View.GONE);
        }


        // A fresh adapter is made on every bind, and getData() must be non-null here. Setting the
        // offscreen limit to the item count keeps every card page attached instead of letting the
        // pager remove pages as they scroll away.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(mContext, dateBean.getData());
        holder.viewPager.setAdapter(pagerAdapter);
        holder.viewPager.setOffscreenPageLimit(dateBean.getData().size());

        holder.viewPager.setCurrentItem(0);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.indicatorCursor.getLayoutParams();
        // The cursor is one slice of a 26dp track per page. For example, 26dp at density 3 is
        // 78px, so with 3 pages the cursor is 26px wide. The image list must be non-empty here
        // because its size is the divisor.
        layoutParams.width = DensityUtils.dp2px(mContext, 26) / dateBean.getData().size();
        holder.indicatorCursor.setLayoutParams(layoutParams);

        // The listener reuses the LayoutParams object captured above and moves the cursor by whole
        // slices. With 4 pages, selecting position 2 sets leftMargin to dp2px(26 / 4 * 2) =
        // dp2px(13), half way along the track.
        holder.viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                layoutParams.leftMargin = DensityUtils.dp2px(mContext, 26.0F / dateBean.getData().size() * position);
                holder.indicatorCursor.setLayoutParams(layoutParams);
            }
        });

        // The indicator track is shown only when there is more than one card to swipe between.
        if (dateBean.getData().size() > 1) {
            holder.indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            holder.indicatorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a fresh card view for each position the pager requests, from the list it was given;
     * the view itself is the page key, so isViewFromObject compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private Context context;
        private List<MainHomePageDataVo.ImageDataBean> data;

        public ImagePagerAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Nothing is cached between calls, so a page that is destroyed and shown again is
            // inflated and filled anew from its bean.
            MainHomePageDataVo.ImageDataBean dataBean = data.get(position);
            View view = View.inflate(context, R.layout.choiceness_holder_date_view_2_item, null);

            ImageView picView = view.findViewById(R.id.img_pic);
            ImageView iconView = view.findViewById(R.id.img_icon);
            TextView gameNameView = view.findViewById(R.id.tv_game_name);
            TextView genreView = view.findViewById(R.id.tv_tag);
            FlexboxLayout labelLayout = view.findViewById(R.id.fl_tag);
            TextView summaryView = view.findViewById(R.id.tv_summary);
            TextView firstView = view.findViewById(R.id.tv_first);  // 首发
            TextView gameOtherNameView = view.findViewById(R.id.tv_name_other);
            TextView playCountView = view.findViewById(R.id.tv_play_count);
            TextView switchView = view.findViewById(R.id.tv_switch); // 可切换
            LinearLayout reservedView = view.findViewById(R.id.lin_isReserveStatus); // 预约

            //加载图片并设置宽高
            ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
            // The image fills the screen width minus 30dp on each side, at a 750:442 aspect. For
            // example, a 1080px screen at density 3 gives 1080 − 180 = 900px wide and 900 * 442 /
            // 750 = 530px high after integer division.
            layoutParams.width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30 * 2);
            layoutParams.height = layoutParams.width * 442 / 750;
            picView.setLayoutParams(layoutParams);

            // Glide loads the cover as a bitmap with rounded corners and uses one placeholder for
            // both loading and error; the SimpleTarget writes the result into picView itself
            // instead of letting Glide bind the view.
            Glide.with(mContext)
                    .asBitmap()
                    .load(dataBean.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .error(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(mContext, 10))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transitions) {
                            picView.setImageBitmap(resource);
                        }
                    });

            //点击跳转游戏详情
            view.setOnClickListener(v -> onGameClick(dataBean, v));

            //加载游戏图标
            ImageLoader2.loadImage(mContext, dataBean.getGameicon(), iconView);

            //设置游戏名称
            gameNameView.setText(dataBean.getGamename());

            //设置游戏标签或摘要
            labelLayout.removeAllViews();
            // The label row starts cleared and visible with the summary hidden; the checks below
            // add labels, and the summary replaces the row only if none were added.
            labelLayout.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.GONE);

            boolean isSetLabel = false;
            if (dataBean.getLabels() != null && !dataBean.getLabels().isEmpty()) {
                List<String> labels;
                // At most the first two labels are shown; subList returns a view over the bean's
                // list, not a copy.
                if (dataBean.getLabels().size() > 2) {
                    labels = dataBean.getLabels().subList(0, 2);
                } else {
                    labels = dataBean.getLabels();
                }

                for (String label : labels) {
                    FlexboxLayout.LayoutParams flParams = new FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    // The 4dp right margin is computed from the density and truncated to int, so
                    // density 2.75 gives 11px.
                    flParams.rightMargin = (int) (DensityUtils.getDensity(mContext) * 4.0F);
                    labelLayout.addView(createLabelView(label), flParams);
                }

                isSetLabel = true;
            }

            // The "可加速" label is added after the regular labels when the global accelerateSwitch
            // is anything other than 1 and the game's accelerate status is nonzero; it counts as a
            // label, so it also suppresses the summary.
            if (AppConfig.accelerateSwitch != 1 && dataBean.getAccelerate_status() != 0) {
                FlexboxLayout.LayoutParams flParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                flParams.rightMargin = (int) (DensityUtils.getDensity(mContext) * 4.0F);
                labelLayout.addView(createLabelView("可加速"), flParams);

                isSetLabel = true;
            }

            if (!isSetLabel) {
                labelLayout.setVisibility(View.GONE);
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(dataBean.getGame_summary());
            }

            //设置其它名称
            if (!TextUtils.isEmpty(dataBean.getOtherGameName())) {
                gameOtherNameView.setVisibility(View.VISIBLE);
                gameOtherNameView.setText(dataBean.getOtherGameName());
            } else {
                gameOtherNameView.setVisibility(View.GONE);
            }

            //设置游戏类型
            genreView.setText(dataBean.getGenre_str());

            //设置首发或切换
            firstView.setVisibility(View.GONE);
            // All three badges start hidden; the reserve check below then decides which ones show.
            switchView.setVisibility(View.GONE);
            reservedView.setVisibility(View.GONE);

            //设置游玩人数
            playCountView.setText(DateUtils.formatCount(dataBean.getPlay_count()) + "人玩过");

            // A reservable game shows only the reserve badge, and play count and both other badges
            // are hidden.
            if (dataBean.isIs_reserve_status()) {
                firstView.setVisibility(View.GONE);
                switchView.setVisibility(View.GONE);
                playCountView.setVisibility(View.GONE);
                reservedView.setVisibility(View.VISIBLE);
            } else {
                reservedView.setVisibility(View.GONE);

                // When is_first and switch_2 are both 1, both badges show and play count is
                // hidden. In every other case each badge shows for its own flag, and play count
                // shows only when it is above zero.
                if (dataBean.getIs_first() == 1 && dataBean.getSwitch_2() == 1) {
                    //标签互斥
                    playCountView.setVisibility(View.GONE);
                    if (dataBean.getIs_first() == 1) {
                        firstView.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getSwitch_2() == 1) {
                        switchView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (dataBean.getIs_first() == 1) {
                        firstView.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getSwitch_2() == 1) {
                        switchView.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getPlay_count() > 0) {
                        playCountView.setVisibility(View.VISIBLE);
                    } else {
                        playCountView.setVisibility(View.GONE);
                    }
                }
            }

            // Discount badges are set last, after the card's other views, from the same bean
            // passed as a GameInfoVo.
            updateDiscountLabels(view, dataBean);

            // The view is added to the container and returned as its own key, which is what
            // isViewFromObject expects.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the card; instantiateItem keeps no reference to it, so a later request for
            // this position inflates a new one.
            container.removeView((View) object);
        }

        /**
         * Opens game detail with the card's game id and game type; when no fragment is set, the
         * click does nothing.
         */
        private void onGameClick(MainHomePageDataVo.ImageDataBean dataBean, View view) {
            if (null != _mFragment) {
                _mFragment.goGameDetail(dataBean.getGameid(), dataBean.getGame_type());
            }
        }
    }

    /**
     * Reads the page type and parameter of the first additional-data entry at click time, so it
     * relies on that list still being non-empty, as it was checked when the listener was set.
     */
    private void onAdditionalClicked(MainHomePageDataVo.DateBean dateBean, View view) {
        appJump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }

    /**
     * Builds a small label with 9.5sp text, 4dp by 2dp padding and a 0.5dp outline with 2dp
     * corners. The exact text "可加速" gets its own text and stroke colors, while every other label
     * shares a single pair.
     */
    private View createLabelView(String label) {
        TextView textView = new TextView(mContext);
        textView.setText(label);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(9.5f);

        if (!"可加速".equals(label)) {
            textView.setTextColor(Color.parseColor("#666666"));

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
            drawable.setStroke(DensityUtils.dp2px(mContext, 0.5F), Color.parseColor("#9E9E9E"));
            textView.setBackground(drawable);
        } else {
            textView.setTextColor(Color.parseColor("#FFAA44"));

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
            drawable.setStroke(DensityUtils.dp2px(mContext, 0.5F), Color.parseColor("#F6AB3E"));
            textView.setBackground(drawable);
        }

        textView.setPadding(DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2));
        return textView;
    }

    /**
     * Every badge is hidden first, then showDiscount() picks the value source: 1 uses the regular
     * discount, 2 the flash discount, and anything else shows no discount value. Each path then
     * turns on a single badge group.
     */
    private void updateDiscountLabels(View view, GameInfoVo gameInfoVo) {
        LinearLayout linDiscount = view.findViewById(R.id.lin_discount);
        LinearLayout linChoice = view.findViewById(R.id.lin_choice);
        LinearLayout linChoiceTag = view.findViewById(R.id.lin_choice_tag);
        LinearLayout linFree = view.findViewById(R.id.lin_free);
        LinearLayout linYusBtDiscount = view.findViewById(R.id.lin_yus_bt_discount);
        LinearLayout linYusBt = view.findViewById(R.id.lin_yus_bt);

        TextView tvDiscount = view.findViewById(R.id.tv_discount);
        TextView tvChoiceTag = view.findViewById(R.id.tv_choice_tag);
        TextView tvFreeDiscount = view.findViewById(R.id.tv_free_discount);
        TextView tvYusBtDiscount = view.findViewById(R.id.tv_discount_yus_bt);
        TextView tvYus = view.findViewById(R.id.tv_yus);

        // Resetting everything first matters because each path below only makes its own group
        // visible and never hides the others.
        linDiscount.setVisibility(View.GONE);
        linChoice.setVisibility(View.GONE);
        linChoiceTag.setVisibility(View.GONE);
        linFree.setVisibility(View.GONE);
        linYusBtDiscount.setVisibility(View.GONE);
        linYusBt.setVisibility(View.GONE);
        tvYus.setVisibility(View.GONE);

        switch (gameInfoVo.showDiscount()) {
            case 1:
                // A discount counts only when strictly between 0 and 10; otherwise the no-value
                // fallback applies. Both branches check free, then unshared, then selected game,
                // then plain. For example, discount 8 with free 0, unshared 0 and selected 1 shows
                // the choice tag with "8", while discount 10 on the same game shows the plain
                // choice badge.
                if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10) {
                    if (gameInfoVo.getFree() == 1) {
                        linFree.setVisibility(View.VISIBLE);
                        tvFreeDiscount.setVisibility(View.GONE);
                    } else {
                        if (gameInfoVo.getUnshared() == 1) {
                            linYusBt.setVisibility(View.VISIBLE);
                        } else {
                            if (gameInfoVo.getSelected_game() == 1) {
                                linChoice.setVisibility(View.VISIBLE);
                            } else {
                                tvYus.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    if (gameInfoVo.getFree() == 1) {
                        linFree.setVisibility(View.VISIBLE);
                        tvFreeDiscount.setVisibility(View.VISIBLE);
                        // Only the free badge appends the 折 suffix to the number (8 reads "8折");
                        // the other badges get the bare number.
                        tvFreeDiscount.setText(gameInfoVo.getDiscount() + "折");
                    } else {
                        if (gameInfoVo.getUnshared() == 1) {
                            linYusBtDiscount.setVisibility(View.VISIBLE);
                            tvYusBtDiscount.setText(String.valueOf(gameInfoVo.getDiscount()));
                        } else {
                            if (gameInfoVo.getSelected_game() == 1) {
                                linChoiceTag.setVisibility(View.VISIBLE);
                                tvChoiceTag.setText(String.valueOf(gameInfoVo.getDiscount()));
                                tvYus.setVisibility(View.GONE);
                            } else {
                                linDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText(String.valueOf(gameInfoVo.getDiscount()));
                            }
                        }
                    }
                }
                break;
            case 2:
                // Same decision tree as case 1, using the flash discount value in place of the
                // regular one.
                if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10) {
                    if (gameInfoVo.getFree() == 1) {
                        linFree.setVisibility(View.VISIBLE);
                        tvFreeDiscount.setVisibility(View.GONE);
                    } else {
                        if (gameInfoVo.getUnshared() == 1) {
                            linYusBt.setVisibility(View.VISIBLE);
                        } else {
                            if (gameInfoVo.getSelected_game() == 1) {
                                linChoice.setVisibility(View.VISIBLE);
                            } else {
                                tvYus.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    if (gameInfoVo.getFree() == 1) {
                        linFree.setVisibility(View.VISIBLE);
                        tvFreeDiscount.setVisibility(View.VISIBLE);
                        tvFreeDiscount.setText(gameInfoVo.getFlash_discount() + "折");
                    } else {
                        if (gameInfoVo.getUnshared() == 1) {
                            linYusBtDiscount.setVisibility(View.VISIBLE);
                            tvYusBtDiscount.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                        } else {
                            if (gameInfoVo.getSelected_game() == 1) {
                                linChoiceTag.setVisibility(View.VISIBLE);
                                tvChoiceTag.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                                tvYus.setVisibility(View.GONE);
                            } else {
                                linDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText(String.valueOf(gameInfoVo.getFlash_discount()));
                            }
                        }
                    }
                }
                break;
            default:
                // With no discount value, the badge depends only on the free, unshared and
                // selected flags, checked in that order.
                if (gameInfoVo.getFree() == 1) {
                    linFree.setVisibility(View.VISIBLE);
                    tvFreeDiscount.setVisibility(View.GONE);
                } else {
                    if (gameInfoVo.getUnshared() == 1) {
                        linYusBt.setVisibility(View.VISIBLE);
                    } else {
                        if (gameInfoVo.getSelected_game() == 1) {
                            linChoice.setVisibility(View.VISIBLE);
                        } else {
                            tvYus.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }
}
