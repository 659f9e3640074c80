package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Money card history; CardChangeInfo is one change.
 */
public class MoneyCardChangeVo extends BaseVo {
    private List<CardChangeInfo> data;

    public List<CardChangeInfo> getData() {
        return data;
    }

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
