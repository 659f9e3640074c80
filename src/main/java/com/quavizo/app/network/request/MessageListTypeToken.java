/*
 * Holds BaseMessage<List<MessageInfoVo>> as a Gson TypeToken, the same generic type that
 * MessageListResponseTypeToken captures.
 */
package com.quavizo.app.network.request;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.message.MessageInfoVo;

import java.util.List;

class MessageListTypeToken extends TypeToken<BaseMessage<List<MessageInfoVo>>> {
}
