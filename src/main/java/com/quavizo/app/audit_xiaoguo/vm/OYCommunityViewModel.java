/*
 * Forwards points, points-list and avatar-upload requests to AopCommunityRepository. Each call is
 * skipped, without invoking its callback, when mRepository is null.
 */
package com.quavizo.app.audit_xiaoguo.vm;

import android.app.Application;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.audit_xiaoguo.repository.AopCommunityRepository;
import com.quavizo.app.audit_xiaoguo.repository.AuditLoginRepository;

import java.io.File;

import callback.HttpCallback2;

public class OYCommunityViewModel extends BaseViewModel<AopCommunityRepository> {

    public OYCommunityViewModel(Application application) {
        super(application);
    }

    //我的积分
    public void getCommunityUserData(int uid, final HttpCallback2 callback) {
        // Sends the uid and token stored statically in AuditLoginRepository. It is skipped, with
        // no callback, when that token is empty or that uid is 0.
        if (mRepository != null&&!AuditLoginRepository.mToken.isEmpty()&&AuditLoginRepository.mUid!=0) {
            mRepository.getCommunityUserData(AuditLoginRepository.mUid,AuditLoginRepository.mToken,callback);
        }
    }


    //积分列表
    public void getIntegralListData(int balanceType, int page, int pageCount, final HttpCallback2 callback) {
        // balanceType, page and pageCount pass through unchecked.
        if (mRepository != null) {
            mRepository.getIntegralListData(balanceType,page,pageCount,callback);
        }
    }


    /**
     * 修改用户头像
     *
     * @param file
     * @param callback
     */
    public void uploadUserIcon(File file, final HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.uploadUserIcon(file, callback);
        }
    }
}
