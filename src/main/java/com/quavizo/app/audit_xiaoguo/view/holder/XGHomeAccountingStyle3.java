/*
 * Binds one DataBean into a row showing its picture, its game name, and a long title and short tag
 * that are both chosen by mTit. It follows the same BaseItemHolder sequence as the other styles:
 * inflate getLayoutResId, build the holder, then fill it in onBindViewHolder. It differs from the
 * second style only in its layout and in leaving out the usage count.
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

public class XGHomeAccountingStyle3 extends BaseItemHolder<DataBean, XGHomeAccountingStyle3.ViewHolder> {

    /**
     * Label selector shared by every row. The values 1, 2 and 3 each pick a title pair, and
     * anything else leaves both labels empty.
     */
    private final int mTit;

    public XGHomeAccountingStyle3(Context context, int mTit) {
        super(context);
        this.mTit = mTit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tt4;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, DataBean data) {



        // Deferred with post, so the request runs on the UI thread after the bind. The lambda
        // captures this bind's data and holder.
        holder.icon.post(() -> ImageLoader2.with(mContext).asDrawable().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate().into(holder.icon));


        // The empty defaults make an unknown mTit clear both labels on a reused row.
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

    }


    /**
     * The child views are looked up once per holder. The tips view receives the long title and
     * tips_tit the short tag.
     */
    public class ViewHolder extends CachedViewHolder {

        private final View view_bg;
        private final ShapeableImageView icon;
        private final TextView name;
        private final TextView tips;
        private final View cl_view1;
        private final TextView tips_tit;

        public ViewHolder(View itemView) {
            super(itemView);

            view_bg = findViewById(R.id.view_bg);
            icon = findViewById(R.id.icon);
            name = findViewById(R.id.name);
            tips = findViewById(R.id.tips);
            cl_view1 = findViewById(R.id.cl_view1);
            tips_tit = findViewById(R.id.tips_tit);


        }
    }
}
