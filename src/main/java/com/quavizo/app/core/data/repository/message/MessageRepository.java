package com.quavizo.app.core.data.repository.message;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.message.NewMessageListVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * The user's messages: the system messages and the interactions (likes and replies to the user's
 * comments and answers), paged, and the comment or question an interaction is about.
 */
public class MessageRepository extends BaseRepository {

    /** 系统消息 */
    public void getMessageList(int page, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        request(iApiService.messageList(createPostData(params)), params,
                new TypeToken<NewMessageListVo>() {
                }.getType(), callback);
    }

    /** 互动消息 */
    public void getInteractiveMessages(int page, int pageSize, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        request(iApiService.messageInteraction(createPostData(params)), params,
                new TypeToken<InteractiveMessageListVo>() {
                }.getType(), callback);
    }

    /** 查看原文: the comment (key "cid") or question ("qid") of this id; its text is the answer's msg. */
    public void getOriginal(String key, int id, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put(key, String.valueOf(id));
        request(iApiService.commentInfo(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }
}
