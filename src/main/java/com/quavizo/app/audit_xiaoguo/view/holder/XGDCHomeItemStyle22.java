/*
 * Binds a DataBean into the item_home_22 layout as a numbered entry with a rank, an HTML-formatted
 * introduction, the game name and a whole-number price. The ViewHolder finds its child views once,
 * when it is constructed, and onBindViewHolder only sets their content. A view that a bind leaves
 * untouched keeps the value from the previous bind of the same holder.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lihang.ShadowLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

public class XGDCHomeItemStyle22 extends BaseItemHolder<DataBean, XGDCHomeItemStyle22.ViewHolder> {
    public XGDCHomeItemStyle22(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_22;
    }

    /**
     * Returns the part of the string before its first '.', so "12.50" becomes "12" and "9.99"
     * becomes "9": the fraction is cut off, not rounded. A string with no dot comes back
     * unchanged, and null becomes "".
     */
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
        // Position is zero-based, so the first item (0) shows "1".
        holder.count.setText("" + (data.getPosition() + 1));
        holder.shadowLayout.setVisibility(View.VISIBLE);
        holder.name.setText(Html.fromHtml(data.getIntroduce()));
        holder.game_name.setText(data.getGamename());
        String price = data.getPrice() + "";
        holder.iv_hot.setVisibility(View.GONE);
        holder.hot.setText("￥" + removeDotAndFollowing(price));

    }

    public class ViewHolder extends CachedViewHolder {
        private final ShadowLayout shadowLayout;
        private final ImageView iv_hot;
        private final TextView game_name;
        private final TextView count;
        private final TextView hot;
        private final TextView name;

        public ViewHolder(View rootView) {
            super(rootView);
            iv_hot = findViewById(R.id.iv_hot);
            shadowLayout = findViewById(2131298264);
            game_name = findViewById(R.id.game_name);
            count = findViewById(R.id.count);
            hot = findViewById(R.id.hot);
            name = findViewById(R.id.name);
        }
    }
}
