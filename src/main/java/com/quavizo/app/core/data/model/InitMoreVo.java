/*
 * Wraps a single DataBean holding a DoubleEnvVo, with url and package_name strings, and an int
 * show_tip; all are plain holders with no logic.
 */
package com.quavizo.app.core.data.model;

public class InitMoreVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DoubleEnvVo double_env;
        /**
         * Because show_tip is a primitive, it reads 0 when it was never set.
         */
        private int show_tip;

        public DoubleEnvVo getDouble_env() {
            return double_env;
        }

        public int getShow_tip() {
            return show_tip;
        }

        public void setDouble_env(DoubleEnvVo double_env) {
            this.double_env = double_env;
        }

        public void setShow_tip(int show_tip) {
            this.show_tip = show_tip;
        }
    }

    /**
     * Has only public fields and no accessors, so callers read url and package_name directly.
     */
    public static class DoubleEnvVo{
        public String url;
        public String package_name;
    }
}
