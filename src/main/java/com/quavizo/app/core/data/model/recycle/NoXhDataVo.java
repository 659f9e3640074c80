package com.quavizo.app.core.data.model.recycle;

/**
 * Placeholder row shown when there is no sub-account to recycle.
 */
public class NoXhDataVo {
}
