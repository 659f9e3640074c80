package com.quavizo.app.core.data.model.user;

import com.quavizo.app.core.data.model.BaseVo;

/**
 * Server answer to sending a verification code.
 */
public class VerificationCodeVo extends BaseVo {
}
