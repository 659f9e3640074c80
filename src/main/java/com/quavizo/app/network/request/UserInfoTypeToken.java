/*
 * Holds the same BaseMessage<UserInfoVo.DataBean> generic type as UserInfoDataTypeToken, as a Gson
 * TypeToken.
 */
package com.quavizo.app.network.request;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.user.UserInfoVo;

class UserInfoTypeToken extends TypeToken<BaseMessage<UserInfoVo.DataBean>> {
}
