/*
 * Binds a row with a title and up to two pictures from a Pic27XGVo, and passes picture taps to an
 * optional OyHomeClick. The base holder inflates the layout named by getLayoutResId, wraps it
 * through createViewHolder, and calls onBindViewHolder for each item. Slot i takes list item i,
 * loaded by Glide as a center-cropped bitmap behind a placeholder.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Pic27XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class XGHomePic27Holder extends BaseItemHolder<Pic27XGVo, XGHomePic27Holder.ViewHolder>{

    /**
     * Tap callback; when it is null, taps are ignored.
     */
    OyHomeClick mCall;

    public XGHomePic27Holder(Context context, OyHomeClick mClick) {
        super(context);
        this.mCall = mClick;
    }

    @Override
    public int getLayoutResId() {
        return 2131494873;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Pic27XGVo data) {
        holder.title.setText(data.getTitleVo().getTitle());
        List<DataBean> list = data.getList();
        if (null != list) {
            // A list of 2 or more fills both slots from items 0 and 1, and any later items are not
            // shown. A list of 1 shows pic1 and sets pic2 to GONE. An empty list hides both slots.
            if (list.size() >= 2) {
                // Posting defers the Glide load to this view's UI-thread queue, so it starts after
                // the bind finishes and after the visibility calls in this branch.
                holder.pic1.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(0).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic1));
                holder.pic2.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(1).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic2));

                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
            } else if (list.size() == 1) {
                holder.pic1.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(0).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic1));
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.GONE);
            } else {
                holder.pic1.setVisibility(View.GONE);
                holder.pic2.setVisibility(View.GONE);
            }
        }
        // A tap on pic1 or pic2 reports this holder's simple class name and the list item at index
        // 0 or 1, read from data at tap time. Nothing is sent while mCall is null.
        holder.pic1.setOnClickListener(v -> {
            if (null != mCall) {
                DataBean clickedBean = data.getList().get(0);
                mCall.onClickCall(getClass().getSimpleName(), clickedBean);
            }
        });
        holder.pic2.setOnClickListener(v -> {
            if (null != mCall) {
                DataBean clickedBean = data.getList().get(1);
                mCall.onClickCall(getClass().getSimpleName(), clickedBean);
            }
        });
    }

    /**
     * Inner class that holds the row's title and the two picture views for reuse across binds.
     */
    public class ViewHolder extends CachedViewHolder {

        private final TextView title;
        // 2张图片
        private final ImageView pic1;
        private final ImageView pic2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is found once per inflated row, not on every bind.
            title = findViewById(R.id.title);

            pic1 = findViewById(R.id.pic1);
            pic2 = findViewById(R.id.pic2);
        }

    }

}
