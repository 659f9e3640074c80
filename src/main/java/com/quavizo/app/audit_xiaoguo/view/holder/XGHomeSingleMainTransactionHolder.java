/*
 * Binds a TradeMainGoodInfoVo1 into a trade listing row. The row shows three pictures, a
 * plain-text introduction, a line built from the game name and trade id, a fixed platform label, a
 * count derived from price and trade id, and the formatted price. Only onBindViewHolder writes to
 * the views; the nested ViewHolder finds them once per inflated row.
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
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import com.bumptech.glide.Glide;

public class XGHomeSingleMainTransactionHolder extends BaseItemHolder<TradeMainGoodInfoVo1, XGHomeSingleMainTransactionHolder.ViewHolder> {


    public XGHomeSingleMainTransactionHolder(Context context) {
        super(context);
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
    protected void onBindViewHolder(ViewHolder holder, TradeMainGoodInfoVo1 data) {
        // Images load at once, not posted, with Glide's default options; no placeholder or crop is
        // set here.
        Glide.with(mContext).load(data.getPic1()).into(holder.mIvPic1);
        Glide.with(mContext).load(data.getPic2()).into(holder.mIvPic2);
        Glide.with(mContext).load(data.getPic3()).into(holder.mIvPic3);

        String htmlTitle = data.getIntroduce();
        // The introduction is parsed as HTML and reduced to its text, so tags are dropped and
        // entities become characters.
        holder.title.setText(Html.fromHtml(htmlTitle).toString());
        holder.mTvGamename.setText("关注《" + data.getGamename() + "》商品ID" + data.getTradeId());
        holder.mTvServer.setText("安卓");

        // The count comes from the data, not from a stored field. For example, price 99.5 and
        // trade id 1001 give (1100.5) / 2 = 550.25, which the cast truncates to 550, and the text
        // shows 1650人.
        int bdRand = (int)((data.getPrice() + data.getTradeId())/2);
        holder.hot.setText(bdRand * 3 + "人");

        // Two decimals in the default locale: a price of 99.5 shows as "99.50", and some locales
        // use a comma as the separator.
        holder.mTvPrice.setText(String.format("%.2f",data.getPrice()));
    }

    public class ViewHolder extends CachedViewHolder {
        //关联数据
        private ConstraintLayout mClRootVeiw;
        private TextView title;
        private ShapeableImageView mIvPic1;
        private ShapeableImageView mIvPic2;
        private ShapeableImageView mIvPic3;
        private TextView hot;
        private TextView mTvGamename;
        private TextView mTvServer;
        private LinearLayout mLlPrice;
        private TextView mTvPrice;

        /**
         * Each view is looked up once from the inflated row and reused on later binds.
         */
        public ViewHolder(View view) {
            super(view);
            //关联数据
            mClRootVeiw = view.findViewById(R.id.cl_root_veiw);
            title = view.findViewById(R.id.title);
            mIvPic1 =view.findViewById(R.id.iv_pic1);
            mIvPic2 = view.findViewById(R.id.iv_pic2);
            mIvPic3 = view.findViewById(R.id.iv_pic3);
            hot = view.findViewById(R.id.hot);
            mTvGamename = view.findViewById(R.id.tv_gamename);
            mTvServer = view.findViewById(R.id.tv_server);
            mLlPrice = view.findViewById(R.id.ll_price);
            mTvPrice = view.findViewById(R.id.tv_price);
        }
    }

}
