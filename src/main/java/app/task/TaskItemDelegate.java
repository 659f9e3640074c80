/*
 * Binds each task entry to a row showing its icon, name, description, a progress count, a reward
 * badge and an action button styled by the task's status. The constructor caches the screen
 * density, which scales the corner radii and stroke widths built at bind time. onBindViewHolder
 * sets the divider from the row's position and fills the fields inside a try block. It then
 * attaches a click listener that hands the entry to the host fragment when that fragment is a
 * TaskListFragment2.
 */
package app.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.view.community.task.TaskListFragment2;

import app.util.DensityUtils;
import app.util.ResUtils;
import compat.ColorUtils;

public class TaskItemDelegate extends BaseItemHolder<TaskItemVo.DataBean, TaskItemDelegate.TaskViewHolder> {

    /**
     * Display density from DensityUtils, read once. Dp values are multiplied by it, so a 12 dp
     * radius at density 2.0 is 24 px.
     */
    private float density;

    public TaskItemDelegate(Context context) {
        super(context);
        density = DensityUtils.getDensity(mContext);
    }

    @Override
    public TaskViewHolder createViewHolder(View rootView) {
        return new TaskViewHolder(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yhzq_item_task_layout;
    }

    @Override
    protected void onBindViewHolder(TaskViewHolder holder, TaskItemVo.DataBean dataBean) {
        // Only the last row hides its divider. position and listSize are inherited from the base
        // class, so in a list of 5 the divider is hidden at position 4.
        if (position == listSize - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        try {
            // The task icon is a drawable resource name resolved at run time. A zero id skips
            // setImageResource, so the icon keeps what it already showed.
            int imgRes = ResUtils.getResourceId(mContext, "drawable", dataBean.getTask_icon());
            if (imgRes != 0) {
                holder.icon.setImageResource(imgRes);
            }
            holder.taskName.setText(dataBean.getTask_name());
            holder.description.setText(dataBean.getDescription());

            String submittedAwardNumStr;
            // Progress is always out of one: no_finish gives (0/1), and every other status,
            // including null, gives (1/1).
            if ("no_finish".equals(dataBean.getStatus())) {
                submittedAwardNumStr = "0";
            } else {
                submittedAwardNumStr = "1";
            }
            String limitCount = "1";

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(")
                    .append(submittedAwardNumStr).append("/")
                    .append(limitCount)
                    .append(")");
            SpannableString progressSpan = new SpannableString(stringBuilder.toString());
            // The red span starts after the opening parenthesis and runs for the length of the
            // done count, so in (0/1) it covers only the 0 at index 1.
            progressSpan.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FF0005")), 1,
                    submittedAwardNumStr.length() + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.progressText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.progressText.setText(progressSpan);

            // Fresh drawables are built on every bind, so no stroke or color from an earlier
            // status carries over to the backgrounds.
            GradientDrawable badgeBg = new GradientDrawable();
            badgeBg.setCornerRadius(12 * density);
            badgeBg.setColor(ColorUtils.getColor(mContext, R.color.color_f5f5f5));
            holder.badgeLayout.setBackground(badgeBg);
            holder.rewardText.setText("+" + dataBean.getReward_integral());

            GradientDrawable actionBg = new GradientDrawable();
            actionBg.setCornerRadius(12 * density);
            int blueColor = ColorUtils.getColor(mContext, R.color.color_0099CC);

            if ("no_finish".equals(dataBean.getStatus())) {
                actionBg.setColor(ColorUtils.getColor(mContext, R.color.white));
                // The stroke width is truncated to whole pixels, so at density 2.75 the 1 dp
                // outline becomes 2 px.
                actionBg.setStroke((int) (1 * density), blueColor);
                holder.actionText.setTextColor(blueColor);
                holder.actionText.setText("进行中");
                holder.actionText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if ("finish".equals(dataBean.getStatus())) {
                actionBg.setColor(blueColor);
                actionBg.setStroke((int) (0 * density), blueColor);
                holder.actionText.setTextColor(ColorUtils.getColor(mContext, R.color.white));
                holder.actionText.setText("领取");
                holder.actionText.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getResources().getDrawable(R.mipmap.ic_task_complete), null, null, null);
            } else if ("is_get_reward".equals(dataBean.getStatus())) {
                actionBg.setColor(ColorUtils.getColor(mContext, R.color.bg_color));
                holder.actionText.setText("");
                holder.actionText.setCompoundDrawablesWithIntrinsicBounds(
                        mContext.getResources().getDrawable(R.mipmap.ic_task_complete_all), null, null, null);
            }

            holder.actionLayout.setBackground(actionBg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.actionLayout.setOnClickListener(v -> onTaskClicked(dataBean, v));
    }

    /**
     * The click does nothing unless the adapter's fragment is a TaskListFragment2, which then
     * decides through handleTaskClick what the task tap does.
     */
    private void onTaskClicked(TaskItemVo.DataBean dataBean, View v) {
        BaseFragment targetFragment = this._mFragment;
        if (targetFragment != null && targetFragment instanceof TaskListFragment2) {
            TaskListFragment2 taskListFragment = (TaskListFragment2) targetFragment;
            taskListFragment.handleTaskClick(dataBean);
        }
    }


    /**
     * Looks up the row's thirteen views once, when the holder is created, so binding only sets
     * their content.
     */
    public class TaskViewHolder extends CachedViewHolder {
        private LinearLayout container;
        private ImageView icon;
        private TextView taskName;
        private TextView progressText;
        private TextView subtitle;
        private TextView description;
        private FrameLayout actionLayout;
        private TextView actionText;
        private TextView hint;
        private FrameLayout badgeLayout;
        private TextView label;
        private TextView rewardText;
        private View divider;

        public TaskViewHolder(View itemView) {
            super(itemView);
            container = findViewById(R.id.ll_task_item_layout);
            icon = findViewById(R.id.iv_task_item_img);
            taskName = findViewById(R.id.tv_task_item_title);
            progressText = findViewById(R.id.tv_task_item_progress);
            subtitle = findViewById(R.id.tv_task_item_subtitle);
            description = findViewById(R.id.tv_task_item_introduction);
            actionLayout = findViewById(R.id.fl_task_item_btn_bg_layout);
            actionText = findViewById(R.id.tv_task_item_btn_text);
            hint = findViewById(R.id.tv_task_item_btn_hint);
            badgeLayout = findViewById(R.id.fl_task_award_bg_layout);
            label = findViewById(R.id.tv_task_item_award_label);
            rewardText = findViewById(R.id.tv_task_item_award_num_text);
            divider = findViewById(R.id.view_divider);
        }
    }
}
