/*
 * Gson type token that captures PayInfoVo as a runtime Type.
 */
package com.quavizo.app.core.data.repository.user;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.user.PayInfoVo;

class PayInfoTypeToken extends TypeToken<PayInfoVo> {
}
