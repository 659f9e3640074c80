/*
 * Binds a DataBean into the item_home_38 layout as an account card. The card has an icon, a title,
 * a server label built in code, a price line and an optional heading. The heading text and the
 * click callback come from the constructor and are shared by every item this instance binds;
 * everything else is read from the bean on each bind. Tapping the card marks the bean with style 2
 * and passes it to the callback along with this class's simple name.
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
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import app.util.DensityUtils;

import image.ImageLoader2;

public class XGDCHomeItemStyle38 extends BaseItemHolder<DataBean, XGDCHomeItemStyle38.ViewHolder> {
    public XGDCHomeItemStyle38(Context context, OyHomeClick call, String tit) {
        super(context);
        this.mCall = call;
        this.mTit = tit;
    }

    /**
     * May be null, in which case taps on the card do nothing.
     */
    OyHomeClick mCall;
    /**
     * When null or empty, the tips_tit heading is hidden on every bind.
     */
    private final String mTit;

    /**
     * Builds a small bordered tag: grey 11sp text on a background with 2dp rounded corners, a 1dp
     * light stroke and 4dp by 2dp padding, with the dp sizes passed through DensityUtils.dp2px. If
     * a colour string fails to parse, the catch blocks leave the default text colour or skip the
     * stroke.
     */
    private View createLabelView(String label) {
        TextView tv = new TextView(mContext);
        tv.setText(label);
        tv.setIncludeFontPadding(false);
        try {
            tv.setTextColor(Color.parseColor("#818181"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setTextSize(11);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DensityUtils.dp2px(mContext, 2f));
        try {
            bg.setStroke(DensityUtils.dp2px(mContext, 1f), Color.parseColor("#E2E2E2"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv.setBackground(bg);

        tv.setPadding(
                DensityUtils.dp2px(mContext, 4f),
                DensityUtils.dp2px(mContext, 2f),
                DensityUtils.dp2px(mContext, 4f),
                DensityUtils.dp2px(mContext, 2f)
        );
        return tv;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_38;
    }

    public String removeDotAndFollowing(String str) {
        if (str == null) return "";
        int dotIndex = str.indexOf('.');
        if (dotIndex != -1) {
            return str.substring(0, dotIndex);
        }
        return str;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        // The listener is replaced on each bind, so it captures the bean currently shown.
        // setBeanStyle runs before the callback, so the receiver sees style 2.
        holder.shadowlayout.setOnClickListener(v -> {
            if (mCall != null) {
                data.setBeanStyle(2);
                mCall.onClickCall(getClass().getSimpleName(), data);
            }
        });
        holder.icon.setVisibility(View.VISIBLE);
        holder.icon.post(() -> ImageLoader2.with(mContext).asBitmap().load(data.getGameicon())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .centerCrop()
                .into(holder.icon));
        holder.name.setText(data.getGoods_title());
        data.getXh_pay_game_total();
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Four times the value from DensityUtils.getDensity, truncated to an int; for example, 3.0
        // gives a 12 px margin.
        lp.rightMargin = (int) (DensityUtils.getDensity(mContext) * 4.0f);

        View serverLabel = createLabelView("区服:" + data.getServer_info());
        // Removing the earlier children first means a holder bound more than once keeps a single
        // server label instead of adding another on each bind.
        holder.flex_box_layout.removeAllViews();
        holder.flex_box_layout.addView(serverLabel, lp);

        holder.hot.setVisibility(View.VISIBLE);
        holder.hot.setText("账号价值：¥" + data.getPrice());
        if (mTit == null || mTit.isEmpty()) {
            holder.tips_tit.setVisibility(View.GONE);
        } else {
            holder.tips_tit.setVisibility(View.VISIBLE);
            holder.tips_tit.setText(mTit);
        }
    }


    public class ViewHolder extends CachedViewHolder {
        private final FlexboxLayout flex_box_layout;
        private final ShapeableImageView icon;
        private final TextView hot;
        private final TextView name;
        private final TextView tips;
        private final TextView tips_tit;
        private final View shadowlayout;

        public ViewHolder(View rootView) {
            super(rootView);
            flex_box_layout = findViewById(R.id.flex_box_layout);
            icon = findViewById(R.id.icon);
            hot = findViewById(R.id.hot);
            name = findViewById(R.id.name);
            shadowlayout = findViewById(R.id.shadowlayout);
            tips = findViewById(R.id.tips);
            tips_tit = findViewById(R.id.tips_tit);
            findViewById(2131297085).setVisibility(View.GONE);
        }
    }
}
