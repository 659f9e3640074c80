package com.quavizo.app.core.data.repository.transfer;

import com.google.gson.reflect.TypeToken;
import com.quavizo.app.core.data.BaseRepository;
import com.quavizo.app.core.data.model.BaseResponseVo;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;

/**
 * Transfers of platform coins to another user: a transfer (checked by the server against the
 * sender's balance and transfer password), the user's transfers page by page, one transfer, the
 * balance records, and the receiving user found by transfer code or user name. The answers are
 * handed on as the server sends them.
 */
public class TransferRepository extends BaseRepository {

    private static final java.lang.reflect.Type ANSWER = new TypeToken<BaseResponseVo>() {
    }.getType();

    public void submitTransfer(String fromAccount, String toAccount, String transAmount, String transPwd,
                               String transDesc, String captchaCode, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("from_account", fromAccount);
        params.put("to_account", toAccount);
        params.put("trans_amount", transAmount);
        params.put("trans_pwd", transPwd);
        params.put("trans_desc", transDesc);
        params.put("captcha_code", captchaCode);
        request(iApiService.transferSubmit(createPostData(params)), params, ANSWER, callback);
    }

    public void fetchPage(int pageNo, int pageSize, HttpCallback2 callback) {
        Map<String, String> params = pageParams(pageNo, pageSize);
        request(iApiService.transferPage(createPostData(params)), params, ANSWER, callback);
    }

    public void fetchDetail(int orderId, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("order_id", String.valueOf(orderId));
        request(iApiService.transferDetail(createPostData(params)), params, ANSWER, callback);
    }

    public void fetchRecords(int pageNo, int pageSize, HttpCallback2 callback) {
        Map<String, String> params = pageParams(pageNo, pageSize);
        request(iApiService.transferRecords(createPostData(params)), params, ANSWER, callback);
    }

    public void fetchByCode(String transferCode, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("transfer_code", transferCode);
        request(iApiService.transferByCode(createPostData(params)), params, ANSWER, callback);
    }

    public void fetchByName(String username, HttpCallback2 callback) {
        Map<String, String> params = new TreeMap<>();
        params.put("to_username", username);
        request(iApiService.transferByName(createPostData(params)), params, ANSWER, callback);
    }

    private static Map<String, String> pageParams(int pageNo, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(pageNo));
        params.put("pagecount", String.valueOf(pageSize));
        return params;
    }
}
