package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGameOrder;
import com.quavizo.app.audit_xiaoguo.vm.XWTransactionViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;

import java.util.Map;
import java.util.TreeMap;

import app.util.ToastUtils;
import callback.HttpCallback;
import image.ImageLoader2;

/**
 * Buy screen of one trade good: the good's summary, the pay type and its price. Buying asks the
 * server for the order and opens its pay address; the caller gets RESULT_OK to reload.
 */
public class XWTransactionBuyFragment extends BaseFragment<XWTransactionViewModel> {

    private String gid, gameName, gameSuffix, gameIcon, genreStr, playCount, xhUsername, serverInfo, price, gameid, gameType;
    private int profitRate;
    /**
     * 1 when the order already exists and is only waiting for payment, 0 for a new purchase.
     */
    private int isPayOrder;
    private int payType = 1;

    public static XWTransactionBuyFragment newInstance(String gid, String gameName, String gameSuffix, String gameIcon,
                                                       String genreStr, String playCount, String xhUsername, String serverInfo,
                                                       int profitRate, String price, String gameid, String gameType, int isPayOrder) {
        XWTransactionBuyFragment fragment = new XWTransactionBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("gamename", gameName);
        bundle.putString("game_suffix", gameSuffix);
        bundle.putString("gameicon", gameIcon);
        bundle.putString("genre_str", genreStr);
        bundle.putString("play_count", playCount);
        bundle.putString("xh_username", xhUsername);
        bundle.putString("server_info", serverInfo);
        bundle.putInt("profit_rate", profitRate);
        bundle.putString("goods_price", price);
        bundle.putString("gameid", gameid);
        bundle.putString("game_type", gameType);
        bundle.putInt("is_pay_order", isPayOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xw_transaction_buy;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        Bundle args = getArguments();
        if (args != null) {
            gid = args.getString("gid");
            gameName = args.getString("gamename");
            gameSuffix = args.getString("game_suffix");
            gameIcon = args.getString("gameicon");
            genreStr = args.getString("genre_str");
            playCount = args.getString("play_count");
            xhUsername = args.getString("xh_username");
            serverInfo = args.getString("server_info");
            profitRate = args.getInt("profit_rate");
            price = args.getString("goods_price");
            gameid = args.getString("gameid");
            gameType = args.getString("game_type");
            isPayOrder = args.getInt("is_pay_order");
        }
        initActionBackBarAndTitle(isPayOrder == 1 ? "立即付款" : "购买小号");

        ImageLoader2.loadImage(_mActivity, gameIcon, (ImageView) findViewById(R.id.iv_game_icon));
        ((TextView) findViewById(R.id.tv_game_name)).setText(gameSuffix == null || gameSuffix.isEmpty() ? gameName : gameName + gameSuffix);
        ((TextView) findViewById(R.id.tv_game_info)).setText((genreStr == null ? "" : genreStr) + "  " + (playCount == null ? "" : playCount));
        ((TextView) findViewById(R.id.tv_xh_info)).setText("小号：" + (xhUsername == null ? "" : xhUsername) + "  区服：" + (serverInfo == null ? "" : serverInfo));
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + price);

        ((RadioGroup) findViewById(R.id.rg_pay_type)).setOnCheckedChangeListener((group, checkedId) ->
                payType = checkedId == R.id.rb_wechat_pay ? 2 : 1);
        findViewById(R.id.btn_confirm_buy).setOnClickListener(v -> {
            if (checkAuditLogin()) {
                buyGood();
            }
        });
    }

    private void buyGood() {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("gid", gid);
        params.put("gameid", gameid);
        params.put("pay_type", String.valueOf(payType));
        loading();
        mViewModel.buyTradeGood(params, new HttpCallback<MainGameOrder>() {
            @Override
            public void onSuccess(MainGameOrder data) {
                if (data == null) {
                    return;
                }
                if (data.isStateOK() && data.getData() != null) {
                    // The order exists now, so the page that opened this one reloads on return.
                    setFragmentResult(RESULT_OK, null);
                    BrowserActivity.newInstance2(_mActivity, data.getData().getPayUrl(), false, true);
                } else {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }
        });
    }
}
