/*
 * Sends the verification-code, bind and unbind requests for a phone number to AccountRepository,
 * with the caller's callback passed through. Each method does nothing, and leaves the callback
 * uncalled, when mRepository is null.
 */
package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.repository.user.AccountRepository;

import callback.HttpCallback2;

public class PhoneBindViewModel extends BaseViewModel<AccountRepository> {

    public PhoneBindViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 发送验证码
     *
     * @param truename 手机号
     */
    public void getCode(String truename, int action, HttpCallback2 callBack) {
        if (null != this.mRepository) {
            // The truename argument is passed on as the number the code is sent to, matching its
            // doc comment.
            this.mRepository.getCode(truename, action, callBack);
        }
    }

    /**
     * 绑定手机号
     *
     * @param mobile    手机号
     * @param code      验证码
     */
    public void bindPhone(String mobile, String code,
                                 HttpCallback2 callBack) {
        if (null != this.mRepository) {
            // Bind and unbind take the same mobile and code pair and differ only in which
            // repository method they call.
            this.mRepository.bindPhone(mobile, code, callBack);
        }
    }

    /**
     * 解绑手机号
     *
     * @param mobile 手机号
     * @param code      验证码
     */
    public void unBindPhone(String mobile, String code,
                            HttpCallback2 callBack) {
        if (null != this.mRepository) {
            this.mRepository.unBindPhone(mobile, code, callBack);
        }
    }
}
