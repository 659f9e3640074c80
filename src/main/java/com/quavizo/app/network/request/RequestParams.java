/*
 * Builds request parameters, adding the stored user's uid and token when both are usable, and
 * holds an ErrorCodes instance in api.
 */
package com.quavizo.app.network.request;

import android.text.TextUtils;

import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.network.ErrorCodes;

import java.util.HashMap;
import java.util.Map;

import user.UserManager;

public class RequestParams {
    public ErrorCodes api;
    private Map<String, String> params;

    public RequestParams() {
        this.api = new ErrorCodes();
        this.params = new HashMap<>();

        UserInfoVo.DataBean user = UserManager.getInstance().getUserInfo();
        // A user counts only when it is non-null, has a non-empty token and has a nonzero uid. For
        // example, a uid of 0 leaves the map empty.
        boolean hasUser = user != null &&
                !TextUtils.isEmpty(user.getToken()) &&
                user.getUid() != 0;
        if (hasUser) {
            params.put("uid", String.valueOf(user.getUid()));
            params.put("token", String.valueOf(user.getToken()));
        }
    }
}
