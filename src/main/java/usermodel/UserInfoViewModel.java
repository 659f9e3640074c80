/*
 * Calls RealNameRepository to submit real-name data, check real-name status and reload the
 * logged-in user's info, which it reads from UserManager.
 */
package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.repository.user.RealNameRepository;

import user.UserManager;
import callback.HttpCallback2;

public class UserInfoViewModel extends BaseViewModel<RealNameRepository> {
    public UserInfoViewModel(@NonNull Application context) {
        super(context);
    }

    //实名认证
    public void verifyRealName(String trueName, String idcard, HttpCallback2 callBack) {
        if (null != this.mRepository) {
            this.mRepository.submitRealName(trueName, idcard, callBack);
        }
    }

    //实名认证检测
    public void realNameCheck(HttpCallback2 callBack) {
        if (null != this.mRepository) {
            // The check always sends the fixed string "gold" along with the request.
            this.mRepository.realNameCheck("gold", callBack);
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserData(HttpCallback2 callBack) {
        // Returns without calling back when there is no repository or no logged-in user, so
        // getUserInfo is only read for an active login.
        if (this.mRepository == null || !UserManager.getInstance().isLogin()) {
            return;
        }
        UserInfoVo.DataBean dataBean = UserManager.getInstance().getUserInfo();
        // uid, token and username all come from the stored user info, so the refresh uses the
        // current session's credentials.
        this.mRepository.getUserInfoWithoutNotification(dataBean.getUid(), dataBean.getToken(), dataBean.getUsername(), callBack);
    }

}
