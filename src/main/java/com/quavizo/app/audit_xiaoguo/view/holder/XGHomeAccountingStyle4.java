/*
 * Binds one DataBean into a row showing its picture, its game name, a single long title chosen by
 * mTit, and a usage-count line. Its layout also has a bg_image view. Once BaseItemHolder has
 * inflated the layout and built the holder, the bind reaches the views only through the holder's
 * cached fields.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGHomeAccountingStyle4 extends BaseItemHolder<DataBean, XGHomeAccountingStyle4.ViewHolder> {

    /**
     * Picks the title text for every row. Only 1, 2 and 3 produce a title.
     */
    private final int mTit;

    public XGHomeAccountingStyle4(Context context, int mTit) {
        super(context);
        this.mTit = mTit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tt5;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, DataBean data) {



        // The image load is queued on the icon view rather than run inline, and the request names
        // the placeholder resource for the icon.
        holder.icon.post(() -> ImageLoader2.with(mContext).asDrawable().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate().into(holder.icon));


        // The empty default means an unmatched mTit clears the title on a recycled row.
        String name = "";
        switch (mTit) {
            case 1:
                name = "抽卡模拟器";
                break;
            case 2:
                name = "数值伤害模拟器";
                break;
            case 3:
                name = "记账单";
                break;
        }

        holder.tips.setText(name);
        holder.name.setText(data.getGamename());
        // A present usage count is concatenated with a fixed suffix; a missing one leaves the row blank.
        holder.join.setText(data.getJoin_count() == null ? "" : data.getJoin_count()+ "使用过");


    }


    /**
     * Holds the looked-up child views so that each bind skips searching the layout.
     */
    public class ViewHolder extends CachedViewHolder {

        private final View view_bg;
        private final ImageView bg_image;
        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView tips;
        private final View cl_view1;
        private final TextView join;

        public ViewHolder(View itemView) {
            super(itemView);

            view_bg = findViewById(R.id.view_bg);
            bg_image = findViewById(R.id.bg_image);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            tips = findViewById(R.id.tips);
            cl_view1 = findViewById(R.id.cl_view1);
            join = findViewById(R.id.join);


        }
    }
}
