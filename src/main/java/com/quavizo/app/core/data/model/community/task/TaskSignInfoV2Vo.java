package com.quavizo.app.core.data.model.community.task;

/**
 * Sign-in answer; DataBean.SignListBean is one day of the week.
 */
public class TaskSignInfoV2Vo {
    public static class DataBean {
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
