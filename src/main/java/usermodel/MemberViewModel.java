package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.repository.member.MemberRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import org.greenrobot.eventbus.EventBus;

import callback.HttpCallback2;
import event.EventMessage;
import user.UserManager;

/**
 * The member (VIP) pages' requests, passed on to MemberRepository. When mRepository is null the
 * call is dropped and the callback never fires.
 */
public class MemberViewModel extends CoreViewModel<MemberRepository> {

    public MemberViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMemberIndex(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMemberIndex(callback);
        }
    }

    public void memberCardInfo(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.memberCardInfo(callback);
        }
    }

    public void getPayInfo(int cardId, int payType, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getPayInfo(cardId, payType, callback);
        }
    }

    public void getMouthCoupon(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getMouthCoupon(callback);
        }
    }

    public void getBirthdayReward(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getBirthdayReward(callback);
        }
    }

    public void getSuperBirthdayRewardStatus(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getSuperBirthdayRewardStatus(callback);
        }
    }

    public void getLotteryLog(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getLotteryLog(callback);
        }
    }

    public void memberLottery(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.memberLottery(callback);
        }
    }

    public void receiveCoupon(String couponId, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.receiveCoupon(couponId, callback);
        }
    }

    public void getWelfareGameList(int page, HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getWelfareGameList(page, callback);
        }
    }

    public void getAdSwiperList(HttpCallback2 callback) {
        if (mRepository != null) {
            mRepository.getAdSwiperList(callback);
        }
    }

    /**
     * Reloads the logged-in user into UserManager, then tells the other screens (event 20000)
     * that the user changed.
     */
    public void refreshUserDataWithNotification(HttpCallback2 callback) {
        LhhUserInfoVo.DataBean userData = UserManager.getInstance().getUserData();
        if (mRepository == null || userData == null) {
            return;
        }
        mRepository.getUserInfo(userData.getUid(), userData.getToken(), userData.getUsername(), new HttpCallback2<BaseVo>() {
            @Override
            public void onBefore() {
                if (callback != null) {
                    callback.onBefore();
                }
            }

            @Override
            public void onAfter() {
                if (callback != null) {
                    callback.onAfter();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(BaseVo data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                if (data != null && data.isStateOK()) {
                    EventBus.getDefault().post(new EventMessage<>(20000));
                }
            }
        });
    }
}
