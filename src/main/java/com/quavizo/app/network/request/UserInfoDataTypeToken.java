/*
 * Captures BaseMessage<UserInfoVo.DataBean> so Gson can deserialize a wrapped single user-info
 * record.
 */
package com.quavizo.app.network.request;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.user.UserInfoVo;

class UserInfoDataTypeToken extends TypeToken<BaseMessage<UserInfoVo.DataBean>> {
}
