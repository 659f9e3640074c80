package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer to taking the money card reward.
 */
public class SuperRewardVo extends BaseVo {
}
