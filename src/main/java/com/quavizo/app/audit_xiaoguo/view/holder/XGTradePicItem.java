/*
 * Binds one picture entry of a trade goods detail into a rounded image view. It sizes the view so
 * two images fit across the screen at a 16:9 ratio, then loads the picture with a placeholder.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import image.ImageLoader2;

import app.util.DensityUtils;

/**
 * @Description 交易模块item
 */
public class XGTradePicItem extends BaseItemHolder<TradeGoodDetailInfoVo.PicListBean, XGTradePicItem.ViewHolder> {

    /**
     * Field initializers run after super(context), so this reads mContext as the base constructor
     * left it.
     */
    protected float density = DensityUtils.getDensity(mContext);

    public XGTradePicItem(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131494951;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, TradeGoodDetailInfoVo.PicListBean data) {
        //固定截图大小
        ViewGroup.LayoutParams layoutParams = holder.mIvTransactionImage.getLayoutParams();
        // The width is the screen width minus 60dp, halved. For example, on a 1080px screen where
        // 60dp is 180px, (1080 - 180) / 2 = 450px wide. The next line then gives 450 * 9 / 16 =
        // 253px high after integer division.
        int itemWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60.0F)) / 2;
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 9 / 16;
        // The placeholder image shows until the picture at pic_path loads, using the size set just
        // above.
        ImageLoader2.loadImageWithPlaceholder(mContext, data.getPic_path(), holder.mIvTransactionImage,R.mipmap.ic_placeholder);

    }

    public class ViewHolder extends CachedViewHolder {
        private ClipRoundImageView mIvTransactionImage;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvTransactionImage = findViewById(R.id.iv_transaction_image);
        }
    }
}
