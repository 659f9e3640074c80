/*
 * Binds a home-feed item that holds a list of pictures into a row of up to three image views, and
 * picks from the list size how many to show and how the first one is sized. getLayoutResId and
 * createViewHolder supply the item layout and the view references, and onBindViewHolder then loads
 * images, sets visibility and attaches click listeners. For a single picture the first view is
 * resized from the loaded image, so its final height is known only once the load finishes. Every
 * click hands the tapped list entry and this holder's simple class name to the callback passed to
 * the constructor.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Pic18XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import image.ImageLoader2;

import app.util.DensityUtils;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;

/**
 * @Description 首页混合样式(1+2的排版)
 */
public class XGHomePic18Holder extends BaseItemHolder<Pic18XGVo,XGHomePic18Holder.ViewHolder> {
    /**
     * Click callback from the constructor; it may be null, and then taps on the pictures do
     * nothing because every listener checks it first.
     */
    OyHomeClick mCall;

    public XGHomePic18Holder(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_pic18_xg;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Picks the layout from the list size. Three or more items show the first three pictures, and
     * anything past the third is ignored. Two items show two pictures, one item shows a single
     * full-width picture, and zero or a null list hides all three.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, Pic18XGVo xgHomeMultiTypeBean) {
        List<DataBean> list = xgHomeMultiTypeBean.getList();
        if (list != null) {
            if (list.size() >= 3) { //大于等于3个数据,展示1+2的排版

                // The cast requires pic1's parent to be a LinearLayout. Width 0 with weight 1 lets
                // pic1 share the row's spare width by weight, and the fixed 177 dp height (531 px
                // at density 3) replaces any full-width size left on this holder by an earlier
                // single-picture bind.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.pic1.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight=1;
                layoutParams.height = DensityUtils.dp2px(mContext,177);
                holder.pic1.setLayoutParams(layoutParams);
                ImageLoader2.display(mContext,list.get(0).getPic(),holder.pic1);
                ImageLoader2.display(mContext,list.get(1).getPic(),holder.pic2);
                ImageLoader2.display(mContext,list.get(2).getPic(),holder.pic3);
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                holder.pic3.setVisibility(View.VISIBLE);

            } else if (list.size() == 2) {  //2个数据,展示1+1的排版
                // Same sizing as the three-picture case, reset here too so that a bind after a
                // single-picture bind does not keep the old full width and computed height.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.pic1.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight=1;
                layoutParams.height = DensityUtils.dp2px(mContext,177);
                holder.pic1.setLayoutParams(layoutParams);
                ImageLoader2.display(mContext,list.get(0).getPic(),holder.pic1);
                ImageLoader2.display(mContext,list.get(1).getPic(),holder.pic2);
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                // Hiding pic3 matters because its listener reads index 2, which a two-item list
                // lacks, and a GONE view receives no clicks.
                holder.pic3.setVisibility(View.GONE);
            }else if (list.size() == 1) {  //1个数据,按原图比例铺满屏幕宽度
                // Glide is called directly instead of ImageLoader2 so that a listener can resize
                // pic1 to the image's aspect ratio once the drawable arrives; the placeholder
                // shows until then.
                Glide.with(mContext)
                        .load(list.get(0).getPic())
                        .placeholder(R.mipmap.ic_placeholder)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves the failure unconsumed, so Glide carries
                                // on with its normal failure handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // 获取图片的原始宽高
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                // A drawable without an intrinsic size reports -1, and the check
                                // below then skips resizing, so pic1 keeps its current layout
                                // size.
                                int intrinsicHeight = resource.getIntrinsicHeight();

                                // 判断是否获取到了尺寸信息
                                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                                    // 根据屏幕宽度和原始比例计算目标高度
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.pic1.getLayoutParams();
                                    // The target width is the display width in pixels from the
                                    // resources, whatever width the parent itself has.
                                    int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
                                    layoutParams.width = screenWidth;
                                    // Scale that maps the image width onto the screen width. For a
                                    // 1080 px screen and a 720 x 960 image, ratio is 1.5 and
                                    // targetHeight is (int) (960 * 1.5) = 1440; fractional heights
                                    // are truncated.
                                    float ratio = (float) screenWidth / intrinsicWidth;
                                    int targetHeight = (int) (intrinsicHeight * ratio);

                                    layoutParams.height=targetHeight;
                                    // Assigning the params back requests a new layout so that the
                                    // computed height takes effect.
                                    holder.pic1.setLayoutParams(layoutParams);
                                }
                                // False lets Glide go on to set the drawable into pic1; true would
                                // skip that step.
                                return false;
                            }
                        })
                        .into(holder.pic1);
                // Visibility is set at once, before the asynchronous load completes.
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
            } else {    //data为空隐藏View
                holder.pic1.setVisibility(View.GONE);
                holder.pic2.setVisibility(View.GONE);
                holder.pic3.setVisibility(View.GONE);
            }
        } else {
            holder.pic1.setVisibility(View.GONE);
            holder.pic2.setVisibility(View.GONE);
            holder.pic3.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and read the list again at tap time, each at its
        // view's fixed index; hidden views get no clicks, so an index is read only while its view
        // is shown.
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
    }

    /**
     * Holds the three picture views, looked up once by id when the holder is created.
     */
    public class ViewHolder extends CachedViewHolder {
        private final ImageView pic1;
        private final ImageView pic2;
        private final ImageView pic3;

        public ViewHolder(View itemView) {
            super(itemView);
            pic1 = findViewById(R.id.pic1);
            pic2 = findViewById(R.id.pic2);
            pic3 = findViewById(R.id.pic3);
        }


    }
}
