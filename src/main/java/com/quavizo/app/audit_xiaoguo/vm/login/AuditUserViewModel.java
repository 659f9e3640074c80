/*
 * Passes account-management requests from the UI to the AuditUserRepository held in the inherited
 * mRepository field. These cover password change, verification codes, phone binding and unbinding,
 * nickname, real-name certification, avatar upload and account cancellation. Each method hands its
 * arguments and HttpCallback2 through unchanged and returns nothing, so outcomes reach the caller
 * only via the callback.
 */
package com.quavizo.app.audit_xiaoguo.vm.login;

import android.app.Application;

import com.quavizo.app.audit_xiaoguo.repository.AuditUserRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import java.io.File;

import callback.HttpCallback2;

public class AuditUserViewModel extends CoreViewModel<AuditUserRepository> {
    public AuditUserViewModel(Application application) {
        super(application);
    }

    public void modifyLoginPassword(String phone, String vcode, String newPassword, HttpCallback2 httpCallback) {
        // A null repository makes this and every other method here a no-op that never invokes the
        // callback, so a caller's loading state must not depend on it always firing.
        if (mRepository != null){
            mRepository.modifyLoginPassword(phone,vcode,newPassword,httpCallback);
        }
    }

    public void getVerificationCodeByName(String username, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.getVerificationCodeByName(username,httpCallback);
        }
    }

    /**
     * Nothing here checks uid, token or password, so validation belongs to the caller or the
     * repository.
     */
    public void cancellationUser(int uid, String token, String password, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.cancellationUser(uid,token,password,httpCallback);
        }
    }

    /**
     * type is passed through without being read here; its meaning is set by the repository.
     */
    public void getCode(String phone, int type, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.getCode(phone,type,httpCallback);
        }
    }

    public void bindPhone(String new_phone, String vcode, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.bindPhone(new_phone,vcode,httpCallback);
        }
    }

    public void unBindPhone(String phone, String vcode, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.unBindPhone(phone,vcode,httpCallback);
        }
    }

    public void modifyNickName(String nickName, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.modifyNickName(nickName,httpCallback);
        }
    }

    public void userCertification(String true_name, String id_card, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.userCertification(true_name,id_card,httpCallback);
        }
    }

    /**
     * The file is handed over as given, with no existence or size check at this level.
     */
    public void uploadUserIcon(File file, HttpCallback2 httpCallback) {
        if (mRepository != null){
            mRepository.uploadUserIcon(file,httpCallback);
        }
    }
}
