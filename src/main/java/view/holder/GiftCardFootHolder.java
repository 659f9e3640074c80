/*
 * Supplies a fixed footer row for a gift-card list, built only from the layout_item_gift_card_foot
 * layout. The GiftCardFootVo is never read, so every footer looks the same.
 */
package view.holder;

import android.content.Context;
import android.view.View;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.welfare.GiftCardFootVo;

public class GiftCardFootHolder extends BaseItemHolder<GiftCardFootVo, GiftCardFootHolder.GiftCardFootViewHolder> {
    public GiftCardFootHolder(Context context) {
        super(context);
    }

    @Override
    public GiftCardFootViewHolder createViewHolder(View view) {
        return new GiftCardFootViewHolder(view);
    }

    /**
     * The empty bind leaves each footer exactly as its layout inflates it.
     */
    @Override
    protected void onBindViewHolder(GiftCardFootViewHolder holder, GiftCardFootVo data) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_gift_card_foot;
    }

    public class GiftCardFootViewHolder extends CachedViewHolder {

        public GiftCardFootViewHolder(View itemView) {
            super(itemView);
        }
    }
}
