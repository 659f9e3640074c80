package com.quavizo.app.core.data.model.community.task;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Sign-in answer; DataBean.SignListBean is one day of the week.
 */
public class TaskSignInfoV2Vo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SignListBean> sign_list;

        public List<SignListBean> getSign_list() {
            return sign_list;
        }

        public static class SignListBean {
            private boolean is_signed;
            private int reward_integral;
            private String week_num;

            public boolean isIs_signed() {
                return is_signed;
            }

            public int getReward_integral() {
                return reward_integral;
            }

            public String getWeek_num() {
                return week_num;
            }
        }
    }
}
