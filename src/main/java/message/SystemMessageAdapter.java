/*
 * Shows a system message as a list row, in the same layout the interaction messages use.
 * onBindViewHolder sets a fixed icon and label, the title, the content, an optional jump button
 * and the time. Tapping the button calls openJumpTarget, which turns the item's page type and
 * parameter into a jump through AppJumpHelper, using the hosting fragment's activity.
 */
package message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.utils.DateUtils;

import app.util.DensityUtils;

/**
 * 消息列表 - 系统消息
 */
public class SystemMessageAdapter extends BaseItemHolder<NewMessageListVo.MessageDateBean, SystemMessageAdapter.SystemHolder> {

    public SystemMessageAdapter(Context context) {
        super(context);
        // The screen density is stored once, at construction.
        scale = DensityUtils.getDensity(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.listitem_message_layout;
    }

    @Override
    public SystemHolder createViewHolder(View view) {
        return new SystemHolder(view);
    }

    @Override
    protected void onBindViewHolder(SystemHolder holder, NewMessageListVo.MessageDateBean data) {
        holder.typeLabel.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_message_tab_common_new), null, null, null);
        holder.typeLabel.setText("系统消息");
        holder.titleView.setText(data.getTitle());
        holder.contentView.setText(data.getContent());


        String action = data.getJump_text();
        // Non-empty jump text turns the button on with ">>" appended, so a jump text "Detail"
        // shows as "Detail>>".
        if (!TextUtils.isEmpty(action)) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText(action + ">>");
            holder.actionView.setOnClickListener(v -> openJumpTarget(data, v));
        } else {
            // The row may be reused. Without hiding the button and clearing its listener, a
            // message with no jump text could show or fire the previous message's button.
            holder.actionView.setVisibility(View.GONE);
            holder.actionView.setOnClickListener(null);
        }

        // add_time is in seconds, and the long multiply gives milliseconds for formatTime.
        holder.timeView.setText(DateUtils.formatTime(data.getAdd_time() * 1000L));
    }


    private void openJumpTarget(NewMessageListVo.MessageDateBean data, View view) {
        // With no fragment attached the tap is ignored. The page type and parameter are read from
        // the item at tap time.
        if (_mFragment != null) {
            new AppJumpHelper(_mFragment.getActivity()).jump(new AppBaseJumpInfoBean(data.getPage_type(), data.getParam()));
        }
    }

    public class SystemHolder extends CachedViewHolder {
        private TextView typeLabel;
        private TextView titleView;
        private TextView contentView;
        private TextView hintView;
        private TextView actionView;
        private TextView timeView;

        public SystemHolder(View view) {
            super(view);
            typeLabel = view.findViewById(R.id.tv_message_type_label);
            titleView = view.findViewById(R.id.tv_message_title_label);
            contentView = view.findViewById(R.id.tv_message_content);
            hintView = view.findViewById(R.id.tv_message_hint);
            actionView = view.findViewById(R.id.tv_message_action);
            timeView = view.findViewById(R.id.tv_message_time_label);
        }
    }

    private float scale;
}
