package com.quavizo.app.core.data.model.community;

/**
 * The community user a message is about.
 */
public class CommunityInfoVo {
    private String user_nickname;

    public String getUser_nickname() {
        return user_nickname;
    }
}
