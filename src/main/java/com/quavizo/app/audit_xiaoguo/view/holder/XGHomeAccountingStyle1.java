/*
 * Binds one DataBean into a list row showing the item's picture, its game name and a short
 * category label. The label is chosen by the constructor's mTit value, and the row position picks
 * the label's text colour and the row background. BaseItemHolder inflates the layout from
 * getLayoutResId and wraps it with createViewHolder. It then calls onBindViewHolder for each row,
 * and the holder keeps the four child views so a bind only has to set their content.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGHomeAccountingStyle1 extends BaseItemHolder<DataBean, XGHomeAccountingStyle1.ViewHolder> {
    OyHomeClick mCall;

    /**
     * Selects which of three labels is shown, and is fixed for every row this binder draws. Any
     * value other than 1, 2 or 3 leaves the label empty.
     */
    private final int mTit;

    public XGHomeAccountingStyle1(Context context, int mTit, OyHomeClick mCall) {
        super(context);
        this.mTit = mTit;
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tt2;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, DataBean data) {

        // colour and background cycle through six styles by position
        if (holder.getLayoutPosition() % 6 == 0) {
            // Example: layout position 7 gives 7 % 6 = 1, so that row takes the second colour and
            // ic_bg_3. A position of -1 gives -1 under Java's remainder and matches no branch, so
            // the recycled view keeps its earlier styling.
            holder.tips_tit.setTextColor(Color.parseColor("#0BB0FD"));
            holder.view_bg.setBackgroundResource(R.drawable.ic_bg_2);
        } else if (holder.getLayoutPosition() % 6 == 1) {
            holder.tips_tit.setTextColor(Color.parseColor("#9833FF"));
            holder.view_bg.setBackgroundResource(R.drawable.ic_bg_3);
        } else if (holder.getLayoutPosition() % 6 == 2) {
            holder.tips_tit.setTextColor(Color.parseColor("#FF5B00"));
            holder.view_bg.setBackgroundResource(R.drawable.ic_bg_4);
        } else if (holder.getLayoutPosition() % 6 == 3) {
            holder.tips_tit.setTextColor(Color.parseColor("#7ACC00"));
            holder.view_bg.setBackgroundResource(R.drawable.ic_bg_5);
        } else if (holder.getLayoutPosition() % 6 == 4) {
            holder.tips_tit.setTextColor(Color.parseColor("#FF6679"));
            holder.view_bg.setBackgroundResource(R.drawable.ic_bg_6);
        } else if (holder.getLayoutPosition() % 6 == 5) {
            holder.tips_tit.setTextColor(Color.parseColor("#0BAFFF"));
            holder.view_bg.setBackgroundResource(R.drawable.ic_bg_7);
        }

        // The image request is posted to the icon's message queue, so it runs on the UI thread
        // after this bind returns. The lambda captures this bind's data and holder, so the load
        // goes into this holder's icon.
        holder.icon.post(() -> ImageLoader2.with(mContext).asDrawable().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate().into(holder.icon));


        // Starts empty so that an unmatched mTit clears any label a recycled row was still
        // showing.
        String name = "";
        switch (mTit) {
            case 1:
                name = "抽卡";
                break;
            case 2:
                name = "数值";
                break;
            case 3:
                name = "记账";
                break;
        }

        holder.tips_tit.setText(name);
        holder.name.setText(data.getGamename());

    }


    /**
     * Looks up the child views once, when the holder is built, and every later bind reuses these
     * references.
     */
    public class ViewHolder extends CachedViewHolder {

        private final View view_bg;
        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView tips_tit;

        public ViewHolder(View itemView) {
            super(itemView);
            view_bg = findViewById(R.id.view_bg);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            tips_tit = findViewById(R.id.tips_tit);
        }
    }
}
