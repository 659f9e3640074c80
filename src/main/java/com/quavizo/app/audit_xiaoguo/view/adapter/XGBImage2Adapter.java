/*
 * Binds DataBean items into banner pages that show a picture and, when present, a title, and
 * forwards taps to an OyHomeClick callback. The base class stores the page data in mDatas, and
 * updateData replaces its contents. onCreateHolder inflates a full-size page layout and onBindView
 * fills it per position. Taps carry this class's simple name, so the receiver knows which banner
 * produced them.
 */
package com.quavizo.app.audit_xiaoguo.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.shenqi.R;
import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.holder.XWBImageHolder;

import java.util.List;

import image.ImageLoader2;

public class XGBImage2Adapter extends BannerAdapter<DataBean, XWBImageHolder> {
    /**
     * Optional; a null callback makes taps no-ops.
     */
    OyHomeClick mCall;
    public XGBImage2Adapter(List<DataBean> mDatas, OyHomeClick mCall) {
        super(mDatas);
        this.mCall = mCall;
    }

    /**
     * The held list is cleared and refilled in place, so the banner keeps reading the same object.
     */
    public void updateData(List<DataBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(XWBImageHolder holder, DataBean data, int position, int size) {
        //根据需求自行获取图片到ImageView
        holder.imageView.post(() -> {
            // The load waits for layout via post, so width and height are measured. Each is halved
            // for the decode size, so 600x300 loads at 300x150.
            ImageLoader2.with(holder.imageView).asBitmap().load(data.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .dontAnimate()
                    .override(holder.imageView.getWidth() * 5 / 10, holder.imageView.getHeight() * 5 / 10)
                    .into(holder.imageView);
        });
        // The label is shown only for a non-null, non-empty title and is otherwise GONE. It is
        // reset on every bind because holders are recycled.
        if (data.getTitle() != null && !data.getTitle().isEmpty()) {
            holder.title.setText(data.getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // The listener is replaced per bind so it holds this position's data.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    mCall.onClickCall(XGBImage2Adapter.this.getClass().getSimpleName(), data);

                }
            }
        });
    }

    @Override
    public XWBImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // MATCH_PARENT in both directions makes the page fill the banner.
        View view = View.inflate(parent.getContext(), 2131494841, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new XWBImageHolder(view);
    }
}
