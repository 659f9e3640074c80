/*
 * Adapter for a list of string items that inflates item_circle_game and gives each bound row's
 * icon a click handler. A click does nothing while _mFragment is null; otherwise it calls the
 * fragment's onFeatureClick when DeviceUtils reports the feature as supported, and shows a red
 * toast when it is not.
 */
package app.game.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quavizo.app.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.view.bipartition.BipartitionFragment;

import app.util.ToastUtils;

import device.DeviceUtils;

public class FeatureAdapter extends BaseItemHolder<String, FeatureAdapter.FeatureViewHolder> {

    public class FeatureViewHolder extends CachedViewHolder {

        public FeatureViewHolder(View itemView) {
            super(itemView);
            // The icon is looked up once per holder, so each bind only replaces its click
            // listener.
            icon = (ImageView) itemView.findViewById(R.id.iv_timely_open_game);
        }

        private ImageView icon;

    }

    public FeatureAdapter(Context context) {
        super(context);
    }

    @Override
    public FeatureViewHolder createViewHolder(View itemView) {
        return new FeatureViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle_game;
    }

    @Override
    protected void onBindViewHolder(FeatureViewHolder holder, final String gbr) {
        holder.icon.setOnClickListener(v -> {
            if (_mFragment != null) {
                // Support is checked when the icon is clicked, not when the row is bound.
                if (DeviceUtils.isFeatureSupported(mContext)) {
                    ((BipartitionFragment) _mFragment).onFeatureClick();
                } else {
                    ToastUtils.showRedToast("当前设备不支持此功能!");
                }
            }

        });
    }

}
