/*
 * Binds a TradeGoodInfoVo1 listing into a compact row of the item_xwtrade_layout2 layout: a game
 * icon, the goods title, a bordered server label and a recharge total. createViewHolder caches the
 * child views, and onBindViewHolder refills them on each bind. It builds the label views in code
 * through createLabelView and uses removeDotAndFollowing to cut the recharge total down to its
 * whole-number part.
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
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;

import app.util.DensityUtils;

import config.FeatureFlags;

import com.bumptech.glide.Glide;

public class XWTradeItemHolder2 extends BaseItemHolder<TradeGoodInfoVo1, XWTradeItemHolder2.ViewHolder> {
    protected float density = DensityUtils.getDensity(mContext);

    public XWTradeItemHolder2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xwtrade_layout2;
    }

    /**
     * Returns the part of str before the first '.', or str unchanged when it has none. Null gives
     * an empty string. Nothing is rounded, so "128.90" becomes "128" and "1.2.3" becomes "1".
     */
    public String removeDotAndFollowing(String str) {
        // 检查字符串是否为null
        if (str == null) {
            return "";
        }
        // 查找"."的位置
        int index = str.indexOf('.');
        // 如果找到"."，则截取子字符串到"."之前的位置
        if (index != -1) {
            return str.substring(0, index);
        } else {
            // 如果没有找到"."，则返回原始字符串
            return str;
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final TradeGoodInfoVo1 data) {

        holder.icon.setVisibility(View.VISIBLE);

        // The icon load is posted to the view's queue, so it runs after this bind returns. When
        // the local-icon flag is set, the game id is parsed as an int and mapped to a bundled
        // resource, so a non-numeric id throws NumberFormatException inside the posted task.
        // Otherwise Glide loads the icon URL as a center-cropped bitmap with a placeholder.
        holder.icon.post(() -> {
            if (FeatureFlags.useLocalGameIcon) {
                holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext, Integer.parseInt(data.getGameid())));
            } else {
                Glide.with(mContext).asBitmap().load(data.getGameicon())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.icon);
            }
        });

        holder.name.setText(data.getGoods_title());

        // Concatenation gives the total's string form. If that form is "300.0",
        // removeDotAndFollowing later cuts it to "300", so the label reads 游戏充值300元.
        String hotDesc = "" + data.getXh_pay_game_total();

        //清空标签数据
        holder.flex_box_layout.removeAllViews();
        // Fresh params are made on each bind, with a 4 dp right margin converted by the screen
        // density, to space labels in the flex row.
        ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = (int) (4 * DensityUtils.getDensity(mContext));

        // The container was emptied above because a recycled holder keeps its old children.
        // Without that step, each rebind would add another server label.
        holder.flex_box_layout.addView(createLabelView("区服:" + data.getServer_info()), layoutParams);

        holder.hot.setText("游戏充值" + removeDotAndFollowing(hotDesc) + "元");

    }

    /**
     * Builds a small label in code: 11 sp grey text without font padding, inside a 1 dp light-grey
     * outline with 2 dp rounded corners and 4 dp by 2 dp padding. Every dp size goes through
     * DensityUtils.dpToPx, so the label scales with screen density.
     */
    private View createLabelView(String content) {

        TextView tv = new TextView(mContext);
        tv.setText(content);
        tv.setIncludeFontPadding(false);


        // If the colour string fails to parse, the stack trace is printed and the TextView keeps
        // its default colour. The stroke below is handled the same way.
        try {
            tv.setTextColor(Color.parseColor("#818181"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv.setTextSize(11);

        final GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(DensityUtils.dpToPx(mContext, 2));
        try {
            shapeDrawable.setStroke(DensityUtils.dpToPx(mContext, 1), Color.parseColor("#E2E2E2"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        tv.setBackground(shapeDrawable);
        tv.setPadding(
                DensityUtils.dpToPx(mContext, 4),
                DensityUtils.dpToPx(mContext, 2),
                DensityUtils.dpToPx(mContext, 4),
                DensityUtils.dpToPx(mContext, 2)
        );

        return tv;
    }


    /**
     * Caches the row's child views, looked up once when the holder is created. They are final, so
     * each holder stays bound to the views of one inflated row.
     */
    public class ViewHolder extends CachedViewHolder {

        private final FlexboxLayout flex_box_layout;
        private final ShapeableImageView icon;
        private final TextView hot;
        private final TextView name;
        private final TextView tips;

        public ViewHolder(View itemView) {
            super(itemView);
            flex_box_layout = findViewById(R.id.flex_box_layout);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            hot = findViewById(R.id.hot);
            tips = findViewById(R.id.tips);
        }
    }


}
