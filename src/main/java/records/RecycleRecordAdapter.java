package records;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordVo;

import image.ImageLoader2;
import recycle.ui.RecycleRecordFragment;

/**
 * One recycled sub-account; a tap opens its detail dialog on RecycleRecordFragment, which tags
 * itself R.id.rlayout_xh_recycle_record_item.
 */
public class RecycleRecordAdapter extends BaseItemHolder<XhRecycleRecordVo, RecycleRecordAdapter.ViewHolder> {

    private RecycleRecordFragment recordFragment;

    public RecycleRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        recordFragment = (RecycleRecordFragment) view.getTag(R.id.rlayout_xh_recycle_record_item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xh_recycle_record;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, XhRecycleRecordVo data) {
        ImageLoader2.loadImage(mContext, data.getGame_icon(), holder.iconView);
        holder.gameNameView.setText(data.getGamename());
        holder.showNameView.setText(data.getXh_showname());
        holder.itemView.setOnClickListener(v -> recordFragment.showRecordDialog(data));
    }

    public static class ViewHolder extends CachedViewHolder {
        private final ImageView iconView;
        private final TextView gameNameView;
        private final TextView showNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_game_icon);
            gameNameView = itemView.findViewById(R.id.tv_game_name);
            showNameView = itemView.findViewById(R.id.tv_username);
        }
    }
}
