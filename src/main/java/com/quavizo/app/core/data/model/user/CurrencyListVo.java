package com.quavizo.app.core.data.model.user;

/**
 * Platform-coin history; DataBean is one change.
 */
public class CurrencyListVo {
    public static class DataBean {
        private long create_time;
        private String jiapingtaibi;
        private String remark;
        private String content;

        public long getCreate_time() {
            return create_time;
        }

        public String getJiapingtaibi() {
            return jiapingtaibi;
        }

        public String getRemark() {
            return remark;
        }

        public String getContent() {
            return content;
        }
    }
}
