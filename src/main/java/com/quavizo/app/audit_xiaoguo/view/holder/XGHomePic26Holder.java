/*
 * Binds a list row that shows a title and up to three pictures from a Pic26XGVo, and passes
 * picture taps to an OyHomeClick. The base holder builds the row through getLayoutResId and
 * createViewHolder, then calls onBindViewHolder each time a data item is shown. The nested
 * ViewHolder looks up the title and the three image views once for each inflated view. Binding
 * fills slot i from list item i, loads each image with Glide behind a placeholder, and hides any
 * slot past the end of the list.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Pic26XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class XGHomePic26Holder extends BaseItemHolder<Pic26XGVo, XGHomePic26Holder.ViewHolder>{

    /**
     * Callback for picture taps; when it is null, the click listeners below do nothing.
     */
    OyHomeClick mCall;

    public XGHomePic26Holder(Context context, OyHomeClick mClick) {
        super(context);
        this.mCall = mClick;
    }

    @Override
    public int getLayoutResId() {
        return 2131494872;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Pic26XGVo data) {
        holder.title.setText(data.getTitleVo().getTitle());
        List<DataBean> list = data.getList();
        if (null != list) {
            // Pictures map by position. A list of 5 fills pic1 to pic3 from items 0 to 2 and
            // ignores the rest. A list of 2 goes to the next branch, which shows pic1 and pic2 and
            // sets pic3 to GONE so it takes no space.
            if (list.size() >= 3) {
                // Each Glide load is posted to the image view's message queue, so it runs on the
                // UI thread after this bind returns. By then the setVisibility calls below have
                // already been applied.
                holder.pic1.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(0).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic1));

                holder.pic2.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(1).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic2));

                holder.pic3.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(2).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic3));

                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                holder.pic3.setVisibility(View.VISIBLE);
            } else if (list.size() == 2) {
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
                holder.pic3.setVisibility(View.GONE);
            } else if (list.size() == 1) {
                holder.pic1.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(0).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic1));
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
            } else {
                // An empty list hides all three slots, the same way the null-list branch does.
                holder.pic1.setVisibility(View.GONE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
            }
        } else {
            holder.pic1.setVisibility(View.GONE);
            holder.pic2.setVisibility(View.GONE);
            holder.pic3.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, whatever the list length. Each one reads data.getList()
        // at tap time and passes this holder's simple class name and the item at the slot's fixed
        // index (0, 1 or 2) to the callback.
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
        holder.pic3.setOnClickListener(v -> {
            if (null != mCall) {
                DataBean clickedBean = data.getList().get(2);
                mCall.onClickCall(getClass().getSimpleName(), clickedBean);
            }
        });
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing
     * XGHomePic26Holder.
     */
    public class ViewHolder extends CachedViewHolder {

        private final TextView title;
        // 3张图片
        private final ImageView pic1;
        private final ImageView pic2;
        private final ImageView pic3;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once for each inflated row and kept in final fields, so
            // rebinding a recycled row reuses them.
            title = findViewById(R.id.title);

            pic1 = findViewById(R.id.pic1);
            pic2 = findViewById(R.id.pic2);
            pic3 = findViewById(R.id.pic3);
        }

    }

}
