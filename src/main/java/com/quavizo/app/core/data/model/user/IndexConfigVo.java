package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer: state and msg from BaseVo, data the switches of the user page.
 */
public class IndexConfigVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class CloudBean {
        private int status;
        private String title;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class DataBean {
        private CloudBean cloud;

        public CloudBean getCloud() {
            return cloud;
        }
    }
}
