/*
 * Supplies one list row type: the layout item_xh_no_xh_layout and a holder that looks up no child
 * views. Binding writes nothing from the NoXhDataVo into the row, so what appears is whatever the
 * layout itself declares.
 */
package app.recycle;

import android.content.Context;
import android.view.View;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.recycle.NoXhDataVo;

class NoXhRecycleDelegate extends AppJumpAdapter<NoXhDataVo, NoXhRecycleDelegate.NoXhViewHolder> {

    public NoXhRecycleDelegate(Context context) {
        super(context);
    }

    @Override
    public NoXhViewHolder createViewHolder(View rootView) {
        return new NoXhViewHolder(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xh_no_xh_layout;
    }

    @Override
    protected void onBindViewHolder(NoXhViewHolder holder, NoXhDataVo dataVo) {

    }



    /**
     * The holder keeps only the root view passed to it.
     */
    public class NoXhViewHolder extends CachedViewHolder {
        public NoXhViewHolder(View itemView) {
            super(itemView);
        }
    }
}
