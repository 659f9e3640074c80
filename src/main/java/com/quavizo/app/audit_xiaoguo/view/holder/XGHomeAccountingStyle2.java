/*
 * Binds one DataBean into a row showing its picture, game name and usage count, plus two labels
 * chosen by mTit: a long title and a short tag. BaseItemHolder supplies the inflate, create and
 * bind sequence. This binder has no position-based colouring and takes no click callback, so a
 * row's appearance depends only on mTit and the bound data.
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

public class XGHomeAccountingStyle2 extends BaseItemHolder<DataBean, XGHomeAccountingStyle2.ViewHolder> {

    /**
     * Chooses the pair of labels for every row this binder draws. Only 1, 2 and 3 map to text.
     */
    private final int mTit;

    public XGHomeAccountingStyle2(Context context, int mTit) {
        super(context);
        this.mTit = mTit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tt3;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, DataBean data) {


        // Posted to the icon's queue, so the load starts after binding returns. The placeholder
        // resource is named on the request for the icon.
        holder.icon.post(() -> ImageLoader2.with(mContext).asDrawable().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate().into(holder.icon));


        // Both labels default to empty, so any mTit other than 1 to 3 blanks both views instead of
        // keeping a recycled row's text.
        String name = "";
        String shortName = "";
        switch (mTit) {
            case 1:
                name = "抽卡模拟器";
                shortName = "抽卡";
                break;
            case 2:
                name = "数值伤害模拟器";
                shortName = "数值";
                break;
            case 3:
                name = "记账单";
                shortName = "记账";
                break;
        }

        holder.tips.setText(name);
        holder.tips_tit.setText(shortName);
        holder.name.setText(data.getGamename());
        // A present usage count is concatenated with a fixed suffix; a missing one leaves the row blank.
        holder.join.setText(data.getJoin_count() == null ? "" : data.getJoin_count()+ "使用过");

    }


    /**
     * Resolves the child views once per holder, so repeated binds only set content. The tips view
     * gets the long title and tips_tit gets the short tag.
     */
    public class ViewHolder extends CachedViewHolder {

        private final View view_bg;
        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView tips;
        private final View cl_view1;
        private final TextView join;
        private final TextView tips_tit;

        public ViewHolder(View itemView) {
            super(itemView);

            view_bg = findViewById(R.id.view_bg);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            tips = findViewById(R.id.tips);
            cl_view1 = findViewById(R.id.cl_view1);
            join = findViewById(R.id.join);
            tips_tit = findViewById(R.id.tips_tit);


        }
    }
}
