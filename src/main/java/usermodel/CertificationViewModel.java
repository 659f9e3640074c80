/*
 * Forwards real-name certification work to a CertificationRepository: fetching certification info,
 * requesting a verification code and submitting identity data. The caller's HttpCallback2 is
 * passed through unchanged.
 */
package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.user.CertificationRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

public class CertificationViewModel extends CoreViewModel<CertificationRepository> {

    public CertificationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求认证信息
     */
    public void getCertificationNum(HttpCallback2 httpCallback) {
        // When mRepository is null the request is dropped and the callback is never called; all
        // three methods use this guard.
        if (null != this.mRepository) {
            this.mRepository.getCertificationNum(httpCallback);
        }
    }

    /**
     * 认证 获取验证码
     */
    public void getCode(String phone, int action, HttpCallback2 httpCallback) {
        if (null != this.mRepository) {
            this.mRepository.getCode(phone, action, httpCallback);
        }
    }

    /**
     * 用户实名认证
     * @param name 姓名
     * @param idNumber 证件号
     * @param url1 证件正面的文件地址
     * @param url2 证件反面的文件地址
     * @param type 证件类型
     */
    public void userCertificationV2(String name, String idNumber, String url1, String url2, int type,
                                  HttpCallback2 httpCallback) {
        if (null != this.mRepository) {
            // The V2 method calls the repository's userCertification with its arguments in the
            // same order.
            this.mRepository.userCertification(name, idNumber, url1, url2, type, httpCallback);
        }
    }

}
