package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

/**
 * Binds a tab label whose look follows the item's isClick flag. Selected tabs get bold text and a
 * visible indicator view; other tabs get normal text and a hidden indicator.
 */
public class XGOverseaDetailHolderItemTab extends BaseItemHolder<MainGameType, XGOverseaDetailHolderItemTab.ViewHolder> {
    public XGOverseaDetailHolderItemTab(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_oversea_detail_item_tab;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainGameType data) {
        holder.tv_sub_title.setText(data.getGame_type());
        // setTextSize with one argument uses scaled pixels, so 18 follows the user's font scale.
        holder.tv_sub_title.setTextSize(18);
        holder.tv_sub_title.setTypeface(Typeface.defaultFromStyle(
                data.isClick() ? Typeface.BOLD : Typeface.NORMAL));
        // GONE rather than INVISIBLE removes the indicator from layout, so unselected tabs reserve
        // no space for it.
        holder.layout_tag_selected.setVisibility(data.isClick() ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends CachedViewHolder {
        private final View content_layout = findViewById(R.id.content_layout);
        private final TextView tv_sub_title = findViewById(R.id.tv_sub_title);
        private final View layout_tag_selected = findViewById(R.id.layout_tag_selected);

        public ViewHolder(View inflaterView) {
            super(inflaterView);
        }
    }
}
