/*
 * A checkout screen for buying a money card: it reads the card type, name, amount and current
 * expiry from its arguments, shows them with the username, and lets the user pick one of two pay
 * types. The pay button first checks that the logged-in user has an ID card and real name,
 * otherwise opening ProfileCompleteFragment, and then that the user is an adult. requestPay asks
 * the view model for an order using cardType and PAY_TYPE and passes the result to doPay from the
 * base class. After onPaySuccess, checkCardRenewed fetches the card info again and closes the
 * screen only if the expiry has moved past the one passed in.
 */
package app.moneycard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.core.data.model.user.MoneyCardInfoVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.BasePayFragment;
import com.quavizo.app.core.view.user.ProfileCompleteFragment;

import usermodel.MoneyCardViewModel;

import callback.HttpCallback;

import app.util.ToastUtils;

import user.UserManager;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

public class MoneyCardBuyFragment extends BasePayFragment<MoneyCardViewModel> {

    private int cardType;
    private String cardName;
    private int amount;
    /**
     * The expiry before payment, kept as the baseline that checkCardRenewed compares against.
     */
    private long cardExpiry;
    private TextView usernameView;
    private TextView orderView;
    private TextView amountView;
    private RelativeLayout payType1Layout;
    private ImageView payType1Icon;
    private RelativeLayout payType2Layout;
    private ImageView payType2Icon;
    private TextView payButton;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_money_card_buy;
    }

    @Override
    public int getContentResId() {
        return R.id.content_view;
    }
    @Override
    public Object getStateEventKey() {
        // No state event key is given, so this screen is not tied to any state refresh event.
        return null;
    }

    /**
     * 支付成功后回调
     */
    @Override
    protected void onPaySuccess() {
        super.onPaySuccess();
        checkCardRenewed();
    }

    private void checkCardRenewed(){
        if (mViewModel != null){
            mViewModel.getMoneyCardInfo(new HttpCallback<MoneyCardInfoVo>() {
                @Override
                public void onSuccess(MoneyCardInfoVo data) {
                    if (null != data && data.isStateOK() && data.getData() != null){
                        // A later expiry proves the purchase took effect: with 1000 passed in, a
                        // server value of 1000 keeps the screen open, while 2000 posts the event
                        // and pops.
                        if (data.getData().getUser_card_expiry_time() > cardExpiry){
                            // Posts an EventMessage with code 20081 on the default EventBus before
                            // leaving.
                            EventBus.getDefault().post(new EventMessage<>(20081));
                            pop();
                        }

                    }
                }
            });
        }
    }

    /**
     * The bundle keys must match those read in initView, or the fields keep their default values.
     */
    public static MoneyCardBuyFragment newInstance(int cardType, String cardName, int amount, long cardExpiry){
        MoneyCardBuyFragment vipBuyFragment = new MoneyCardBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cardType",cardType);
        bundle.putString("cardName",cardName);
        bundle.putInt("amount",amount);
        bundle.putLong("cardExpiry",cardExpiry);
        vipBuyFragment.setArguments(bundle);
        return vipBuyFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null){
            cardType = getArguments().getInt("cardType");
            cardName = getArguments().getString("cardName");
            amount = getArguments().getInt("amount");
            cardExpiry = getArguments().getLong("cardExpiry");
        }
        super.initView(savedInstanceState);

        initActionBackBarAndTitle("购买省钱卡");

        // Nothing has to be fetched before display, so the content state is shown at once.
        showSuccess();

        bindView();
    }

    private void bindView(){
        usernameView = findViewById(R.id.tv_username);
        orderView = findViewById(R.id.tv_order);
        amountView = findViewById(R.id.tv_amount);
        payType1Layout = findViewById(R.id.rl_pay_type_1);
        payType1Icon = findViewById(R.id.iv_pay_type_1);
        payType2Layout = findViewById(R.id.rl_pay_type_2);
        payType2Icon = findViewById(R.id.iv_pay_type_2);
        payButton = findViewById(R.id.tv_pay_now);

        UserInfoVo.DataBean userInfo = UserManager.getInstance().getUserInfo();
        // The username line is filled only when user info exists; the order and amount lines are
        // always set.
        if (userInfo != null) {
            usernameView.setText("用户名：" + userInfo.getUsername());
        }
        orderView.setText("订单：" + cardName);
        // The amount is shown as a bare integer, with no currency formatting.
        amountView.setText("" + amount);

        // The two rows act as a pair: each sets PAY_TYPE and swaps both icons so only one appears
        // selected.
        payType1Layout.setOnClickListener(v -> {
            PAY_TYPE = 1;
            payType1Icon.setImageResource(R.mipmap.ic_buy_selected);
            payType2Icon.setImageResource(R.mipmap.ic_buy_unselect);
        });

        payType2Layout.setOnClickListener(v -> {
            PAY_TYPE = 2;
            payType1Icon.setImageResource(R.mipmap.ic_buy_unselect);
            payType2Icon.setImageResource(R.mipmap.ic_buy_selected);
        });

        payButton.setOnClickListener(v -> {
            UserInfoVo.DataBean userInfoBean = UserManager.getInstance().getUserInfo();
            // With no logged-in user info the click does nothing.
            if (userInfoBean == null){
                return;
            }
            /**
             * 身份信息及实名信息不完整，跳转到实名认证页面
             */
            if (TextUtils.isEmpty(userInfoBean.getId_card()) || TextUtils.isEmpty(userInfoBean.getReal_name())) {
                startFragment(ProfileCompleteFragment.newInstance());
                return;
            }
            /**
             * 判断是否成年
             */
            if ("yes".equals(userInfoBean.getAdult())) {
                requestPay();
            } else {
                ToastUtils.showToast("满18岁用户才能购买！");
            }
        });

        // Simulating a click on the first row makes pay type 1 the default, so PAY_TYPE and the
        // icons agree when the screen opens.
        payType1Layout.performClick();
    }

    private void requestPay(){
        if (mViewModel != null) {
            // PAY_TYPE is read at call time, so the order uses whichever row was tapped last.
            mViewModel.createPayOrder(cardType, PAY_TYPE, new HttpCallback<PayInfoVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(PayInfoVo data) {
                    // A null response does nothing, a non-OK one shows its message, and an OK one
                    // with null data also does nothing.
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                doPay(data.getData());
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getPayAction() {
        return 3;
    }

    @Override
    protected String getUmengPageName() {
        return "购买省钱卡";
    }
}
