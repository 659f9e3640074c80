package com.quavizo.app.core.data.model.welfare;

/**
 * The coupons of the user.
 */
public class MyCouponsListVo {
}
