/*
 * Binds one picture entry of a goods detail to a row: onBindViewHolder loads the entry's pic_path
 * into the single image view that GoodPicHolder finds when it is built.
 */
package trade.holder;

import android.content.Context;
import android.view.View;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import image.ImageLoader2;
import app.util.DensityUtils;

public class GoodPicAdapter extends BaseItemHolder<TradeGoodDetailInfoVo.PicListBean, GoodPicAdapter.GoodPicHolder> {
    protected float scale = DensityUtils.getDensity(mContext);

    public GoodPicAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_zqhy_trade_good_pic;
    }

    @Override
    public GoodPicHolder createViewHolder(View view) {
        return new GoodPicHolder(view);
    }

    @Override
    protected void onBindViewHolder(GoodPicHolder holder, final TradeGoodDetailInfoVo.PicListBean item) {
        // The image is reloaded on every bind with the current item's path, so a reused holder is
        // pointed at the new picture. The placeholder resource is handed to the loader as its
        // fallback.
        ImageLoader2.load(mContext, item.getPic_path(), holder.picImage, R.mipmap.ic_placeholder);
    }

    public class GoodPicHolder extends CachedViewHolder {
        private ClipRoundImageView picImage;

        public GoodPicHolder(View itemView) {
            super(itemView);
            picImage = findViewById(2131297370);
        }
    }
}
