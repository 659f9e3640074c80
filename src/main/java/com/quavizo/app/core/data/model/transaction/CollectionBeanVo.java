package com.quavizo.app.core.data.model.transaction;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer to a request on trade goods (such as a bargain offer).
 */
public class CollectionBeanVo extends BaseVo {
}
