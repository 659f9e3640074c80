/*
 * A footer row shown when a list has no more data. Its clickable child opens MainActivity with the
 * extra "tab_id" set to 1. The item's data is not read, so every footer behaves the same way.
 */
package mainpage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.MainActivity;

public class NoMoreDataAdapter extends BaseItemHolder<NoMoreDataVo, NoMoreDataAdapter.NoMoreDataHolder> {
    public NoMoreDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return 2131493331;
    }

    @Override
    public NoMoreDataHolder createViewHolder(View view) {
        return new NoMoreDataHolder(view);
    }

    @Override
    protected void onBindViewHolder(NoMoreDataHolder holder, NoMoreDataVo data) {
        // The child view is looked up through the holder on every bind, and its listener is
        // replaced each time. Each click creates a new intent from mContext.
        holder.findViewById(2131299013).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("tab_id", 1);
            mContext.startActivity(intent);
        });
    }

    /**
     * Keeps no view fields; the clickable child is found at bind time instead.
     */
    public class NoMoreDataHolder extends CachedViewHolder {

        public NoMoreDataHolder(View itemView) {
            super(itemView);
        }
    }
}
