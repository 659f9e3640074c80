package com.quavizo.app.audit_xiaoguo.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.quavizo.app.R;
import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.holder.BImageHolder;

import java.util.List;

import image.ImageLoader2;

/**
 * Banner of the OyBannerHolder rows: one picture per page; a tap goes to the row's OyHomeClick.
 */
public class BImageAdapter extends BannerAdapter<DataBean, BImageHolder> {
    OyHomeClick mCall;

    public BImageAdapter(List<DataBean> datas, OyHomeClick mCall) {
        super(datas);
        this.mCall = mCall;
    }

    @Override
    public void onBindView(BImageHolder holder, DataBean data, int position, int size) {
        ImageLoader2.with(holder.imageView).load(data.getPic())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            if (mCall != null) {
                mCall.onClickCall(BImageAdapter.this.getClass().getSimpleName(), data);
            }
        });
    }

    @Override
    public BImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_banner_image, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BImageHolder(view);
    }
}
