package cloud;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.cloud.CloudCourseVo;
import com.quavizo.app.core.data.model.cloud.CloudMachineVo;
import com.quavizo.app.core.view.cloud_vegame.CloudVeGameHangupActivity;

import java.util.List;

import app.adapter.CloudCourseAdapter;
import callback.HttpCallback;
import image.ImageLoader2;
import md.CloudGameViewModel;

/**
 * 云挂机: the user's cloud machines, each opening its game's hang-up (joining the running session
 * when the machine has one), and the tutorial, whose rows fold open on a tap.
 */
public class CloudMachineFragment extends BaseFragment<CloudGameViewModel> {

    private MultiTypeAdapter machineAdapter;
    private MultiTypeAdapter courseAdapter;
    private TextView emptyView;

    public static CloudMachineFragment newInstance() {
        return new CloudMachineFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cloud_machine;
    }

    @Override
    public int getContentResId() {
        return R.id.layout_content_view;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        emptyView = findViewById(R.id.tv_empty);

        RecyclerView machineList = findViewById(R.id.recycler_machine);
        machineList.setLayoutManager(new LinearLayoutManager(_mActivity));
        machineAdapter = new MultiTypeAdapter.Builder<>()
                .bind(CloudMachineVo.DataBean.class, new MachineHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        machineList.setAdapter(machineAdapter);

        RecyclerView courseList = findViewById(R.id.recycler_course);
        courseList.setLayoutManager(new LinearLayoutManager(_mActivity));
        courseAdapter = new MultiTypeAdapter.Builder<>()
                .bind(CloudCourseVo.DataBean.class, new CloudCourseAdapter(_mActivity))
                .build();
        courseList.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((view, position, data) -> {
            CloudCourseVo.DataBean course = (CloudCourseVo.DataBean) data;
            course.setUpfold(!course.isUpfold());
            courseAdapter.notifyItemChanged(position);
        });

        loadCourses();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the page shows: a hang-up started from here gives its machine a running session.
        loadMachines();
    }

    private void loadMachines() {
        mViewModel.getMachineList(new HttpCallback<CloudMachineVo>() {
            @Override
            public void onSuccess(CloudMachineVo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    List<CloudMachineVo.DataBean> machines = data.getData();
                    machineAdapter.setDatas(machines);
                    machineAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(machines.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void loadCourses() {
        mViewModel.getCourseList(new HttpCallback<CloudCourseVo>() {
            @Override
            public void onSuccess(CloudCourseVo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    courseAdapter.setDatas(data.getData());
                    courseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** Opens the machine's hang-up; a machine already hanging up is joined through its reserved session. */
    void openMachine(CloudMachineVo.DataBean machine) {
        String reservedId = machine.getReserved_id();
        if (reservedId != null && !reservedId.isEmpty()) {
            CloudVeGameHangupActivity.startWithReservedId(_mActivity, machine.getGid(), machine.getGameid(),
                    machine.getCloud_game_id(), machine.getGame_icon(), machine.getGamename(),
                    machine.getOtherGameName(), reservedId, machine.getQueue_priority());
        } else {
            CloudVeGameHangupActivity.start(_mActivity, machine.getGid(), machine.getGameid(),
                    machine.getCloud_game_id(), machine.getGame_icon(), machine.getGamename(),
                    machine.getOtherGameName(), machine.getQueue_priority());
        }
    }

    /** One machine: its game, its end time, and the button that opens its hang-up. */
    static class MachineHolder extends BaseItemHolder<CloudMachineVo.DataBean, MachineHolder.ViewHolder> {

        MachineHolder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_cloud_machine;
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, CloudMachineVo.DataBean data) {
            ImageLoader2.loadImage(mContext, data.getGame_icon(), holder.iconView);
            holder.nameView.setText(data.getGamename());
            holder.timeView.setText("到期时间：" + data.getEnd_time());
            boolean running = data.getReserved_id() != null && !data.getReserved_id().isEmpty();
            holder.actionView.setText(running ? "挂机中" : "开始挂机");
            holder.actionView.setOnClickListener(v -> ((CloudMachineFragment) _mFragment).openMachine(data));
        }

        static class ViewHolder extends CachedViewHolder {
            private final ImageView iconView;
            private final TextView nameView;
            private final TextView timeView;
            private final TextView actionView;

            ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_icon);
                nameView = itemView.findViewById(R.id.tv_name);
                timeView = itemView.findViewById(R.id.tv_time);
                actionView = itemView.findViewById(R.id.tv_action);
            }
        }
    }
}
