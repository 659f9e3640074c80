package com.quavizo.app.core.data.model.message;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the interactive (community) messages.
 */
public class InteractiveMessageListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int cid;
        private int qid;
        private int type;
        private CommunityInfoVo community_info;
        private String content;
        private long add_time;
        private long create_time;

        public int getId() {
            return id;
        }

        public int getCid() {
            return cid;
        }

        public int getQid() {
            return qid;
        }

        public int getType() {
            return type;
        }

        public CommunityInfoVo getCommunity_info() {
            return community_info;
        }

        public String getContent() {
            return content;
        }

        public long getAdd_time() {
            return add_time;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
