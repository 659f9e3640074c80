package com.quavizo.app.core.data.model.rebate;

/**
 * Placeholder row of an empty rebate list.
 */
public class RebateEmptyDataVo {
}
