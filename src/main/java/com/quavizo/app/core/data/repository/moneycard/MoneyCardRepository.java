package com.quavizo.app.core.data.repository.moneycard;

import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.SuperRewardVo;
import com.quavizo.app.core.data.repository.game.GameListRepository;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * The money card's requests (省钱卡): its info, the daily reward, buying one and its history; its
 * games are the game list's.
 */
public class MoneyCardRepository extends GameListRepository {

    public void getMoneyCardInfo(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.moneyCardInfo(createPostData(params)), params, MoneyCardInfoVo.class, callback);
    }

    public void getCardReward(HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        request(iApiService.moneyCardGetReward(createPostData(params)), params, SuperRewardVo.class, callback);
    }

    public void createPayOrder(int cardType, int payType, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("card_type", String.valueOf(cardType));
        params.put("pay_type", String.valueOf(payType));
        request(iApiService.moneyCardBuy(createPostData(params)), params, PayInfoVo.class, callback);
    }

    public void getCardChangeLog(int page, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        request(iApiService.moneyCardChangeLog(createPostData(params)), params, MoneyCardChangeVo.class, callback);
    }
}
