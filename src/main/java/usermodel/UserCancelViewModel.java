/*
 * Wraps AccountRepository calls for account cancellation: sending a code, checking whether
 * cancellation may go ahead, performing it, and fetching market init data. The methods come in
 * pairs that call a plain repository method or its "1" variant. The check also exists in two
 * callback forms. Every method is skipped when mRepository is null, and its callback is then never
 * called.
 */
package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.model.user.CancellationVo;
import com.quavizo.app.core.data.repository.user.AccountRepository;

import callback.HttpCallback;
import callback.HttpCallback2;

public class UserCancelViewModel extends BaseViewModel<AccountRepository> {
    public UserCancelViewModel(@NonNull Application context) {
        super(context);
    }

    /**
     * 发送验证码
     */
    public void sendCodeByUser(int action, String account,
                               HttpCallback2 callBack) {
        if (null != this.mRepository) {
            // The argument order differs here: action comes before account.
            this.mRepository.getCodeByUser(action,account, callBack);
        }
    }

    /**
     * 账号注销
     */
    public void cancelUser(int uid, String account, String code, HttpCallback2 callBack) {
        if (null != this.mRepository) {
            this.mRepository.userCancel(uid,account,code, callBack);
        }
    }

    /**
     * 账号注销1
     */
    public void cancelUserSecondary(int uid, String account, String code, HttpCallback2 callBack) {
        if (null != this.mRepository) {
            // Takes the same arguments as cancelUser but sends them to userCancel1 instead of
            // userCancel.
            this.mRepository.userCancel1(uid,account, code, callBack);
        }
    }

    /**
     * 注销检测
     */
    public void checkCancel(int uid, String account, HttpCallback2 callBack) {
        if (null != this.mRepository) {
            this.mRepository.userCancelCheck(uid,account, callBack);
        }
    }

    /**
     * 注销检测1
     */
    public void checkCancelSecondary(int uid, String account, HttpCallback2 callBack) {
        if (null != this.mRepository) {
            this.mRepository.userCancelCheck1(uid,account, callBack);
        }
    }

    /**
     * 注销检测 of the audit account (the Mine tab's "注销账号").
     */
    public void checkAuditCancellation(int uid, String token, HttpCallback<CancellationVo> callBack) {
        if (null != this.mRepository) {
            // Passing an HttpCallback<CancellationVo> rather than an HttpCallback2 selects a
            // different userCancelCheck overload, with the token in the second position.
            this.mRepository.userCancelCheck(uid, token, callBack);
        }
    }

    /**
     * 注销检测 of the main account.
     */
    public void checkCancellation(int uid, String token, HttpCallback<CancellationVo> callBack) {
        if (null != this.mRepository) {
            // Mirrors checkAuditCancellation but calls userCancelCheck1.
            this.mRepository.userCancelCheck1(uid, token, callBack);
        }
    }

    /**
     * Fetches market init data through the same repository, with the same null guard.
     */
    public void getMarketInit(final HttpCallback2 httpCallback) {
        if (this.mRepository != null) {
            this.mRepository.getMarketInit(httpCallback);
        }
    }
}
