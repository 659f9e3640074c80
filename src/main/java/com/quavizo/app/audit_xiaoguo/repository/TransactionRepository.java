package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeMySellListVo;
import com.quavizo.app.core.data.model.transaction.TradeSellConfigVo;
import com.quavizo.app.network.rx.ApiObserver;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import rxutil.RxSchedulers;

/**
 * The player account market's requests beyond the trade detail ones it inherits: the user's own
 * trade records, the check made before the sell form opens, and the sell form's own (config, goods detail, SMS code,
 * listing a good or editing it with its pictures).
 */
public class TransactionRepository extends XWTransactionRepository {

    /**
     * 我的交易记录: the same goods list asked for in the given scene; a good answer hands its
     * goods on as a list, any other answer reaches onFailure with its msg.
     */
    public void getTradeRecordList(Map<String, String> params, HttpCallback2 onNetWorkListener) {
        addDisposable(iApiService.tradeGoodsList(createAuditPostData(params))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ApiObserver<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        if (onNetWorkListener == null) {
                            return;
                        }
                        if (data.isStateOK()) {
                            Gson gson = new Gson();
                            List<TradeGoodInfoVo> list = gson.fromJson(gson.toJson(data.getData()),
                                    new TypeToken<List<TradeGoodInfoVo>>() {
                                    }.getType());
                            onNetWorkListener.onSuccess(list);
                        } else {
                            onNetWorkListener.onFailure(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 交易配置: whether the user may sell now; the answer's state and msg say so.
     */
    public void checkTransaction(HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        request(iApiService.tradeConfig(createAuditPostData(map)), map,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 卖号配置: fees and the user's VIP rate; with a gid also the good being edited.
     */
    public void getTradeSellConfig(Map<String, String> params, HttpCallback2 onNetWorkListener) {
        request(iApiService.tradeConfig(createAuditPostData(params)), params,
                new TypeToken<TradeSellConfigVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 我的小号: the user's sub-accounts that can be sold.
     */
    public void getTradeXhList(HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        request(iApiService.tradeXhList(createAuditPostData(map)), map,
                new TypeToken<TradeMySellListVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 卖号短信验证码 for the game of the account being sold.
     */
    public void getTradeCode(String gameid, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", gameid);
        request(iApiService.tradeGetCode(createAuditPostData(map)), map,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 发布商品, the pictures sent as file parts under their keys.
     */
    public void transactionSell(Map<String, String> params, Map<String, File> files, HttpCallback2 onNetWorkListener) {
        request(iApiService.tradeGoodsAdd(createPostPicData(createAuditPostData(params)), createPostPicPartData(files)), params,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 修改商品, the pictures sent as file parts under their keys.
     */
    public void transactionEdit(Map<String, String> params, Map<String, File> files, HttpCallback2 onNetWorkListener) {
        request(iApiService.tradeGoodsEdit(createPostPicData(createAuditPostData(params)), createPostPicPartData(files)), params,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }
}
