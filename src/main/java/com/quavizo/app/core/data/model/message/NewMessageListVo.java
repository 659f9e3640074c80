package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

public class NewMessageListVo extends BaseVo {
    private List<MessageDateBean> data;

    public List<MessageDateBean> getData() {
        return data;
    }

    /**
     * Inner, not static, so it needs an enclosing NewMessageListVo instance.
     */
    public class MessageDateBean {

        /**
         * This is the only timestamp field. Both the add_time and create_time accessors read and
         * write it.
         */
        private long create_time;
        private String content;
        private int id;
        private String jump_text;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private String title;

        /**
         * Alias of getCreate_time; both return create_time.
         */
        public long getAdd_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getJump_text() {
            return jump_text;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Writes create_time, so it and setCreate_time overwrite each other and the last call
         * wins.
         */
        public void setAdd_time(long add_time) {
            this.create_time = add_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJump_text(String jump_text) {
            this.jump_text = jump_text;
        }

        public void setPage_type(String page_type) {
            this.page_type = page_type;
        }

        public void setParam(AppBaseJumpInfoBean.ParamBean param) {
            this.param = param;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
