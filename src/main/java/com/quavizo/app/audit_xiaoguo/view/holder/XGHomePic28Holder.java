/*
 * Binds a row that shows a Pic28XGVo's title and up to four pictures, and passes taps on any
 * picture to an optional OyHomeClick. The base holder gets the layout from getLayoutResId, builds
 * the nested ViewHolder through createViewHolder, and then calls onBindViewHolder for each item
 * shown. For a non-null list, slot i shows list item i. The number of visible slots equals the
 * list size capped at four, and the other slots are set to GONE. Pictures load through Glide as
 * center-cropped bitmaps with a shared placeholder.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Pic28XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;

import java.util.List;

import com.bumptech.glide.Glide;

public class XGHomePic28Holder extends BaseItemHolder<Pic28XGVo, XGHomePic28Holder.ViewHolder>{

    /**
     * Tap callback; when it is null, the listeners do nothing.
     */
    OyHomeClick mCall;

    public XGHomePic28Holder(Context context, OyHomeClick mClick) {
        super(context);
        this.mCall = mClick;
    }

    @Override
    public int getLayoutResId() {
        return 2131494874;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Pic28XGVo data) {
        holder.title.setText(data.getTitleVo().getTitle());
        List<DataBean> list = data.getList();
        if (null != list) {
            // Branches run from the most items to the fewest. A list of 6 shows items 0 to 3 and
            // drops items 4 and 5. A list of 3 falls through to the next branch.
            if (list.size() >= 4) {
                // Each load is posted to the image view's queue, so it runs on the UI thread after
                // this bind returns and after the setVisibility calls below.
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
                holder.pic4.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(3).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic4));

                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                holder.pic3.setVisibility(View.VISIBLE);
                holder.pic4.setVisibility(View.VISIBLE);
            } else if (list.size() == 3) {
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
                holder.pic4.setVisibility(View.GONE);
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
                holder.pic4.setVisibility(View.GONE);
            } else if (list.size() == 1) {
                holder.pic1.post(() -> Glide.with(mContext)
                        .asBitmap().load(list.get(0).getPic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .centerCrop().into(holder.pic1));
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
                holder.pic4.setVisibility(View.GONE);
            } else {
                holder.pic1.setVisibility(View.GONE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
                holder.pic4.setVisibility(View.GONE);
            }
        }
        // Listeners are attached on every bind, whatever the list size. Each reads data.getList()
        // at tap time and sends this holder's simple class name with the item at the slot's fixed
        // index.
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
        // pic4 reports list item 3, the last of the four fixed indexes 0 to 3.
        holder.pic4.setOnClickListener(v -> {
            if (null != mCall) {
                DataBean clickedBean = data.getList().get(3);
                mCall.onClickCall(getClass().getSimpleName(), clickedBean);
            }
        });
    }

    /**
     * Non-static inner class that caches the title and the four picture views for one inflated
     * row.
     */
    public class ViewHolder extends CachedViewHolder {

        private final TextView title;
        // 4张图片
        private final ImageView pic1;
        private final ImageView pic2;
        private final ImageView pic3;
        private final ImageView pic4;

        public ViewHolder(View itemView) {
            super(itemView);
            title = findViewById(R.id.title);

            // Lookups happen once per inflated row, so rebinding a recycled row reuses these
            // views.
            pic1 = findViewById(R.id.pic1);
            pic2 = findViewById(R.id.pic2);
            pic3 = findViewById(R.id.pic3);
            pic4 = findViewById(R.id.pic4);
        }

    }

}
