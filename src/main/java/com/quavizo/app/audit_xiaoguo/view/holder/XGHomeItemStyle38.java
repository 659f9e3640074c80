/*
 * Fills one xg_item_home_38 card from a DataBean in one of three shapes chosen by its ids: a goods
 * card when gid is nonzero, a game card when gid is zero and id is zero, and a title-only card
 * otherwise. Each bind first clears the label strip and the hot text, fills them per shape, then
 * derives the hot line's visibility from the text that ended up there. Label chips are built in
 * code by createLabelView, and card clicks reach the OyHomeClick with a style number set on the
 * bean.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import java.util.List;

import app.util.DensityUtils;

import config.FeatureFlags;

import com.bumptech.glide.Glide;

public class XGHomeItemStyle38 extends BaseItemHolder<DataBean, XGHomeItemStyle38.ViewHolder> {

    /**
     * Click receiver; when null, the card's click does nothing.
     */
    OyHomeClick mCall;
    /**
     * Heading shared by every card this holder binds; null or empty hides tips_tit.
     */
    private final String mTit;

    public XGHomeItemStyle38(Context context, OyHomeClick call, String title) {
        super(context);
        mCall = call;
        mTit = title;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.xg_item_home_38;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends CachedViewHolder {

        private final View shadowlayout;
        private final FlexboxLayout flex_box_layout;
        private final ShapeableImageView icon;
        private final TextView tips_tit;
        private final TextView tips;
        private final TextView hot;
        private final TextView name;


        public ViewHolder(View itemView) {
            super(itemView);
            this.shadowlayout = findViewById(R.id.shadowlayout);
            this.flex_box_layout = (FlexboxLayout) findViewById(R.id.flex_box_layout);
            this.icon = (ShapeableImageView) findViewById(R.id.icon);
            this.tips_tit = (TextView) findViewById(R.id.tips_tit);
            this.tips = (TextView) findViewById(R.id.tips);
            this.hot = (TextView) findViewById(R.id.hot);
            this.name = (TextView) findViewById(R.id.name);
        }
    }


    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean bean) {
        // Both are cleared first because the branches below only add chips and set hot text
        // conditionally; without this, chips and text from an earlier bind of the same views would
        // remain.
        holder.flex_box_layout.removeAllViews();
        holder.hot.setText("");
        if (bean.getGid() != 0) {
            // Goods card clicks tag the bean with style 2 at click time and pass this holder's
            // simple class name to the callback; game cards below use style 1.
            holder.shadowlayout.setOnClickListener(v -> {
                if (mCall != null) {
                    bean.setBeanStyle(2);
                    mCall.onClickCall(XGHomeItemStyle38.this.getClass().getSimpleName(), bean);
                }
            });

            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.post(() -> {
                // Use the bundled local icon instead of loading the remote one
                if (FeatureFlags.enabled) {
                    holder.icon.setImageResource(
                            GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(bean.getGameid())));
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(bean.getGameicon())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .centerCrop()
                            .into(holder.icon);
                }
            });
            holder.name.setText(bean.getGoods_title());

            String xh_pay_game_total = bean.getXh_pay_game_total();

            FlexboxLayout.LayoutParams imageParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin is 4 times the display density, truncated to int; at density 2.75
            // that is 11 px.
            imageParams.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));

            holder.flex_box_layout.addView(createLabelView("区服:" + bean.getServer_info()), imageParams);
            // The recharge total loses its decimal part: "128.50" becomes "128", giving 游戏充值128元,
            // and a null total gives 游戏充值元.
            holder.hot.setText("游戏充值" + removeDotAndFollowing(xh_pay_game_total) + "元");
        } else {
            if (bean.getId() == 0) {
                holder.shadowlayout.setOnClickListener(v -> {
                    if (mCall != null) {
                        bean.setBeanStyle(1);
                        mCall.onClickCall(XGHomeItemStyle38.this.getClass().getSimpleName(), bean);
                    }
                });
                holder.icon.setVisibility(View.VISIBLE);
                // Without a positive play count the hot text stays empty, so the visibility check
                // after the branches hides it.
                if (bean.getPlay_count() > 0) {
                    holder.hot.setText("热度" + DateUtils.formatCount(bean.getPlay_count()));
                }


                FlexboxLayout.LayoutParams imageParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                imageParams.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));

                holder.flex_box_layout.addView(createLabelView(bean.getGenre_str()), imageParams);

                if (bean.getLabels() != null && !bean.getLabels().isEmpty()) {
                    // At most the first two labels are shown, so a game card has up to three
                    // chips, the genre plus two labels. Each chip gets its own params object with
                    // the same margin; a null or empty label list adds nothing.
                    List<String> strings = bean.getLabels().size() > 2 ? bean.getLabels().subList(0, 2) : bean.getLabels();
                    for (String label : strings) {
                        FlexboxLayout.LayoutParams imageParams1 = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        imageParams1.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));

                        holder.flex_box_layout.addView(createLabelView(label), imageParams1);
                    }
                }
                // The icon load is posted after the chips are added; with FeatureFlags.enabled,
                // getGameid must parse as an int.
                holder.icon.post(() -> {
                    if (FeatureFlags.enabled) {
                        holder.icon.setImageResource(
                                GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(bean.getGameid())));
                    } else {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(bean.getGame_icon())
                                .placeholder(R.mipmap.img_placeholder_v_2)
                                .centerCrop()
                                .into(holder.icon);
                    }
                });
                holder.name.setText(bean.getGamename());
            } else {
                // Title-only row: the click listener is cleared here, the icon is hidden and no labels
                // are added.
                holder.shadowlayout.setOnClickListener(null);
                holder.icon.setVisibility(View.GONE);
                holder.name.setText(bean.getTitle());

            }
        }
        // Visibility follows the final text: goods cards always show it, game cards only when the
        // play count is positive, and title-only cards never, since the text was cleared at the
        // start.
        holder.hot.setVisibility(holder.hot.getText().length() > 0 ? View.VISIBLE : View.GONE);

        // Applied on every bind, so all cards from one holder instance show the same heading or
        // none.
        if (mTit != null && !mTit.isEmpty()) {
            holder.tips_tit.setVisibility(View.VISIBLE);
            holder.tips_tit.setText(mTit);
        } else {
            holder.tips_tit.setVisibility(View.GONE);

        }
    }

    /**
     * Returns the text before the first dot, the whole text when there is no dot, and an empty
     * string for null; ".5" gives "" and "1.2.3" gives "1".
     */
    public String removeDotAndFollowing(String input) {
        if (input == null) {
            return "";
        }

        int dotIndex = input.indexOf('.');
        if (dotIndex != -1) {
            // 返回小数点之前的部分
            return input.substring(0, dotIndex);
        } else {
            // 没有小数点，返回原字符串
            return input;
        }
    }


    /**
     * Builds one chip: an 11 sp TextView without font padding, on a new GradientDrawable with
     * dp2px(2) corners and a dp2px(1) stroke, padded dp2px(4) left and right and dp2px(2) top and
     * bottom. Each call creates fresh views and drawables, so chips share no state.
     */
    private View createLabelView(String label) {
        TextView textView = new TextView(mContext);
        textView.setText(label);
        textView.setIncludeFontPadding(false);
        // Color.parseColor throws IllegalArgumentException for a malformed string; the catch
        // leaves the default color in place.
        try {
            textView.setTextColor(Color.parseColor("#818181"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setTextSize(11);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
        try {
            drawable.setStroke(DensityUtils.dp2px(mContext, 1), Color.parseColor("#E2E2E2"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        textView.setBackground(drawable);
        textView.setPadding(DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2));

        return textView;
    }

}
