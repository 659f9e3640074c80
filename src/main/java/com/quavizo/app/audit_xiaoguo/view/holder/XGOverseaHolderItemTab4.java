/*
 * Draws one MainGameType tab in the strip built by XGOverseaHolderItem4, showing the game type as
 * text. When isClick() is true the text is bold and a selection marker is visible; otherwise the
 * text is plain and the marker is removed. A tap on the cell hands the MainGameType to the shared
 * OyObjectClick with the tag "XGOverseaHolderItemTab4". This holder only reads the selection flag,
 * so the highlight moves only if isClick() values change and the strip is bound again.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.audit_xiaoguo.view.call.OyObjectClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

public class XGOverseaHolderItemTab4 extends BaseItemHolder<MainGameType, XGOverseaHolderItemTab4.ViewHolder> {
    OyObjectClick mCall;

    public XGOverseaHolderItemTab4(Context context,OyObjectClick call) {
        super(context);
        mCall=call;
    }

    @Override
    public int getLayoutResId() {
        return 2131494921;
    }

    @Override
    public XGOverseaHolderItemTab4.ViewHolder createViewHolder(View view) {
        return new XGOverseaHolderItemTab4.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XGOverseaHolderItemTab4.ViewHolder holder, MainGameType data) {
        holder.tv_sub_title.setText(data.getGame_type());
        // The size is in scaled pixels, the unit TextView.setTextSize(float) uses, and it is set
        // again on every bind.
        holder.tv_sub_title.setTextSize(14);
        holder.tv_sub_title.setTypeface(Typeface.defaultFromStyle(data.isClick()?Typeface.BOLD:Typeface.NORMAL));
        // GONE rather than INVISIBLE, so an unselected tab takes up no space for the marker.
        holder.layout_tag_selected.setVisibility(data.isClick()?View.VISIBLE:View.GONE);
        holder.content_layout.setOnClickListener(v -> {
            mCall.onObjectClickCall(getClass().getSimpleName(),data);
        });
    }

    public class ViewHolder extends CachedViewHolder {
        private final View content_layout;
        private final TextView tv_sub_title;
        private final View layout_tag_selected;

        public ViewHolder(View itemView) {
            super(itemView);
            content_layout = findViewById(R.id.content_layout);
            tv_sub_title = findViewById(R.id.tv_sub_title);
            layout_tag_selected = findViewById(R.id.layout_tag_selected);
        }
    }
}
