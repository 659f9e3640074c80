package com.quavizo.app.core.data.model.message;

/**
 * A system message.
 */
public class MessageInfoVo {
}
