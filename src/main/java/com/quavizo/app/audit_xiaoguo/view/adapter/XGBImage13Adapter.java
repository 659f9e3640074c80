package com.quavizo.app.audit_xiaoguo.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.quavizo.app.R;
import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.holder.XWBImageHolder;

import java.util.List;

import image.ImageLoader2;

/**
 * Banner of the style-13 home sections: each page shows the item's background picture (the
 * holders fill bg_pic from the first picture when it is empty) and its title.
 */
public class XGBImage13Adapter extends BannerAdapter<DataBean, XWBImageHolder> {
    OyHomeClick mCall;

    public XGBImage13Adapter(List<DataBean> datas, OyHomeClick mCall) {
        super(datas);
        this.mCall = mCall;
    }

    @Override
    public void onBindView(XWBImageHolder holder, DataBean data, int position, int size) {
        holder.imageView.post(() -> {
            ImageLoader2.with(holder.imageView).asBitmap().load(data.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .dontAnimate()
                    .override(holder.imageView.getWidth() * 5 / 10, holder.imageView.getHeight() * 5 / 10)
                    .into(holder.imageView);
        });
        if (data.getTitle() != null && !data.getTitle().isEmpty()) {
            holder.title.setText(data.getTitle());
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCall != null) {
                    mCall.onClickCall(XGBImage13Adapter.this.getClass().getSimpleName(), data);
                }
            }
        });
    }

    @Override
    public XWBImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.xg_item_banner_image13, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new XWBImageHolder(view);
    }
}
