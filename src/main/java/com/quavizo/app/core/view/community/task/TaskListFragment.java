package com.quavizo.app.core.view.community.task;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseRecyclerAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.task.TaskItemVo;
import com.quavizo.app.core.data.model.community.task.TaskSignInfoV2Vo;

import app.task.TaskItemDelegate;
import app.util.ToastUtils;
import callback.HttpCallback;
import task.adapter.SignInAdapter;
import viewmodel.CommunityViewModel;

/**
 * 任务中心: the week's sign-in days with the sign-in button, then the newbie tasks and the daily
 * tasks with their point rewards.
 */
public class TaskListFragment extends BaseFragment<CommunityViewModel> {

    private RecyclerView mRecyclerViewSign;
    private BaseRecyclerAdapter mTaskAdapter;

    public static TaskListFragment newInstance() {
        return new TaskListFragment2();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("任务中心");
        mRecyclerViewSign = findViewById(R.id.recycler_view_sign);
        mRecyclerViewSign.setLayoutManager(new GridLayoutManager(_mActivity, 7));

        RecyclerView recyclerViewTask = findViewById(R.id.recycler_view_task);
        recyclerViewTask.setLayoutManager(new LinearLayoutManager(_mActivity));
        mTaskAdapter = new BaseRecyclerAdapter.Builder<>()
                .bind(TaskItemVo.DataBean.class, new TaskItemDelegate(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerViewTask.setAdapter(mTaskAdapter);

        findViewById(R.id.btn_sign_in).setOnClickListener(v -> {
            if (checkLogin()) {
                signIn();
            }
        });
        getSignInfo();
        getTaskList();
    }

    private void getSignInfo() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getSignInfo(new HttpCallback<TaskSignInfoV2Vo>() {
            @Override
            public void onSuccess(TaskSignInfoV2Vo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    mRecyclerViewSign.setAdapter(new SignInAdapter(_mActivity, data.getData().getSign_list()));
                }
            }
        });
    }

    private void signIn() {
        mViewModel.signIn(new HttpCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) {
                    return;
                }
                if (data.isStateOK()) {
                    ToastUtils.showToast(_mActivity, data.getMsg());
                    getSignInfo();
                    getTaskList();
                } else {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }

    /**
     * The newbie tasks come first, then the daily ones.
     */
    private void getTaskList() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.getNewbieTaskList(new HttpCallback<TaskItemVo>() {
            @Override
            public void onSuccess(TaskItemVo newbie) {
                mViewModel.getEverydayTaskList(new HttpCallback<TaskItemVo>() {
                    @Override
                    public void onSuccess(TaskItemVo everyday) {
                        mTaskAdapter.clear();
                        if (newbie != null && newbie.isStateOK() && newbie.getData() != null) {
                            mTaskAdapter.addAllData(newbie.getData());
                        }
                        if (everyday != null && everyday.isStateOK() && everyday.getData() != null) {
                            mTaskAdapter.addAllData(everyday.getData());
                        }
                        mTaskAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
