package com.quavizo.app.core.data.model.welfare;

/**
 * Footer row of the gift card list.
 */
public class GiftCardFootVo {
}
