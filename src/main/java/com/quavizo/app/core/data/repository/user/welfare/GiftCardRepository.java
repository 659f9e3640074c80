/*
 * Requests one page of the user's gift cards and turns the response into MyGiftCardListVo. Each
 * outcome publishes a code under GIFT_CARD_LIST_STATE: "1" on no network, "2" on failure and "4"
 * after a success has been delivered. The parameters go through a sorted map and createPostData,
 * and an ApiObserver built from the same map receives the result.
 */
package com.quavizo.app.core.data.repository.user.welfare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import constants.StateEventKeys;
import rxutil.RxSchedulers;

public class GiftCardRepository extends BaseRepository {

    /**
     * 获取我的礼品卡列表
     */
    public void getGiftCardList(int page, int pagecount, HttpCallback2 callback) {
        // TreeMap keeps the keys sorted, so page always precedes pagecount whatever order they are
        // put in.
        final Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pagecount));
        String postData = createPostData(params);
        addDisposable(iApiService.getGiftCardList(postData)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // The state code is published only after the base no-network handling has
                        // run.
                        GiftCardRepository.this.showPageState(StateEventKeys.GIFT_CARD_LIST_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<MyGiftCardListVo>() {
                        }.getType();

                        // Serializing the response with Gson and reparsing it as MyGiftCardListVo
                        // copies the fields that match by JSON name.
                        MyGiftCardListVo vo = gson.fromJson(gson.toJson(baseResponseVo), type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                        // The state update runs after the callback has received the list.
                        GiftCardRepository.this.showPageState(StateEventKeys.GIFT_CARD_LIST_STATE, "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        GiftCardRepository.this.showPageState(StateEventKeys.GIFT_CARD_LIST_STATE, "2");
                    }
                }.addListener(callback))
        );
    }
}
