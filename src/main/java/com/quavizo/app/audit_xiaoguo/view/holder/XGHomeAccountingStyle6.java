/*
 * Binds a pair of DataBean items, taken from one Accounting6TwoXGVo, into a two-cell row. Each
 * cell shows a picture, a game name, and the long and short labels chosen by mTit. The second cell
 * is shown only when the pair has a second item; otherwise it is made invisible, which keeps its
 * space in the layout. Tapping a cell stores mTit as that item's jump type and hands the item to
 * the OyHomeClick callback, tagged with this class's simple name.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.Accounting6TwoXGVo;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGHomeAccountingStyle6 extends BaseItemHolder<Accounting6TwoXGVo, XGHomeAccountingStyle6.ViewHolder> {
    /**
     * Receives the cell taps. When it is null, the tap listeners do nothing.
     */
    OyHomeClick mCall;

    private final int mTit;

    public XGHomeAccountingStyle6(Context context, int mTit, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
        this.mTit = mTit;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tt7;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, Accounting6TwoXGVo bean) {
        // bean1 fills the first cell and is dereferenced without a check, while bean2 is checked
        // for null further down.
        DataBean data = bean.getBean1();
        DataBean data2 = bean.getBean2();

        // The first cell's image load is posted to its icon view, so it runs after the bind with
        // the captured first item.
        holder.icon.post(() -> ImageLoader2.with(mContext).asDrawable().load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate().into(holder.icon));


        // The labels are computed once and reused for both cells, so both cells always show the
        // same title pair.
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
        holder.name.setText(data.getGamename());
        holder.tips_tit.setText(shortName);

        // With a second item present, the second cell gets its own image, its own game name and
        // the shared labels, and is made visible again in case a recycled row had hidden it.
        if (data2 != null){
            holder.icon2.post(() -> ImageLoader2.with(mContext).asDrawable().load(data2.getPic()).placeholder(R.mipmap.img_placeholder_v_2).dontAnimate().into(holder.icon2));


            holder.tips2.setText(name);
            holder.name2.setText(data2.getGamename());
            holder.tips_tit2.setText(shortName);
            holder.cl_view2.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE, so the hidden second cell keeps its space in the layout.
            holder.cl_view2.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on every bind, so a recycled row always reports the item it was
        // bound to most recently.
        holder.cl_view1.setOnClickListener((View v) ->{
            if (mCall != null) {
                // The jump type is set to mTit on the item itself just before the callback, so the
                // receiver reads the selector from the item it is handed.
                data.setJump_type(mTit);
                mCall.onClickCall(getClass().getSimpleName(),data);
            }
        });
        holder.cl_view2.setOnClickListener((View v) ->{
            if (mCall != null) {
                data2.setJump_type(mTit);
                mCall.onClickCall(getClass().getSimpleName(),data2);
            }
        });

    }


    /**
     * Looks up both cells' views once per holder; the fields ending in 2 belong to the second
     * cell.
     */
    public class ViewHolder extends CachedViewHolder {

        private final View view_bg;
        private final ShapeableImageView icon, icon2;
        private final TextView name, name2;
        private final TextView tips, tips2;
        private final View cl_view1, cl_view2;
        private final TextView tips_tit, tips_tit2;

        public ViewHolder(View itemView) {
            super(itemView);

            view_bg = findViewById(R.id.view_bg);
            icon = findViewById(R.id.icon);
            icon2 = findViewById(R.id.icon2);
            name = findViewById(R.id.name);
            name2 = findViewById(R.id.name2);
            tips = findViewById(R.id.tips);
            tips2 = findViewById(R.id.tips2);
            cl_view1 = findViewById(R.id.cl_view1);
            cl_view2 = findViewById(R.id.cl_view2);
            tips_tit = findViewById(R.id.tips_tit);
            tips_tit2 = findViewById(R.id.tips_tit2);


        }
    }
}
