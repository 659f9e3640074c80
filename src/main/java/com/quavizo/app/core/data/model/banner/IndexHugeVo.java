/*
 * Models a list response of banner items. Each BannerItem holds string fields for page type,
 * picture, jump target, thumbnail, sort and client type, a jump ParamBean taken from
 * AppBaseJumpInfoBean, and an int everyday_big_pic. Only getters and setters are present, so
 * callers decide how these values are used.
 */
package com.quavizo.app.core.data.model.banner;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

public class IndexHugeVo extends BaseVo {

    /**
     * There is no setter for data, so it stays null unless filled reflectively, for example by
     * Gson.
     */
    private List<BannerItem> data;

    public List<BannerItem> getData() {
        return data;
    }

    /**
     * BannerItem is an inner, non-static class, so creating one with new needs an enclosing
     * IndexHugeVo, as in outer.new BannerItem().
     */
    public class BannerItem {

        private String page_type;
        private String pic;
        private String jump_target;
        private String thumbnail;
        private AppBaseJumpInfoBean.ParamBean param;
        /**
         * sort is stored as a String, so comparing it as text puts "10" before "9".
         */
        private String sort;
        private String client_type;

        /**
         * Because this is a primitive int, it reads 0 when it was never set.
         */
        private int everyday_big_pic;

        public String getPage_type() {
            return page_type;
        }

        public String getPic() {
            return pic;
        }

        public String getJump_target() {
            return jump_target;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public String getSort() {
            return sort;
        }

        public String getClient_type() {
            return client_type;
        }

        public int getEveryday_big_pic() {
            return everyday_big_pic;
        }

        public void setPage_type(String page_type) {
            this.page_type = page_type;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setJump_target(String jump_target) {
            this.jump_target = jump_target;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setParam(AppBaseJumpInfoBean.ParamBean param) {
            this.param = param;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public void setEveryday_big_pic(int everyday_big_pic) {
            this.everyday_big_pic = everyday_big_pic;
        }
    }
}
