/*
 * Purchase screen for one rentable game listing. It gets the listing through its arguments and
 * shows its icon, name and option prices. The user picks a rental option, a quantity from 1 to 5
 * and one of two payment methods. Selection state lives in count, hire_hour, isChecked and the
 * inherited PAY_TYPE, and each click handler rewrites the shown total from the listing's price.
 * Paying passes agreement, login, real-name and adult checks before the view model is asked for an
 * order. A successful order's pay URL is saved to a local LitePal row and opened in the in-app
 * browser, followed by a dialog that leads to the user's goods list.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.data.MainGameOrder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;

import dialog.CustomDialog;
import callback.HttpCallback;
import user.UserManager;
import image.ImageLoader2;
import app.util.ToastUtils;

import org.litepal.LitePal;

public class BuyOrderFragmentMain extends BaseFragment<OYMainViewModel> {


    /**
     * Listing read from the "gameInfoVo" argument; it stays null when no arguments were set, and
     * the pay button then does nothing.
     */
    private TradeMainGoodInfoVo1 gameBean;
    /**
     * Records the chosen rental option: 1, 5 or 10, set by the three option rows.
     */
    private int hire_hour = 1;
    /**
     * Quantity for the single-hour option, kept within 1..5 by the down and up buttons.
     */
    private int count = 1;

    private ImageView mIvIcon;
    private TextView mTvName;

    private TextView mTvGameClient;

    private LinearLayout mLlHour;
    private TextView mTvHourTitle;
    private TextView mTvHourAmount;


    private LinearLayout mLlTenHour;
    private TextView mTvTenHourTitle;
    private TextView mTvTenHourAmount;
    private TextView mTvTenHourTips;


    private LinearLayout mLlDay;
    private TextView mTvDayTitle;
    private TextView mTvDayAmount;
    private TextView mTvDayTips;

    private LinearLayout mLlCount;

    private ImageView mIvDown;
    private TextView mTvCount;
    private ImageView mIvUp;

    private TextView mTvActualPrice;
    private TextView mTvAgreement;
    /**
     * Agreement acceptance; starts false, so the first tap on the agreement text is needed before
     * paying is allowed.
     */
    private boolean isChecked = false;


    private LinearLayout mLinAliPay;
    private ImageView mIvAliPay;
    private LinearLayout mLinWechatPay;
    private ImageView mIvWechatPay;
    private TextView mTvPay;

    @Override
    public int getContentResId() {
        return R.id.fl_main_audit;
    }

    @Override
    public Object getStateEventKey() {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_buyorder_main;
    }

    /**
     * Stores the listing as a Serializable under "gameInfoVo", the same key initView reads it back
     * from.
     */
    public static BuyOrderFragmentMain newInstance(TradeMainGoodInfoVo1 gameInfoVo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameInfoVo", gameInfoVo);
        BuyOrderFragmentMain buyOrderFragmentMain = new BuyOrderFragmentMain();
        buyOrderFragmentMain.setArguments(bundle);
        return buyOrderFragmentMain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before super.initView so gameBean is already set when the base setup
        // runs.
        if (getArguments() != null) {
            gameBean = (TradeMainGoodInfoVo1) getArguments().getSerializable("gameInfoVo");
        }
        super.initView(savedInstanceState);
        showSuccess();
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            pop();
        });

        mIvIcon = (ImageView) findViewById(R.id.iv_order_icon);
        mTvName = (TextView) findViewById(R.id.tv_order_name);

        mTvGameClient = (TextView) findViewById(R.id.tv_order_game_client);

        mLlHour = (LinearLayout) findViewById(R.id.ll_one_hour);
        mTvHourTitle = (TextView) findViewById(R.id.tv_one_hour_title);
        mTvHourAmount = (TextView) findViewById(R.id.tv_one_hour_tips);


        mLlTenHour = (LinearLayout) findViewById(R.id.ll_ten_hour);
        mTvTenHourTitle = (TextView) findViewById(R.id.tv_ten_hour_title);
        mTvTenHourAmount = (TextView) findViewById(R.id.ten_hour_tips);
        mTvTenHourTips = (TextView) findViewById(R.id.tv_ten_hour_view);


        mLlDay = (LinearLayout) findViewById(R.id.ll_more_day);
        mTvDayTitle = (TextView) findViewById(R.id.tv_more_title);
        mTvDayAmount = (TextView) findViewById(R.id.day_tips);
        mTvDayTips = (TextView) findViewById(R.id.tv_day_view);

        mLlCount = (LinearLayout) findViewById(R.id.ll_count);
        mIvDown = (ImageView) findViewById(R.id.iv_down);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mIvUp = (ImageView) findViewById(R.id.iv_up);

        mTvActualPrice = (TextView) findViewById(R.id.tv_actual_price);
        mTvAgreement = (TextView) findViewById(R.id.tv_audit_agreement);

        mLinAliPay = (LinearLayout) findViewById(R.id.lin_ali_pay);
        mIvAliPay = (ImageView) findViewById(R.id.iv_ali_pay);

        mLinWechatPay = (LinearLayout) findViewById(R.id.lin_wechat_pay);
        mIvWechatPay = (ImageView) findViewById(R.id.iv_wechat_pay);
        mTvPay = (TextView) findViewById(R.id.tv_audit_play);

        // The two views are shown for APP_TYPE 2 and hidden for 3; for any other value they keep
        // the visibility set in the layout.
        if (AppConfig.APP_TYPE == 2) {
            findViewById(2131297699).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_connect_qq).setVisibility(View.VISIBLE);
        } else if (AppConfig.APP_TYPE == 3) {
            findViewById(2131297699).setVisibility(View.GONE);
            findViewById(R.id.tv_connect_qq).setVisibility(View.GONE);
        }


        // Both payment rows only set PAY_TYPE and redraw the two radio icons; the value is read
        // later when the order is requested.
        mLinAliPay.setOnClickListener(v -> {
            PAY_TYPE = 1;
            initPayView();
        });

        mLinWechatPay.setOnClickListener(v -> {
            PAY_TYPE = 2;
            initPayView();
        });

        // Each option row highlights itself, resets the other two and rewrites the total. The
        // single-hour row multiplies by count, so a price of 2.5 with count 3 shows "¥7.50", and
        // it reveals the quantity controls.
        mLlHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.selected_rent_bg_oy);
            mLlTenHour.setBackgroundResource(R.drawable.btn_border_bg_audit);
            mLlDay.setBackgroundResource(R.drawable.btn_border_bg_audit);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * count));
            mLlCount.setVisibility(View.VISIBLE);
            hire_hour = 1;
        });

        // This option bills a fixed 5 times the price and hides the quantity controls, so count no
        // longer affects the total while it is selected.
        mLlTenHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.btn_border_bg_audit);
            mLlTenHour.setBackgroundResource(R.drawable.selected_rent_bg_oy);
            mLlDay.setBackgroundResource(R.drawable.btn_border_bg_audit);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * 5));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 5;
        });

        // This option bills a fixed 10 times the price, for example 2.5 gives "¥25.00", and also
        // hides the quantity controls.
        mLlDay.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.btn_border_bg_audit);
            mLlTenHour.setBackgroundResource(R.drawable.btn_border_bg_audit);
            mLlDay.setBackgroundResource(R.drawable.selected_rent_bg_oy);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * 10));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 10;
        });

        // Decrement stops at 1, so the quantity never reaches zero; the total is recomputed from
        // the new count.
        mIvDown.setOnClickListener(v -> {
            if (count > 1) {
                count = count - 1;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * count));
            }
        });

        // Increment stops at 5; a further tap leaves count unchanged and shows a toast instead.
        mIvUp.setOnClickListener(v -> {
            if (count < 5) {
                count = count + 1;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice() * count));
            } else {
                ToastUtils.showRedToast("时租最多5小时");
            }
        });

        // The prefix "我已阅读并同意" is 7 characters long, so a span from index 7 to the end (15) covers
        // only the bracketed agreement title.
        SpannableString spannableString = new SpannableString("我已阅读并同意《平台服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            // Sets only a grey color and does not call the superclass, so the default link color
            // and underline are not applied.
            @Override
            public void updateDrawState(TextPaint ds) {
                //去除下划线
                ds.setColor(Color.parseColor("#808080"));
            }

            @Override
            public void onClick(View widget) {
                // Opens a different agreement page in the in-app browser depending on APP_TYPE.
                if (AppConfig.APP_TYPE == 3) {
                    BrowserActivity.newInstance2(_mActivity, "https://mobile.agreement.example/index.php/Index/view/?id=209440", false, true);
                } else {
                    BrowserActivity.newInstance2(_mActivity, "https://mobile.agreement.example/index.php/Index/view/?id=189742", false, true);
                }
            }
        };
        spannableString.setSpan(clickableSpan, 7, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableString);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A tap on the text toggles isChecked and swaps the left-hand check icon to match.
        mTvAgreement.setOnClickListener(v -> {
            isChecked = !isChecked;
            if (isChecked) {
                Drawable drawable = _mActivity.getResources().getDrawable(R.mipmap.ic_login_check);
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                Drawable drawable = _mActivity.getResources().getDrawable(R.mipmap.ic_login_un_check);
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });
        // Shows the initial quantity of 1 before any button is pressed.
        mTvCount.setText(String.valueOf(count));


        // Checks run in order: listing present, agreement accepted, logged in, real name and ID
        // number both non-empty, adult flag not "no". Only when all pass is the order requested.
        mTvPay.setOnClickListener(v -> {
            if (gameBean == null) {
                return;
            }
            if (!isChecked) {
                ToastUtils.showRedToast("请先阅读并同意协议");
                return;
            }
            if (checkAuditLogin()) {
                LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
                String userName = userInfo.getReal_name();
                String idcardno = userInfo.getId_card();
                // Missing real-name data sends the user to the certification screen instead of
                // ordering.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idcardno)) {
                    ToastUtils.showRedToast("请先实名");
                    startFragment(new OYCertificationFragment());
                    return;
                }
                if ("no".equals(userInfo.getAdult())) {
                    ToastUtils.showRedToast("未成年不能购买");
                    return;
                }
                actionBuyTradeGood();
            }
        });
    }

    /**
     * When gameBean is null the texts keep their layout defaults, but the payment selection is
     * still reset to the first method.
     */
    private void initData() {
        if (gameBean != null) {
            ImageLoader2.loadImage(_mActivity, gameBean.getGameicon(), mIvIcon);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getPrice()));
            mTvHourAmount.setText(String.format("%.2f", gameBean.getPrice()) + "元");
            // The ten-hour row shows 5 times the price with 10 times struck through. The day row
            // shows 10 times with 24 times struck through; at price 2.0 that is "10.00元" over a
            // struck "20.00元".
            mTvTenHourAmount.setText(String.format("%.2f", gameBean.getPrice() * 5) + "元");
            mTvTenHourTips.setText(String.format("%.2f", gameBean.getPrice() * 10) + "元");
            mTvDayAmount.setText(String.format("%.2f", gameBean.getPrice() * 10) + "元");
            mTvDayTips.setText(String.format("%.2f", gameBean.getPrice() * 24) + "元");
            mTvTenHourTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDayTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvName.setText(gameBean.getGamename());
            mTvGameClient.setText(" 安卓 ");
        }
        // The first payment method is the default each time the data is bound.
        PAY_TYPE = 1;
        initPayView();
    }

    /**
     * Any PAY_TYPE other than 1 or 2 leaves both icons as they were.
     */
    private void initPayView() {
        if (PAY_TYPE == 1) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
        } else if (PAY_TYPE == 2) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
        }
    }

    /**
     * Does nothing when no view model is attached. The trade id is sent as a string together with
     * the current PAY_TYPE.
     */
    private void actionBuyTradeGood() {
        if (mViewModel != null) {
            mViewModel.getTradeOrder("" + gameBean.getTradeId(), PAY_TYPE, new HttpCallback<MainGameOrder>() {
                @Override
                public void onSuccess(MainGameOrder data) {
                    // Null responses, and OK responses without a data body, are silently ignored;
                    // only a non-OK state shows the server message.
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                String uid = "" + UserManager.getInstance().getUid();
                                gameBean.setPayUrl(data.getData().getPayUrl());
                                gameBean.setUid(UserManager.getInstance().getUid());
                                gameBean.setPayType(PAY_TYPE);
                                String gameId = gameBean.getTradeId() + "";
                                // Looks for a saved row for this user and trade. If one exists it
                                // is updated in place: favorite cleared, time and pay URL
                                // refreshed, and saved with the same uid/tradeId condition.
                                TradeMainGoodInfoVo1 gameInfoVo1 = LitePal.where("uid = ? AND tradeId = ?", uid, gameId).findFirst(TradeMainGoodInfoVo1.class);
                                // Current time in milliseconds as a string, used as addTime for
                                // the saved row.
                                String time = System.currentTimeMillis() + "";
                                if (gameInfoVo1 != null) {
                                    gameInfoVo1.setFavorite(false);
                                    gameInfoVo1.setAddTime(time);
                                    gameInfoVo1.setPayUrl(data.getData().getPayUrl());
                                    _mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameInfoVo1.saveOrUpdate("uid = ? AND tradeId = ?", uid, gameId);
                                        }
                                    });
                                } else {
                                    // With no saved row, the listing itself is stamped with the
                                    // new addTime. saveOrUpdate keyed on that timestamp then
                                    // inserts it, since no row can already hold it.
                                    gameBean.setAddTime(time);
                                    _mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameBean.saveOrUpdate("addTime = ?", time);
                                        }
                                    });
                                }
                                // Opens the payment page and then shows the tips dialog over this
                                // screen.
                                BrowserActivity.newInstance2(_mActivity, data.getData().getPayUrl(), false, true);
                                showTipsDialog();
                            }
                        } else {
                            ToastUtils.showToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Both dialog buttons dismiss the dialog and, after the login check, open the goods list. The
     * first replaces this screen via startWithPop, and the second pushes the list on top via
     * startFragment.
     */
    private void showTipsDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(_mActivity);
        View view = layoutInflater.inflate(R.layout.dialog_main_rent_audit, null);
        CustomDialog dialog = new CustomDialog(_mActivity, view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.findViewById(R.id.tv_rent_order).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (checkAuditLogin()) {
                startWithPop(XGMyMainGoodsFragment.newInstance());
            }
        });
        dialog.findViewById(R.id.tv_but_more_rent).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (checkAuditLogin()) {
                startFragment(XGMyMainGoodsFragment.newInstance());
            }
        });
        dialog.show();
    }

    /**
     * Supplies the constant 1 to the base class's pay-action hook.
     */
    @Override
    protected int getPayAction() {
        return 1;
    }
}
