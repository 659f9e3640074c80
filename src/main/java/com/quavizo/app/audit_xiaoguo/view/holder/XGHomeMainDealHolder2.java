/*
 * Binds a DataBean into a three-picture trade listing row. The row shows three Glide images, the
 * intro stripped of HTML as the title, a follow line built from the game name and trade id, a
 * fixed platform label, a derived popularity count and a two-decimal price. The ViewHolder
 * resolves its views in field initializers, which run after super(itemView) returns.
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
public class XGHomeMainDealHolder2 extends BaseItemHolder<DataBean, XGHomeMainDealHolder2.ViewHolder> {
    public XGHomeMainDealHolder2(Context mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutResId() {
        return 2131494880;
    }


    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean data) {
        Glide.with(mContext).load(data.getPic1()).into(holder.mIvPic1);
        Glide.with(mContext).load(data.getPic2()).into(holder.mIvPic2);
        Glide.with(mContext).load(data.getPic3()).into(holder.mIvPic3);
        // Unlike the one-picture row, the title here holds the plain-text intro, and the game name
        // moves into the follow line.
        holder.title.setText(Html.fromHtml(data.getIntroduce()).toString());
        // String concatenation builds text such as 关注《Name》商品ID123, and a null part appears as the
        // text null.
        holder.mTvGamename.setText("关注《" + data.getGamename() + "》商品ID" + data.getTrade_id());
        // After this fixed label, the next statement computes popularity. The int cast truncates
        // the average before it is multiplied, so price 10.5 and getTradeId 20 give (int)15.25 =
        // 15, then 15 × 3 = 45, shown as "45人".
        holder.mTvServer.setText("安卓");//标记
        // 热度人数由价格和商品ID估算
        holder.hot.setText((int) ((data.getPrice() + data.getTradeId()) / 2.0) * 3 + "人");
        // The price gets the same default-locale, two-decimal format as the other trade rows, so
        // 99 shows as 99.00.
        holder.mTvPrice.setText(String.format("%.2f", data.getPrice()));

    }

    /**
     * Every bind reuses these looked-up views. The three picture views are filled independently,
     * so an empty picture URL affects only its own slot.
     */
    public class ViewHolder extends CachedViewHolder {

        private ConstraintLayout mClRootVeiw = itemView.findViewById(R.id.cl_rootVeiw);//根视图
        private TextView title = itemView.findViewById(com.mobile.auth.R.id.title);//标题
        private ShapeableImageView mIvPic1 = itemView.findViewById(R.id.iv_pic1); //图片
        private ShapeableImageView mIvPic2 = itemView.findViewById(R.id.iv_pic2); //图片
        private ShapeableImageView mIvPic3 = itemView.findViewById(R.id.iv_pic3); //图片


        /**
         * 介绍和价格
         */
        private TextView hot = itemView.findViewById(R.id.hot);//热度
        private TextView mTvGamename = itemView.findViewById(R.id.tv_gamename);
        private TextView mTvServer = itemView.findViewById(R.id.tv_server);//游戏服务器

        //价格
        private LinearLayout mLlPrice = itemView.findViewById(R.id.ll_price);//价格容器
        private TextView mTvPrice = itemView.findViewById(R.id.tv_price); //价格标签

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
