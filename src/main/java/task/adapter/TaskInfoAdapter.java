/*
 * Binds task entries to a fixed item layout, filling each row's title, tag and icon from the
 * model. The icon is a drawable resource id that the model supplies.
 */
package task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.adapter.abs.BaseLabelAdapter;
import com.quavizo.app.core.data.model.community.task.TaskInfoVo;

import java.util.List;

public class TaskInfoAdapter extends BaseLabelAdapter<TaskInfoVo> {

    public TaskInfoAdapter(Context context, List<TaskInfoVo> list) {
        super(context, list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_sign_list;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, TaskInfoVo model, int position) {
        // The cast matches createViewHolder, which here returns a TaskViewHolder.
        TaskViewHolder holder = (TaskViewHolder) viewHolder;
        holder.titleView.setText(model.getTaskTitle());
        holder.tagView.setText(model.getTaskTag());
        // The icon is set from a local resource id, so nothing is loaded asynchronously here.
        holder.iconView.setImageResource(model.getIconRes());
    }

    /**
     * Looks up the item views once at construction and keeps them for every later bind.
     */
    class TaskViewHolder extends BaseViewHolder {

        private TextView titleView;
        private TextView tagView;

        private ImageView iconView;

        private LinearLayout rootLayout;

        public TaskViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.tv_title);
            tagView = view.findViewById(R.id.tv_tag);
            iconView = view.findViewById(R.id.iv_icon);

            rootLayout = view.findViewById(R.id.ll_root_layout);
        }

    }
}
