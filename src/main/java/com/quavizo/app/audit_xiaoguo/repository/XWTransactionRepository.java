package com.quavizo.app.audit_xiaoguo.repository;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.audit_xiaoguo.data.MainGameOrder;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.transaction.CollectionBeanVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoListVo1;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Trade goods of the audit screens: detail, related goods, favourite and bargain; the game and
 * gift-card calls come from OYMainRepository.
 */
public class XWTransactionRepository extends OYMainRepository {

    /**
     * 商品详情
     */
    public void getTradeGoodDetail(String gid, String type, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("gid", gid);
        map.put("type", type);
        request(iApiService.tradeGoodsInfo(createAuditPostData(map)), map,
                new TypeToken<TradeGoodDetailInfoVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 交易商品列表
     */
    public void getTradeGoodList1(Map<String, String> params, HttpCallback2 onNetWorkListener) {
        request(iApiService.tradeGoodsList(createAuditPostData(params)), params,
                new TypeToken<TradeGoodInfoListVo1>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 收藏/取消收藏商品
     */
    public void setCollectionGood(String gid, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("gid", gid);
        request(iApiService.tradeCollect(createAuditPostData(map)), map,
                new TypeToken<CollectionBeanVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 商品议价
     */
    public void doGoodsBargain(Map<String, String> params, HttpCallback2 onNetWorkListener) {
        request(iApiService.tradeBargain(createAuditPostData(params)), params,
                new TypeToken<CollectionBeanVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 下架商品
     */
    public void stopSellingGood(String gid, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("gid", gid);
        request(iApiService.tradeGoodsOff(createAuditPostData(map)), map,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 删除商品
     */
    public void deleteTradeGood(String gid, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("gid", gid);
        request(iApiService.tradeGoodsDel(createAuditPostData(map)), map,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 取消购买
     */
    public void cancelTradeGood(String gid, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("gid", gid);
        request(iApiService.tradeCancelPurchase(createAuditPostData(map)), map,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 修改价格
     */
    public void changeGoodPrice(String gameid, String gid, String goodsPrice, HttpCallback2 onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("gameid", gameid);
        map.put("gid", gid);
        map.put("goods_price", goodsPrice);
        request(iApiService.tradePriceAdjustment(createAuditPostData(map)), map,
                new TypeToken<BaseVo>() {
                }.getType(), onNetWorkListener);
    }

    /**
     * 购买商品: answers the order with its pay address
     */
    public void buyTradeGood(Map<String, String> params, HttpCallback2 onNetWorkListener) {
        request(iApiService.tradePurchase(createAuditPostData(params)), params,
                new TypeToken<MainGameOrder>() {
                }.getType(), onNetWorkListener);
    }
}
