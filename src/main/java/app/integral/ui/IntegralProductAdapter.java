/*
 * Binds one points-mall product to a grid cell: name, price with a points suffix, and a picture
 * loaded by URL. The image area is sized on every bind from the screen width split across the grid
 * columns, so each picture box is square. The view holder caches the cell's views once at creation
 * for reuse.
 */
package app.integral.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.community.integral.IntegralMallListVo;

import image.ImageLoader2;
import app.util.DensityUtils;

public class IntegralProductAdapter extends BaseItemHolder<IntegralMallListVo.ProductsListVo, IntegralProductAdapter.IntegralProductViewHolder> {
    /**
     * Number of grid columns used to size each cell. Nothing in this class changes it, so it must
     * match the layout manager's span count for the sizes to fit.
     */
    private int columnCount = 2;

    public IntegralProductAdapter(Context context) {
        super(context);
    }

    @Override
    public IntegralProductViewHolder createViewHolder(View rootView) {
        return new IntegralProductViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(IntegralProductViewHolder viewHolder, IntegralMallListVo.ProductsListVo productsListVo) {
        // Integer division gives each column's share of the screen, minus the item's horizontal
        // padding. For example, a 1080 px screen with 16 px padding on each side gives 1080 / 2 -
        // 32 = 508 px.
        int imageViewWidth = (DensityUtils.getScreenWidth(mContext) / columnCount) - (viewHolder.itemLayout.getPaddingLeft() + viewHolder.itemLayout.getPaddingRight());
        // The width fills the item and the height is fixed to the computed side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageViewWidth);
        viewHolder.imageContainer.setLayoutParams(params);
        // The image view is made visible on every bind, so a reused cell never keeps any hidden
        // state from an earlier item.
        viewHolder.productImage.setVisibility(View.VISIBLE);
        viewHolder.nameView.setText(productsListVo.getProduct_name());
        viewHolder.priceView.setText(String.valueOf(productsListVo.getPrice()) + "积分");
        // The placeholder fills the cell until the product picture arrives, so a reused cell never
        // keeps an old product's picture.
        ImageLoader2.load(mContext, productsListVo.getProduct_pic(), viewHolder.productImage, R.mipmap.ic_placeholder_2);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_integral_product;
    }

    public class IntegralProductViewHolder extends CachedViewHolder {
        private LinearLayout itemLayout;
        private FrameLayout imageContainer;
        private ImageView productImage;
        private TextView nameView;
        private TextView priceView;

        public IntegralProductViewHolder(View rootView) {
            super(rootView);
            itemLayout = findViewById(R.id.item_layout);
            imageContainer = findViewById(R.id.item_image_container);
            productImage = findViewById(R.id.iv_product);
            nameView = findViewById(R.id.tv_name);
            priceView = findViewById(R.id.tv_price_display);
        }
    }
}
