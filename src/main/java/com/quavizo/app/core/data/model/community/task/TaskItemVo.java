package com.quavizo.app.core.data.model.community.task;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Task list answer; DataBean is one task with its reward and status.
 */
public class TaskItemVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String task_icon;
        private String task_name;
        private String description;
        private String status;
        private String reward_integral;

        public String getTask_icon() {
            return task_icon;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getDescription() {
            return description;
        }

        public String getStatus() {
            return status;
        }

        public String getReward_integral() {
            return reward_integral;
        }
    }
}
