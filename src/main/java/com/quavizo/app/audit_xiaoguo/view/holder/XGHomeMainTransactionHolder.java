/*
 * Binds a TradeMainGoodInfoVo1 trade recommendation into a row with one picture, the game name as
 * the title, the intro as plain text, a fixed platform label and a two-decimal price. It returns
 * the same layout id as XGHomeMainDealHolder1 and fills the same fields, but reads them from a
 * different data type.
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
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import com.bumptech.glide.Glide;

/**
 * 首页    交易推荐
 */
public class XGHomeMainTransactionHolder extends BaseItemHolder<TradeMainGoodInfoVo1, XGHomeMainTransactionHolder.ViewHolder> {
    public XGHomeMainTransactionHolder(Context mContext) {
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
    protected void onBindViewHolder(ViewHolder holder, TradeMainGoodInfoVo1 data) {
        Glide.with(mContext).load(data.getPic1()).into(holder.mIvPic1);
        holder.title.setText(data.getGamename());
        // Html.fromHtml followed by toString removes the tags, so "<p>Full set</p>" shows as Full
        // set.
        holder.mTvGamename.setText(Html.fromHtml(data.getIntroduce()).toString());
        holder.mTvServer.setText("安卓");//标记
        // With %.2f and the default locale, 8 shows as 8.00 and 3.456 rounds to 3.46.
        holder.mTvPrice.setText(String.format("%.2f", data.getPrice()));
    }

    /**
     * The views are looked up in field initializers, which run after super(itemView) returns.
     */
    public class ViewHolder extends CachedViewHolder {
        private ConstraintLayout mClRootVeiw = itemView.findViewById(R.id.cl_rootVeiw);//根视图
        private TextView title = itemView.findViewById(com.mobile.auth.R.id.title);//标题
        private ShapeableImageView mIvPic1 = itemView.findViewById(R.id.iv_pic1); //图片
        /**
         * 介绍和价格
         */
        private TextView mTvGamename = itemView.findViewById(R.id.tv_gamename);//游戏简介
        private TextView mTvServer = itemView.findViewById(R.id.tv_server);//游戏服务器
        //价格
        private LinearLayout mLlPrice = itemView.findViewById(R.id.ll_price);//价格容器
        private TextView mTvPrice = itemView.findViewById(R.id.tv_price); //价格标签

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
