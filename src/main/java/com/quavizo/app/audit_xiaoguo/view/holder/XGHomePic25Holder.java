/*
 * Binds a home-feed item as a title above up to five pictures taken in order from the item's list.
 * onBindViewHolder sets the title, then queues a Glide bitmap load on each view that has an entry
 * and makes it visible, and hides the views beyond the list size. Each picture gets a click
 * listener that passes the entry at its own index, with this holder's simple class name, to the
 * callback from the constructor. Image loads run later from posted runnables, while visibility and
 * listeners change during the bind itself.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Pic25XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * @Description 首页混合样式(最多5张图的排版)
 */
public class XGHomePic25Holder extends BaseItemHolder<Pic25XGVo, XGHomePic25Holder.ViewHolder> {
    /**
     * Optional click callback; every listener checks it for null, so a null callback makes the
     * pictures ignore taps.
     */
    OyHomeClick mCall;

    public XGHomePic25Holder(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_pic25_xg;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * There is one branch per list size. One to five items show that many pictures in order, more
     * than five show only the first five, and zero or a null list hides all pictures. The title is
     * set whatever the list holds.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, Pic25XGVo xgHomeMultiTypeBean) {
        // getTitleVo() must return a non-null value, because it is used before any check on the
        // list.
        holder.title.setText(xgHomeMultiTypeBean.getTitleVo().getTitle());
        List<DataBean> list = xgHomeMultiTypeBean.getList();
        if (list != null) {
            if (list.size() >= 5) { //大于等于5个数据,展示5张图
                // post queues the load on the view's message queue, so it runs on the UI thread
                // after this bind returns rather than inside it. The lambda reads list.get(0) only
                // when the runnable runs.
                holder.pic1.post(() -> {
                    // asBitmap decodes a static bitmap, so an animated source shows a single
                    // frame; dontAnimate turns off the fade from placeholder to image.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(0).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic1);
                });
                holder.pic2.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(1).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic2);
                });
                holder.pic3.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(2).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic3);
                });
                holder.pic4.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(3).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic4);
                });
                // pic5 takes entry 4; entries from index 5 on are never read by this branch.
                holder.pic5.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(4).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic5);
                });
                // These visibility changes take effect at once, while the five image loads start
                // only when the posted runnables run.
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                holder.pic3.setVisibility(View.VISIBLE);
                holder.pic4.setVisibility(View.VISIBLE);
                holder.pic5.setVisibility(View.VISIBLE);

            } else if (list.size() == 4) {  //4个数据,展示4张图
                // Four entries: the same bitmap loads as the five-picture branch for indexes 0 to
                // 3, with the same placeholder and no fade.
                holder.pic1.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(0).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic1);
                });
                holder.pic2.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(1).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic2);
                });
                holder.pic3.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(2).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic3);
                });
                holder.pic4.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(3).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic4);
                });
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                holder.pic3.setVisibility(View.VISIBLE);
                holder.pic4.setVisibility(View.VISIBLE);
                // Hiding pic5 keeps its listener, which reads index 4, from running with only four
                // entries, since a GONE view receives no clicks.
                holder.pic5.setVisibility(View.GONE);
            } else if (list.size() == 3) {  //3个数据,展示3张图

                // Three entries: pic1 to pic3 load indexes 0 to 2 the same way.
                holder.pic1.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(0).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic1);
                });
                holder.pic2.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(1).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic2);
                });
                holder.pic3.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(2).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic3);
                });
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                holder.pic3.setVisibility(View.VISIBLE);
                // pic4 and pic5 are hidden, so their listeners for indexes 3 and 4 cannot run.
                holder.pic4.setVisibility(View.GONE);
                holder.pic5.setVisibility(View.GONE);
            } else if (list.size() == 2) {  //2个数据,展示2张图
                // Two entries: only pic1 and pic2 are loaded, from indexes 0 and 1.
                holder.pic1.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(0).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic1);
                });
                holder.pic2.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(1).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic2);
                });
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                // The three hidden views cover indexes 2 to 4, which a two-entry list does not
                // have.
                holder.pic3.setVisibility(View.GONE);
                holder.pic4.setVisibility(View.GONE);
                holder.pic5.setVisibility(View.GONE);
            } else if (list.size() == 1) {  //1个数据,展示1的排版
                // One entry goes into pic1 like in the other branches; the size of pic1 is left as
                // the layout defines it, and only the image and visibility change.
                holder.pic1.post(() -> {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(list.get(0).getPic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .dontAnimate()
                            .into(holder.pic1);
                });
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
                holder.pic4.setVisibility(View.GONE);
                holder.pic5.setVisibility(View.GONE);
            } else {    //data为空隐藏View
                // An empty list hides all five pictures, but the title set above stays as it is.
                holder.pic1.setVisibility(View.GONE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
                holder.pic4.setVisibility(View.GONE);
                holder.pic5.setVisibility(View.GONE);
            }
        } else {
            // A null list is handled the same as an empty one, and no load is queued.
            holder.pic1.setVisibility(View.GONE);
            holder.pic2.setVisibility(View.GONE);
            holder.pic3.setVisibility(View.GONE);
            holder.pic4.setVisibility(View.GONE);
            holder.pic5.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind, replacing the previous ones, and fetch the list
        // through the getter again at tap time. A tap therefore uses the entry the item holds at
        // that moment, at the view's fixed index.
        holder.pic1.setOnClickListener((v)->{
            if(mCall!=null){
                DataBean bean = xgHomeMultiTypeBean.getList().get(0);
                mCall.onClickCall(this.getClass().getSimpleName(),bean);
            }
        });
        holder.pic2.setOnClickListener((v)->{
            if(mCall!=null){
                DataBean bean = xgHomeMultiTypeBean.getList().get(1);
                mCall.onClickCall(this.getClass().getSimpleName(),bean);
            }
        });
        holder.pic3.setOnClickListener((v)->{
            if(mCall!=null){
                DataBean bean = xgHomeMultiTypeBean.getList().get(2);
                mCall.onClickCall(this.getClass().getSimpleName(),bean);
            }
        });
        holder.pic4.setOnClickListener((v)->{
            if(mCall!=null){
                DataBean bean = xgHomeMultiTypeBean.getList().get(3);
                mCall.onClickCall(this.getClass().getSimpleName(),bean);
            }
        });
        // Index 4 is read only while pic5 is visible, which the branches above allow only with
        // five or more entries.
        holder.pic5.setOnClickListener((v)->{
            if(mCall!=null){
                DataBean bean = xgHomeMultiTypeBean.getList().get(4);
                mCall.onClickCall(this.getClass().getSimpleName(),bean);
            }
        });
    }

    /**
     * Holds the title and the five picture views, each found once by id when the holder is
     * created.
     */
    public class ViewHolder extends CachedViewHolder {
        private final TextView title;
        private final ImageView pic1;
        private final ImageView pic2;
        private final ImageView pic3;
        private final ImageView pic4;
        private final ImageView pic5;

        public ViewHolder(View itemView) {
            super(itemView);
            title = findViewById(com.mobile.auth.R.id.title);
            pic1 = findViewById(R.id.pic1);
            pic2 = findViewById(R.id.pic2);
            pic3 = findViewById(R.id.pic3);
            pic4 = findViewById(R.id.pic4);
            pic5 = findViewById(R.id.pic5);
        }
    }
}
