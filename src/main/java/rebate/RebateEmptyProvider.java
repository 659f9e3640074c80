/*
 * Binds RebateEmptyDataVo items to a fixed layout for a placeholder row; no fields are bound, so
 * the row looks the same for every item.
 */
package rebate;

import android.content.Context;
import android.view.View;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.rebate.RebateEmptyDataVo;

public class RebateEmptyProvider extends BaseItemHolder<RebateEmptyDataVo, RebateEmptyProvider.RebateEmptyViewHolder> {
    public RebateEmptyProvider(Context _mContext) {
        super(_mContext);
    }

    @Override
    public RebateEmptyViewHolder createViewHolder(View view) {
        return new RebateEmptyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RebateEmptyViewHolder holder, RebateEmptyDataVo data) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.rebate_empty_view_item_layout;
    }

    /**
     * Adds nothing beyond CachedViewHolder, because the layout has no views to fill.
     */
    public class RebateEmptyViewHolder extends CachedViewHolder {

        public RebateEmptyViewHolder(View view) {
            super(view);
        }
    }

}
