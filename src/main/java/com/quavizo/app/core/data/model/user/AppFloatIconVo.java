/*
 * Holds one DataBean payload on top of BaseVo, and the payload extends AppJumpInfoBean, so each
 * floating-icon record carries the inherited jump target and parameters plus three strings of its
 * own for a show window and visible_tgid. There is no logic: values go in through the constructor
 * and setters and come back unchanged through the getters.
 */
package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;

public class AppFloatIconVo extends BaseVo {

    /**
     * Stays null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends AppJumpInfoBean {
        private String show_end_time;
        private String show_start_time;
        private String visible_tgid;

        /**
         * The only constructor requires the jump URL and param and passes both to AppJumpInfoBean,
         * while show_start_time, show_end_time and visible_tgid remain null until their setters
         * run.
         */
        public DataBean(String jump_url, AppBaseJumpInfoBean.ParamBean param) {
            super(jump_url, param);
        }

        public String getShow_end_time() {
            return show_end_time;
        }

        public String getShow_start_time() {
            return show_start_time;
        }

        public String getVisible_tgid() {
            return visible_tgid;
        }

        public void setShow_end_time(String show_end_time) {
            this.show_end_time = show_end_time;
        }

        public void setShow_start_time(String show_start_time) {
            this.show_start_time = show_start_time;
        }

        public void setVisible_tgid(String visible_tgid) {
            this.visible_tgid = visible_tgid;
        }
    }
}
