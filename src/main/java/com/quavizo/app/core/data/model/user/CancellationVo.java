package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer to the account cancellation check.
 */
public class CancellationVo extends BaseVo {
}
