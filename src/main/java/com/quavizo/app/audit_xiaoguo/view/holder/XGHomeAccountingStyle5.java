/*
 * Binds one DataBean into a row showing its picture, its game name, a short tag chosen by mTit,
 * and a usage count. It uses the same BaseItemHolder sequence as the other styles: the layout is
 * inflated, the holder caches the child views, and onBindViewHolder fills them for each row.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGHomeAccountingStyle5 extends BaseItemHolder<DataBean, XGHomeAccountingStyle5.ViewHolder> {

    /**
     * Picks the short tag for every row. Only 1, 2 and 3 produce text.
     */
    private final int mTit;

    public XGHomeAccountingStyle5(Context context, int mTit) {
        super(context);
        this.mTit = mTit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tt6;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, DataBean data) {



        // Posted to the icon's queue, so the load runs after this bind returns, using this bind's
        // captured data and holder.
        holder.icon.post(() -> ImageLoader2.with(mContext).asDrawable().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate().into(holder.icon));


        // Defaults to empty, so an unknown mTit blanks the tag on a reused row.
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

        // A null count shows the bare text "0". Any other count is followed by the fixed suffix,
        // so a count of 12 displays as "12使用过".
        holder.join.setText(data.getJoin_count() == null?"0":data.getJoin_count()+ "使用过");


    }


    /**
     * Child views are resolved once per holder and reused on every bind.
     */
    public class ViewHolder extends CachedViewHolder {

        private final View view_bg;
        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView tips_tit;
        private final View cl_view1;
        private final TextView join;

        public ViewHolder(View itemView) {
            super(itemView);

            view_bg = findViewById(R.id.view_bg);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            tips_tit = findViewById(R.id.tips_tit);
            cl_view1 = findViewById(R.id.cl_view1);
            join = findViewById(R.id.join);


        }
    }
}
