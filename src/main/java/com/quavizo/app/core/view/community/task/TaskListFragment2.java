package com.quavizo.app.core.view.community.task;

import com.quavizo.app.core.data.model.community.task.TaskItemVo;

import app.util.ToastUtils;

/**
 * 任务中心 whose task rows answer their action button: TaskItemDelegate forwards the click here
 * only when the hosting fragment is this one. The page itself is TaskListFragment's.
 */
public class TaskListFragment2 extends TaskListFragment {

    /**
     * A task still "no_finish" (button "进行中") shows what it asks for.
     */
    public void handleTaskClick(TaskItemVo.DataBean dataBean) {
        if ("no_finish".equals(dataBean.getStatus())) {
            ToastUtils.showToast(_mActivity, dataBean.getDescription());
        }
    }
}
