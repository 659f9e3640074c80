package com.quavizo.app.core.data.model.user.newvip;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the birthday rewards of a member.
 */
public class SuperBirthdayRewardVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<InfoBean> info;
        private String status;

        public List<InfoBean> getInfo() {
            return info;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public static class InfoBean {
            private String title;
            private String day;

            public String getTitle() {
                return title;
            }

            public String getDay() {
                return day;
            }
        }
    }
}
