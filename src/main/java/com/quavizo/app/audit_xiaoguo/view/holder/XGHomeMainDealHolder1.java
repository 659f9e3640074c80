/*
 * Binds a DataBean into a one-picture trade listing row. Glide loads pic1, the title shows the
 * game name, the intro is shown as plain text stripped of HTML, a fixed platform label is set, and
 * the price is shown with two decimals. The ViewHolder resolves all its views in field
 * initializers.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import com.bumptech.glide.Glide;

/**
 * 首页    交易列表
 */
public class XGHomeMainDealHolder1 extends BaseItemHolder<DataBean, XGHomeMainDealHolder1.ViewHolder> {
    public XGHomeMainDealHolder1(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return 2131494879;
    }


    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        Glide.with(mContext).load(data.getPic1()).into(holder.mIvPic1);
        holder.title.setText(data.getGamename());
        // Html.fromHtml parses the intro's markup and toString drops the styling, so "<b>Lv
        // 60</b>" shows as Lv 60.
        holder.mTvGamename.setText(Html.fromHtml(data.getIntroduce()).toString());
        holder.mTvServer.setText("安卓");
        // %.2f uses the default locale, so 12.5 shows as 12.50, or 12,50 where a comma is the
        // decimal mark. A price that is not a floating-point value would make String.format throw
        // IllegalFormatConversionException.
        holder.mTvPrice.setText(String.format("%.2f", data.getPrice()));
    }

    public class ViewHolder extends CachedViewHolder {

        /**
         * Field initializers run after super(itemView) returns, so each lookup sees itemView as
         * the superclass constructor left it.
         */
        private ConstraintLayout mClRootVeiw = itemView.findViewById(R.id.cl_rootVeiw);//根视图
        private TextView title = itemView.findViewById(com.mobile.auth.R.id.title);//标题
        private ShapeableImageView mIvPic1 = itemView.findViewById(R.id.iv_pic1); //图片

        /**
         * 介绍和价格
         */
        private TextView mTvGamename = itemView.findViewById(R.id.tv_gamename);//游戏简介
        // 标签
        private TextView mTvServer = itemView.findViewById(R.id.tv_server);//游戏服务器

        //价格
        private LinearLayout mLlPrice = itemView.findViewById(R.id.ll_price);//价格容器
        private TextView mTvPrice = itemView.findViewById(R.id.tv_price); //价格标签

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
