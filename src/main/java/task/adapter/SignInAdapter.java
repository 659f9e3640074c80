/*
 * Binds sign-in day entries to a fixed item layout. Each row shows a signed or unsigned icon, a
 * reward label only when the reward is positive, and the day number with a suffix.
 */
package task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.adapter.abs.BaseLabelAdapter;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;

import java.util.List;

public class SignInAdapter extends BaseLabelAdapter<TaskSignInfoV2Vo.DataBean.SignListBean>{

    public SignInAdapter(Context mContext, List<TaskSignInfoV2Vo.DataBean.SignListBean> datas) {
        super(mContext, datas);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_center_sign;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TaskSignInfoV2Vo.DataBean.SignListBean model, int position) {
        // The cast matches createViewHolder, which here always returns a SignViewHolder.
        SignViewHolder signViewHolder = (SignViewHolder) holder;
        if (model.isIs_signed()) {
            signViewHolder.signIconView.setImageResource(R.mipmap.ic_task_sign_signed);
        } else {
            signViewHolder.signIconView.setImageResource(R.mipmap.ic_task_sign_unsign);
        }

        // A zero or negative reward hides the label with GONE so it takes no space. For example, a
        // reward of 5 shows "+5".
        if (model.getReward_integral() > 0) {
            signViewHolder.rewardView.setVisibility(View.VISIBLE);
            signViewHolder.rewardView.setText("+" + model.getReward_integral());
        } else {
            signViewHolder.rewardView.setVisibility(View.GONE);
        }



        // Joins week_num with a fixed suffix, so 3 is shown as 3 followed by that suffix.
        signViewHolder.dayView.setText(model.getWeek_num() + "天");
    }

    /**
     * Finds the three item views once per inflated row so that each bind reuses them.
     */
    class SignViewHolder extends BaseViewHolder {

        private ImageView signIconView;
        private TextView dayView;

        private TextView rewardView;

        public SignViewHolder(View view) {
            super(view);
            rewardView = view.findViewById(R.id.tv_reward);
            signIconView = view.findViewById(R.id.iv_sign_icon);
            dayView = view.findViewById(R.id.tv_day);
        }
    }

}
