package com.quavizo.app.core.data.model.user;

/**
 * Money card history; CardChangeInfo is one change.
 */
public class MoneyCardChangeVo {
    public static class CardChangeInfo {
        private long create_time;
        private long edit_expiry_time;
        private int type;

        public long getCreate_time() {
            return create_time;
        }

        public long getEdit_expiry_time() {
            return edit_expiry_time;
        }

        public int getType() {
            return type;
        }
    }
}
