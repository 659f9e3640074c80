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
 * Binds a server tab whose selection, taken from the item's isClick flag, shows as bold text and a
 * selected background drawable instead of an indicator view.
 */
public class XGOverseaDetailHolderItemTabServer extends BaseItemHolder<MainGameType, XGOverseaDetailHolderItemTabServer.ViewHolder> {
    public XGOverseaDetailHolderItemTabServer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_oversea_detail_item_tab_server;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainGameType data) {
        holder.tv_sub_title.setText(data.getGame_type());
        // setTextSize with one argument takes scaled pixels.
        holder.tv_sub_title.setTextSize(18);
        // The typeface is set for both states, so a recycled view never keeps the bold style of an
        // earlier item.
        holder.tv_sub_title.setTypeface(Typeface.defaultFromStyle(
                data.isClick() ? Typeface.BOLD : Typeface.NORMAL));
        // Both branches set a background, so a recycled view never keeps the previous item's
        // selected look.
        holder.content_layout.setBackgroundResource(data.isClick() ?
                R.drawable.xg_shape_oversea_detail_tab_selected:
                R.drawable.xg_shape_oversea_detail_tab);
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
