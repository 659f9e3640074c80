/*
 * Binds a home-feed item as two pictures side by side above a four-column grid that holds the rest
 * of the list. onBindViewHolder first sizes both pictures from the screen width, then picks what
 * to show from the list size. It loads the two pictures through ImageLoader2 and, for three or
 * more items, builds a fresh grid adapter for the items from the third on. Clicks on the pictures
 * and on grid cells report the tapped entry and this holder's simple class name to the callback
 * passed in.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.Pic20XGVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.List;

import image.ImageLoader2;

import app.util.DensityUtils;

/**
 * @Description 首页混合样式(2+多的排版)
 */
public class XGHomePic20Holder extends BaseItemHolder<Pic20XGVo, XGHomePic20Holder.ViewHolder> {
    /**
     * Optional click callback; every listener checks it for null before use.
     */
    OyHomeClick mCall;

    public XGHomePic20Holder(Context context, OyHomeClick mCall) {
        super(context);
        this.mCall = mCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_pic20_xg;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Pic20XGVo xgHomeMultiTypeBean) {
        // Sizing happens before the list is checked, so both pictures get the same size on every
        // bind whatever the list holds.
        ViewGroup.LayoutParams params1=holder.pic1.getLayoutParams();
        ViewGroup.LayoutParams params2=holder.pic2.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        // Each picture takes half the screen width left after 40 dp, and its height keeps an
        // 82:168 ratio. At 1080 px and density 3: (1080 - 120) / 2 = 480 px wide and 480 * 82 /
        // 168 = 234 px high after integer division; multiplying before dividing keeps the loss
        // below one pixel.
        int width=(screenWidth-DensityUtils.dp2px(mContext,40))/2;
        params1.width=width;
        params1.height=width*82/168;
        params2.width=width;
        params2.height=width*82/168;
        List<DataBean> list = xgHomeMultiTypeBean.getList();
        if (list != null) {
            if (list.size() >= 3) { //大于等于3个数据,展示2+多的排版
                ImageLoader2.display(mContext, list.get(0).getPic(), holder.pic1);
                ImageLoader2.display(mContext, list.get(1).getPic(), holder.pic2);
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are made on each bind, so the grid never keeps
                // cells from a previous item. With four columns, five extra items fill one full
                // row and one cell of the next.
                holder.recycler.setLayoutManager(new GridLayoutManager(mContext,4));
                MultiTypeAdapter mAdapter = new MultiTypeAdapter.Builder<>()
                        .register(DataBean.class,new XGHomePicStyle17(mContext))
                        .build()
                        .bindFragment(R.id.tag_fragment,this._mFragment);
                // subList is a view over the item's list starting at index 2, so grid position 0
                // is list entry 2. For 7 items the grid holds entries 2 to 6.
                List<DataBean> beanList = list.subList(2, list.size());
                holder.recycler.setAdapter(mAdapter);
                mAdapter.addAllData(beanList);
                // Position indexes beanList, not the full list, so position p maps to entry p + 2
                // of the item's list.
                mAdapter.setOnItemClickListener((itemView, position, itemData) -> {
                    if(mCall!=null){
                        DataBean bean = beanList.get(position);
                        mCall.onClickCall(this.getClass().getSimpleName(),bean);
                    }
                });
                holder.recycler.setVisibility(View.VISIBLE);
            } else if (list.size() == 2) {  //2个数据,只展示2张图
                // Nothing lies past the second item, so the grid is hidden.
                holder.recycler.setVisibility(View.GONE);
                ImageLoader2.display(mContext, list.get(0).getPic(), holder.pic1);
                ImageLoader2.display(mContext, list.get(1).getPic(), holder.pic2);
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.VISIBLE);
            } else if (list.size() == 1) {  //1个数据,展示1的排版
                holder.recycler.setVisibility(View.GONE);
                // Only pic1 shows; pic2 is hidden but keeps the size set above.
                ImageLoader2.display(mContext, list.get(0).getPic(), holder.pic1);
                holder.pic1.setVisibility(View.VISIBLE);
                holder.pic2.setVisibility(View.GONE);
            } else {    //data为空隐藏View
                holder.recycler.setVisibility(View.GONE);
                holder.pic1.setVisibility(View.GONE);
                holder.pic2.setVisibility(View.GONE);
            }
        } else {
            holder.recycler.setVisibility(View.GONE);
            holder.pic1.setVisibility(View.GONE);
            holder.pic2.setVisibility(View.GONE);
        }

        // Listeners read the list at tap time by fixed index, and a hidden picture gets no clicks,
        // so index 1 is read only when pic2 is shown.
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
    }


    /**
     * Holds the two picture views and the grid, found once by id when the holder is created.
     */
    public class ViewHolder extends CachedViewHolder {
        private final ImageView pic1;
        private final ImageView pic2;
        private final RecyclerView recycler;

        public ViewHolder(View itemView) {
            super(itemView);
            pic1 = findViewById(R.id.pic1);
            pic2 = findViewById(R.id.pic2);
            recycler = findViewById(R.id.recycler);
        }
    }
}
