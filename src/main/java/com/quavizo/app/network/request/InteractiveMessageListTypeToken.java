/*
 * Captures the generic type BaseMessage<List<InteractiveMessageListVo.DataBean>> so Gson can
 * deserialize a wrapped list of interactive-message entries.
 */
package com.quavizo.app.network.request;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;

import java.util.List;

class InteractiveMessageListTypeToken extends TypeToken<BaseMessage<List<InteractiveMessageListVo.DataBean>>> {
}
