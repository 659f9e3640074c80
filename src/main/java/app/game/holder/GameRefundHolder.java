/*
 * Shows a refund icon row. Tapping the icon opens GameRefundFragment only when a host fragment is
 * present and its checkLogin() returns true.
 */
package app.game.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.detail.GameRefundVo;

import refund.GameRefundFragment;

public class GameRefundHolder extends BaseItemHolder<GameRefundVo, GameRefundHolder.ViewHolder> {
    public GameRefundHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return 2131493222;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final GameRefundVo data) {
        holder.refundIcon.setOnClickListener(v -> {
        // The null check comes first so checkLogin() is never called on a missing fragment. With
        // no fragment, or a false result, the tap does nothing.
        if (_mFragment!=null&&_mFragment.checkLogin()) {
                _mFragment.startFragment(new GameRefundFragment());
            }
        });
    }

    /**
     * Holds only the refund icon, found once when the holder is created.
     */
    public class ViewHolder extends CachedViewHolder {
        private AppCompatImageView refundIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            refundIcon = (AppCompatImageView) findViewById(R.id.refund_game_icon);
        }
    }
}
