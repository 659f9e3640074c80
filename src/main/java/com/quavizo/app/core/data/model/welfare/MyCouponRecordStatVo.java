package com.quavizo.app.core.data.model.welfare;

/**
 * Counts of the coupon records.
 */
public class MyCouponRecordStatVo {
}
