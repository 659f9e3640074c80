/*
 * Binds a home-page section as a three-column grid of image items. On each bind it builds a new
 * MultiTypeAdapter in which ImageDataItemBinder renders MainHomePageDataVo.ImageDataBean entries,
 * and it attaches the host fragment as tags under two view ids. It then sets the section's data
 * list as the adapter's items.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import app.home.model.DateHolder11;

public class HomeImageGridHolder extends AppJumpAdapter<DateHolder11, HomeImageGridHolder.ImageGridViewHolder> {

    public HomeImageGridHolder(Context context) {
        super(context);
    }

    @Override
    public ImageGridViewHolder createViewHolder(View view) {
        return new ImageGridViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ImageGridViewHolder holder, DateHolder11 dateHolder) {
        MainHomePageDataVo.DateBean date = dateHolder.getDateBean();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        holder.imageList.setLayoutManager(layoutManager);
        // Only ImageDataBean is registered with the adapter, so the section's list is expected to
        // hold that type. The fragment is stored under the tv_recharge and tv_withdraw keys
        // through setTag.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter.Builder<>()
                .register(MainHomePageDataVo.ImageDataBean.class, new ImageDataItemBinder(mContext))
                .build()
                .setTag(R.id.tv_recharge,_mFragment)
                .setTag(R.id.tv_withdraw,_mFragment);
        holder.imageList.setAdapter(multiTypeAdapter);
        // The data is set after the adapter is attached to the RecyclerView, replacing whatever
        // items this recycled holder showed before.
        multiTypeAdapter.setDatas(date.getData());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_image_grid_2;
    }


    public class ImageGridViewHolder extends CachedViewHolder{

        private RecyclerView imageList;

        public ImageGridViewHolder(final View view) {
            super(view);

            imageList = (RecyclerView) findViewById(R.id.recyclerView);
        }
    }
}
