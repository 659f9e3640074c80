/*
 * Shows DataBean video items as banner pages, each with a cover image, a formatted play count and
 * a game name. A tap marks the bean with style 4 and passes it to an OyHomeClick callback. The
 * banner base class holds the items in mDatas, and updateData refills them. onCreateHolder
 * inflates one full-size page and onBindView fills it per item.
 */
package com.quavizo.app.audit_xiaoguo.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.shenqi.R;
import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.holder.XWBImage29Holder;
import com.quavizo.app.utils.DateUtils;

import java.util.List;

import image.ImageLoader2;

public class XGBVideo29Adapter extends BannerAdapter<DataBean, XWBImage29Holder> {
    /**
     * Optional; with null, taps are ignored.
     */
    OyHomeClick mCall;

    public XGBVideo29Adapter(List<DataBean> mDatas, OyHomeClick mCall) {
        super(mDatas);
        this.mCall = mCall;
    }

    /**
     * Replaces the items inside the existing list and redraws every page.
     */
    public void updateData(List<DataBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(XWBImage29Holder holder, DataBean data, int position, int size) {
        //根据需求自行获取图片到ImageView
        holder.imageView.post(() -> {
            // The image is loaded from the video URL field, not a picture field. Posting waits for
            // layout, and the decode size is half the view, so 720x1280 loads at 360x640.
            ImageLoader2.with(holder.imageView).asBitmap().load(data.getVideo_url())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .dontAnimate()
                    .override(holder.imageView.getWidth() * 5 / 10, holder.imageView.getHeight() * 5 / 10)
                    .into(holder.imageView);
        });

        // The title is written only for a positive play count; for zero or less it is cleared.
        if (data.getPlay_count() > 0) {
            holder.title.setText("" + DateUtils.formatCount(data.getPlay_count()));
        } else {
            // The title is cleared here because holders are reused, so an earlier item's count
            // would otherwise remain.
            holder.title.setText("");
        }

        // The game name is written on every bind, whatever the play count is.
        holder.game_name.setText(data.getGamename());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    // Style 4 is set on the bean before the callback, so the receiver sees it, and
                    // it stays on the bean afterward. Nothing is set when the callback is null.
                    data.setBeanStyle(4);
                    mCall.onClickCall(XGBVideo29Adapter.this.getClass().getSimpleName(), data);

                }
            }
        });
    }

    @Override
    public XWBImage29Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Full-size params make the page cover the banner.
        View view = View.inflate(parent.getContext(), 2131494843, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new XWBImage29Holder(view);
    }
}
