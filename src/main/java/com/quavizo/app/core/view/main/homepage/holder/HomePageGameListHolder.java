/*
 * Binds one home-page section made of a coloured title line, an optional label link and a row of
 * game cards. onBindViewHolder reads the DateBean held by the DateHolder22. It sets the title and
 * label, then clears the card container and adds one inflated card per data entry, each a fixed
 * fraction of the screen width. createGameView fills each card and picks its tag text from the
 * release date, the game type and the discount fields. Card clicks go to the fragment's
 * game-detail call, and label clicks go through appJump with the first additional entry.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.model.DateHolder22;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;

import image.ImageLoader2;

import app.util.DensityUtils;

/**
 * 直接放游戏（3.6个游戏）
 */
public class HomePageGameListHolder extends AppJumpAdapter<DateHolder22, HomePageGameListHolder.GameListViewHolder> {

    public HomePageGameListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_main_home_page_game_list_holder;
    }

    @Override
    protected void onBindViewHolder(GameListViewHolder holder, DateHolder22 dateHolder) {
        MainHomePageDataVo.DateBean dateBean = dateHolder.getDateBean();

        // When both title parts are empty the title is made INVISIBLE, so it still takes its
        // space; the grid and list holders use GONE instead.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.title.setVisibility(View.INVISIBLE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            // Title and sub-title are joined with no separator, so the sub-title span starts at
            // fullTitle.length() minus its own length; for example "Hot" + "Games" gives 8
            // characters, coloured 0..3 and 3..8.
            String fullTitle = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                fullTitle += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                fullTitle += dateBean.getSub_title();
            }
            SpannableString spannable = new SpannableString(fullTitle);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                // There is no emptiness check on the colour here, so a missing or unparseable
                // colour makes parseColor throw, and the catch leaves that part in the view's
                // default text colour.
                try {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), fullTitle.length() - dateBean.getSub_title().length(), fullTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            holder.title.setText(spannable);
        }

        // Only the first additional entry is used, for both the label text and its click.
        if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(dateBean.getAdditional_data().get(0).getTitle());
            // The click handler reads getAdditional_data() again when the click happens, not when
            // the view is bound.
            holder.label.setOnClickListener(v -> openAdditionalPage(dateBean, v));
        } else {
            holder.label.setVisibility(View.GONE);
        }

        // The title icon is hidden on every bind of this holder.
        holder.icon.setVisibility(View.GONE);

        // Holder views are reused, so the cards from a previously bound section must be removed;
        // without this a rebind would append new cards after the old ones.
        holder.container.removeAllViews();
        for (MainHomePageDataVo.ImageDataBean bean : dateBean.getData()) {

            View gameItem = createGameView(bean);
            // Each card is screen width / 3.6, truncated to int; on a 1080px screen that is 300px,
            // so three whole cards and part of a fourth fit across the screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (DensityUtils.getScreenWidth(mContext) / 3.6f), ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.container.addView(gameItem, params);
        }
    }

    @Override
    public GameListViewHolder createViewHolder(View root) {
        return new GameListViewHolder(root);
    }

    /**
     * Looks up the section views once per inflated root, so each bind can reuse the fields.
     */
    public class GameListViewHolder extends CachedViewHolder {
        private TextView title;
        private ImageView icon;
        private TextView label;
        private LinearLayout container;

        public GameListViewHolder(View itemView) {
            super(itemView);
            title = (TextView) findViewById(R.id.tv_title);
            icon = (ImageView) findViewById(R.id.iv_title_icon);
            label = (TextView) findViewById(R.id.tv_label);

            container = (LinearLayout) findViewById(R.id.ll_container);
        }
    }


    /**
     * Inflates one card with a null parent, so the XML root's layout params are dropped and the
     * caller supplies them on addView.
     */
    private View createGameView(MainHomePageDataVo.ImageDataBean dataBean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_page_game_list, null);
        TextView dateView = view.findViewById(R.id.tv_item_date);
        TextView discountView = view.findViewById(R.id.tv_discount);
        TextView gameTagView = view.findViewById(R.id.tv_game_tag);
        ImageView iconView = view.findViewById(R.id.iv_icon);
        TextView tagView = view.findViewById(R.id.tv_tag);
        TextView titleView = view.findViewById(R.id.tv_item_title);
        TextView titleRightView = view.findViewById(R.id.tv_item_title_right);
        // online_time is multiplied by 1000L, which turns seconds into milliseconds in long
        // arithmetic before formatting as month-day.
        dateView.setText(DateUtils.formatDate(dataBean.getOnline_time() * 1000L, "MM-dd"));
        // The coupon badge shows only for a strictly positive coupon amount.
        discountView.setVisibility(dataBean.getCoupon_amount() > 0.0f ? View.VISIBLE : View.GONE);
        // Tag priority: a release today wins, then game_type 1 (first label or a fixed fallback),
        // then game_type 2 (discount). Any other type leaves the tag text as inflated.
        if (DateUtils.getDaysFromToday(dataBean.getOnline_time() * 1000L) == 0) {
            gameTagView.setText("今日首发");
        } else if (dataBean.getGame_type() == 1) {
            if (dataBean.getLabels() != null && dataBean.getLabels().size() > 0) {
                gameTagView.setText(dataBean.getLabels().get(0));
            } else {
                gameTagView.setText("品质新游");
            }
        } else if (dataBean.getGame_type() == 2) {
            // showDiscount 1 selects the normal discount and 2 the flash discount; any other value
            // leaves the tag untouched. A value of exactly 10 shows the fallback text instead of a
            // discount.
            int discountTag = dataBean.showDiscount();
            if (discountTag == 1 || discountTag == 2) {
                if (discountTag == 1) {
                    if (dataBean.getDiscount() == 10) {
                        gameTagView.setText("品质新游");
                    } else {
                        gameTagView.setText(dataBean.getDiscount() + "折");
                    }
                } else if (discountTag == 2) {
                    if (dataBean.getFlash_discount() == 10) {
                        gameTagView.setText("品质新游");
                    } else {
                        gameTagView.setText(dataBean.getFlash_discount() + "折");
                    }
                }
            }
        }

        ImageLoader2.loadGameIcon(mContext, dataBean.getGameicon(), iconView);
        // The small tag view is always hidden on these cards.
        tagView.setVisibility(View.GONE);

        titleView.setText(dataBean.getGamename());

        // The secondary name appears only when it is non-empty, otherwise it takes no space.
        if (!TextUtils.isEmpty(dataBean.getOtherGameName())) {
            titleRightView.setVisibility(View.VISIBLE);
            titleRightView.setText(dataBean.getOtherGameName());
        } else {
            titleRightView.setVisibility(View.GONE);
        }

        view.setOnClickListener(v -> openGameDetail(dataBean, v));
        return view;
    }

    /**
     * Does nothing when _mFragment is null; otherwise it passes the entry's game id and type.
     */
    private void openGameDetail(MainHomePageDataVo.ImageDataBean dataBean, View v) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(dataBean.getGameid(), dataBean.getGame_type());
        }
    }

    /**
     * Reads index 0 without a size check; it is reached only through the listener set when the
     * list was non-empty at bind time.
     */
    private void openAdditionalPage(MainHomePageDataVo.DateBean dateBean, View view) {
        appJump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
    }
}
