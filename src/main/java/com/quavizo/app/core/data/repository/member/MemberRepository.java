package com.quavizo.app.core.data.repository.member;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.newvip.BirthdayRewardVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;
import com.quavizo.app.core.data.model.user.newvip.LotteryVo;
import com.quavizo.app.core.data.model.user.newvip.MemberCardInfoVo;
import com.quavizo.app.core.data.model.user.newvip.MemberIndexVo;
import com.quavizo.app.core.data.model.user.newvip.SuperBirthdayRewardVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Requests of the member (VIP) pages: member index, card info and purchase, monthly and birthday
 * rewards, the lottery and its log, coupons, the members' game list and the ad banners.
 */
public class MemberRepository extends BaseRepository {

    /**
     * 会员首页
     */
    public void getMemberIndex(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.memberIndex(createPostData(params)), params,
                new TypeToken<MemberIndexVo>() {
                }.getType(), callback);
    }

    /**
     * 会员卡信息
     */
    public void memberCardInfo(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.memberCardInfo(createPostData(params)), params,
                new TypeToken<MemberCardInfoVo>() {
                }.getType(), callback);
    }

    /**
     * 购买会员卡，返回支付信息
     */
    public void getPayInfo(int cardId, int payType, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("card_id", String.valueOf(cardId));
        params.put("pay_type", String.valueOf(payType));
        request(iApiService.memberBuyCard(createPostData(params)), params,
                new TypeToken<PayInfoVo>() {
                }.getType(), callback);
    }

    /**
     * 领取每月优惠券
     */
    public void getMouthCoupon(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.memberGetMonthCoupon(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /**
     * 领取生日礼
     */
    public void getBirthdayReward(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.memberGetBirthdayReward(createPostData(params)), params,
                new TypeToken<BirthdayRewardVo>() {
                }.getType(), callback);
    }

    /**
     * 生日礼领取状态
     */
    public void getSuperBirthdayRewardStatus(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.memberBirthdayRewardStatus(createPostData(params)), params,
                new TypeToken<SuperBirthdayRewardVo>() {
                }.getType(), callback);
    }

    /**
     * 抽奖记录
     */
    public void getLotteryLog(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.memberLotteryLog(createPostData(params)), params,
                new TypeToken<LotteryLogVo>() {
                }.getType(), callback);
    }

    /**
     * 抽奖
     */
    public void memberLottery(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.memberLottery(createPostData(params)), params,
                new TypeToken<LotteryVo>() {
                }.getType(), callback);
    }

    /**
     * 领取优惠券
     */
    public void receiveCoupon(String couponId, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("coupon_id", couponId);
        request(iApiService.userAssetsReceiveCoupon(createPostData(params)), params,
                new TypeToken<BaseVo>() {
                }.getType(), callback);
    }

    /**
     * 会员福利游戏列表
     */
    public void getWelfareGameList(int page, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        request(iApiService.memberGameList(createPostData(params)), params,
                new TypeToken<GameListVo>() {
                }.getType(), callback);
    }

    /**
     * 广告轮播
     */
    public void getAdSwiperList(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.extendBanner(createPostData(params)), params,
                new TypeToken<AdSwiperListVo>() {
                }.getType(), callback);
    }
}
