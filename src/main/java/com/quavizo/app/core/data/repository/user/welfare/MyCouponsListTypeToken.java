/*
 * Gson type token capturing MyCouponsListVo as a runtime Type for deserialization.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.welfare.MyCouponsListVo;

class MyCouponsListTypeToken extends TypeToken<MyCouponsListVo> {
}
