/*
 * Gson type token for BaseMessage<Object>, keeping its generic argument available at runtime.
 */
package com.quavizo.app.core.vm;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.network.request.BaseMessage;

class BaseMessageObjectToken extends TypeToken<BaseMessage<Object>> {

}
