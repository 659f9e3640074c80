/*
 * Binds one TradeGoodInfoVo1 trade listing into a row of the item_xwtrade_layout1 layout.
 * getLayoutResId names the layout to inflate, and createViewHolder wraps the inflated row in
 * ViewHolder, which looks up each child view once. onBindViewHolder then fills those cached views
 * from the data on every bind. Because a holder can be rebound to a different item, the visibility
 * calls in each branch reset state left behind by an earlier item.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import image.ImageLoader2;

import app.util.DensityUtils;

public class XWTradeItemHolder1 extends BaseItemHolder<TradeGoodInfoVo1, XWTradeItemHolder1.ViewHolder> {
    protected float density = DensityUtils.getDensity(mContext);

    public XWTradeItemHolder1(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xwtrade_layout1;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final TradeGoodInfoVo1 data) {
        // The size of the pic list picks the image slots. With one or more pictures, the first
        // pic_path is loaded into the main image, and the placeholder shows until the image
        // arrives. With exactly one picture, the second slot is made INVISIBLE, so it keeps its
        // space. With none, both slots are hidden. getPic() must not return null, because size()
        // is called on it directly.
        if (data.getPic().size()>=2){
            holder.mIvTransactionImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext,data.getPic().get(0).getPic_path(), holder.mIvTransactionImage, R.mipmap.ic_placeholder);
        }else if (data.getPic().size()>0){
            holder.mIvTransactionImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext,data.getPic().get(0).getPic_path(), holder.mIvTransactionImage, R.mipmap.ic_placeholder);
            holder.mIvTransactionImage1.setVisibility(View.INVISIBLE);
        }else {
            holder.mIvTransactionImage.setVisibility(View.INVISIBLE);
            holder.mIvTransactionImage1.setVisibility(View.INVISIBLE);
        }

        holder.mTvTransactionGameName.setText(data.getGamename());
        holder.mTvTransactionPrice.setText(data.getGoods_price());
        holder.mTvTransactionXhRecharge.setText(DateUtils.formatDecimal(data.getXh_pay_game_total()));
        // The discount text applies only when game_type is the string "1". The profit rate is
        // multiplied by 10 to give the 折 figure, so a rate of 0.05 gives 0.5 and a rate of 0.15
        // gives 1.5 before formatting.
        if ("1".equals(data.getGame_type())) {
            // Rates in (0.01, 0.1] get a leading "0" before the formatted value and the 抄底 label.
            // Rates in (0.1, 0.2] get the value alone and 捡漏. Any other rate, including exactly
            // 0.01 or anything above 0.2, leaves both texts as they were.
            if (data.getProfit_rate()<=0.1 && data.getProfit_rate()>0.01) {
                holder.mlayoutPercent.setVisibility(View.GONE);
                holder.mTvPercent.setText("0"+DateUtils.formatDecimal(data.getProfit_rate()*10)+"折");
                holder.mTvPercent1.setText("抄底");
            }else if (data.getProfit_rate()<=0.2 && data.getProfit_rate()>0.1) {
                holder.mlayoutPercent.setVisibility(View.GONE);
                holder.mTvPercent.setText(DateUtils.formatDecimal(data.getProfit_rate()*10) +"折");
                holder.mTvPercent1.setText("捡漏");
            }else {
                holder.mlayoutPercent.setVisibility(View.GONE);
            }
        } else {
            holder.mlayoutPercent.setVisibility(View.GONE);
        }


        holder.tv_genre_str.setText(data.getGoods_title());
        holder.tv_explain.setText(data.getGoods_description());

        // The server info is shown behind a fixed "服区: " prefix. A null value would appear as the
        // text "null" through string concatenation.
        holder.tv_server_info.setText("服区: " + data.getServer_info());

        // The suffix view is shown only for non-empty text. GONE, unlike INVISIBLE, removes its
        // space so the row closes up.
        if (!TextUtils.isEmpty(data.getGame_suffix())) {
            holder.mTvGameSuffix.setVisibility(View.VISIBLE);
            holder.mTvGameSuffix.setText(data.getGame_suffix());
        } else {
            holder.mTvGameSuffix.setVisibility(View.GONE);
        }

    }


    /**
     * Holds the row's child views, found once when the holder is created, so that each rebind only
     * sets text, images and visibility. mTvGameSuffix is looked up on itemView directly, while the
     * others go through the inherited findViewById.
     */
    public class ViewHolder extends CachedViewHolder {
        private LinearLayout mRootView;
        private ClipRoundImageView mIvTransactionImage;
        private ClipRoundImageView mIvTransactionImage1;
        private ClipRoundImageView mIvTransactionImage2;
        private TextView mTvTransactionGameName;
        private TextView mTvTransactionPrice;
        private TextView mTvTransactionXhRecharge;
        private TextView mTvGameSuffix;
        private TextView mTvPercent;
        private TextView mTvPercent1;
        private LinearLayout mlayoutPercent;
        private TextView tv_genre_str;
        private TextView tv_play_count;
        private TextView tv_explain;
        private TextView tv_server_info;

        public ViewHolder(View itemView) {
            super(itemView);

            mRootView = findViewById(R.id.transaction_root_view);
            mIvTransactionImage = findViewById(R.id.iv_transaction_image);
            mIvTransactionImage1 = findViewById(R.id.iv_transaction_image1);
            mIvTransactionImage2 = findViewById(R.id.iv_transaction_image2);
            mTvTransactionGameName = findViewById(R.id.tv_transaction_game_name);
            mTvTransactionPrice = findViewById(R.id.tv_transaction_price);
            mTvTransactionXhRecharge = findViewById(R.id.tv_transaction_xh_recharge);
            mTvGameSuffix = itemView.findViewById(R.id.tv_game_suffix);
            mTvPercent = findViewById(R.id.tv_percent);
            mTvPercent1 = findViewById(R.id.tv_percent1);
            mlayoutPercent = findViewById(R.id.layout_percent);
            tv_genre_str = findViewById(R.id.tv_genre_str);
            tv_play_count = findViewById(R.id.tv_play_count);
            tv_explain = findViewById(R.id.tv_explain);
            tv_server_info = findViewById(R.id.tv_server_info);

        }
    }

}
