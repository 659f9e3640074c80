package usermodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quavizo.app.core.data.repository.member.MemberRepository;
import com.quavizo.app.core.vm.CoreViewModel;

import callback.HttpCallback2;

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
}
