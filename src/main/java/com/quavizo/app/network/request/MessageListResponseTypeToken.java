/*
 * Captures the generic type BaseMessage<List<MessageInfoVo>> so Gson can deserialize a wrapped
 * list of message entries.
 */
package com.quavizo.app.network.request;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.message.MessageInfoVo;

import java.util.List;

class MessageListResponseTypeToken extends TypeToken<BaseMessage<List<MessageInfoVo>>> {
}
