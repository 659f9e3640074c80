/*
 * Forwards verification-code and login-password change requests to PasswordRepository, passing the
 * callback through. With no repository, a call does nothing and the callback never fires.
 */
package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.repository.user.PasswordRepository;

import callback.HttpCallback2;

public class PasswordViewModel extends BaseViewModel<PasswordRepository> {
    public PasswordViewModel(@NonNull Application context) {
        super(context);
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String phone, int type, HttpCallback2 callBack) {
        if (null != this.mRepository) {
            // The type argument is handed to the repository's getCode as given.
            this.mRepository.getCode(phone, type, callBack);
        }
    }

    /**
     * 修改登录密码
     */
    public void modifyLoginPassword(String oldPsw, String newPsw, String code,
                                    HttpCallback2 callBack) {
        if (null != this.mRepository) {
            this.mRepository.modifyLoginPassword(oldPsw, newPsw,
                    code, callBack);
        }
    }

}
