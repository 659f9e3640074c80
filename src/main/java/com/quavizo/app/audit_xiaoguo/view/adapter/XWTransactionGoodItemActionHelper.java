package com.quavizo.app.audit_xiaoguo.view.adapter;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.quavizo.app.audit_xiaoguo.repository.XWTransactionRepository;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import app.sell.SellGoodsFragment;
import app.util.ToastUtils;
import audit.AuditHelpFragment;
import callback.HttpCallback;

/**
 * The seller's actions on one trade good (modify, stop selling, change price, delete, cancel,
 * how to use), shared by the good detail page and the trade record list. After a successful
 * server action the given callback runs so the caller can reload.
 */
public class XWTransactionGoodItemActionHelper {

    public interface OnActionSuccessListener {
        void onSuccess();
    }

    private final BaseFragment mFragment;
    private final XWTransactionRepository mRepository = new XWTransactionRepository();

    public XWTransactionGoodItemActionHelper(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Opens the sell form in edit mode; its result comes back with requestCode.
     */
    public void modifyGoodItem(String gid, int requestCode) {
        mFragment.startForResult(SellGoodsFragment.newInstance(gid), requestCode);
    }

    public void stopSelling(String gid, OnActionSuccessListener listener) {
        mRepository.stopSellingGood(gid, new ActionCallback(listener));
    }

    /**
     * Asks first, then stops selling.
     */
    public void stopSellingWithTips(String gid, OnActionSuccessListener listener) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定下架该商品吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> stopSelling(gid, listener))
                .show();
    }

    public void howToUseGoods() {
        mFragment.start(new AuditHelpFragment());
    }

    /**
     * Asks for the new price (prefilled with the current one) and sends it.
     */
    public void changeGoodPrice(String gameid, String gid, String goodsPrice, OnActionSuccessListener listener) {
        EditText editText = new EditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(goodsPrice);
        new AlertDialog.Builder(getContext())
                .setTitle("修改价格")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        mRepository.changeGoodPrice(gameid, gid, editText.getText().toString().trim(), new ActionCallback(listener)))
                .show();
    }

    public void deleteTradeGood(String gid, OnActionSuccessListener listener) {
        mRepository.deleteTradeGood(gid, new ActionCallback(listener));
    }

    public void cancelTradeGood(String gid, OnActionSuccessListener listener) {
        mRepository.cancelTradeGood(gid, new ActionCallback(listener));
    }

    private Context getContext() {
        return mFragment.getActivity();
    }

    /**
     * Shows the server's message and runs the listener on an OK reply.
     */
    private class ActionCallback extends HttpCallback<BaseVo> {
        private final OnActionSuccessListener listener;

        ActionCallback(OnActionSuccessListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(BaseVo data) {
            if (data == null) {
                return;
            }
            if (data.isStateOK()) {
                ToastUtils.showToast(getContext(), data.getMsg());
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                ToastUtils.showRedToast(getContext(), data.getMsg());
            }
        }
    }
}
