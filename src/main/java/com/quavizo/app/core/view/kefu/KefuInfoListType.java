/*
 * Declares the Gson type token for deserializing a list of KefuInfoVo.DataBean.
 */
package com.quavizo.app.core.view.kefu;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.kefu.KefuInfoVo;

import java.util.List;

class KefuInfoListType extends TypeToken<List<KefuInfoVo.DataBean>> {
}
