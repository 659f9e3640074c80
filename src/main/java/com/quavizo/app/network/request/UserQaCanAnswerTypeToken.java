/*
 * Captures BaseMessage<UserQaCanAnswerInfo> so Gson can deserialize a wrapped Q&A can-answer info
 * object.
 */
package com.quavizo.app.network.request;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.community.qa.UserQaCanAnswerInfo;

class UserQaCanAnswerTypeToken extends TypeToken<BaseMessage<UserQaCanAnswerInfo>> {
}
