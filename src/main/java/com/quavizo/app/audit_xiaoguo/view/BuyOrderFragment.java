/*
 * Shows an order screen for renting the game passed in the arguments and sends the chosen order to
 * the view model for payment. The screen offers three rental tiers priced at one, five or ten
 * times `need_rmb`, a count from 1 to 5 that applies only to the first tier, a payment type and an
 * agreement checkbox. Click handlers share the `hire_hour`, `count`, `isChecked` and `PAY_TYPE`
 * fields, and the pay button reads them when it builds the request. On success the returned
 * `pay_url` opens in `BrowserActivity` and a dialog offers to go to the rent list.
 * `initView(Bundle)` binds the views before `initData` fills them, because `initData` needs them
 * bound.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.user.PayInfoVo;
import com.quavizo.app.core.view.BaseFragment;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.utils.DateUtils;
import image.ImageLoader2;
import callback.HttpCallback;
import dialog.CustomDialog;
import app.util.ToastUtils;

public class BuyOrderFragment extends BaseFragment<OYMainViewModel> {

    private LinearLayout mLlHour;
    private LinearLayout mLlTenHour;
    private LinearLayout mLlDay;
    private LinearLayout mLlCount;
    private TextView mTvHourTitle;
    private TextView mTvHourAmount;
    private TextView mTvTenHourTitle;
    private TextView mTvTenHourAmount;
    private TextView mTvDayTitle;
    private TextView mTvDayAmount;
    private TextView mTvHourTips;
    private TextView mTvTenHourTips;
    private TextView mTvDayTips;
    private ImageView mIvDown;
    private ImageView mIvUp;
    private TextView mTvCount;
    private LinearLayout mLinAliPay;
    private ImageView mIvAliPay;
    private LinearLayout mLinWechatPay;
    private ImageView mIvWechatPay;
    private TextView mTvPay;
    //游戏信息
    private GameInfoVo gameBean;
    //租用时长（时租1、第二档5、日租10）
    private int hire_hour = 1;
    //时租的次数
    private int count = 1;
    //借号协议
    private boolean isChecked = false;
    private ImageView mIvIcon;
    private TextView mTvGameClient;
    private TextView mTvName;
    private TextView mTvActualPrice;
    private TextView mTvAgreement;

    @Override
    protected int getPayAction() {
        return 1;
    }

    @Override
    public Object getStateEventKey() {
        return "";
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_oy_fragment_buy_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // `gameBean` stays null when there are no arguments. `initData` and the pay button both
        // check it for null before using it.
        if (getArguments() != null) {
            gameBean = (GameInfoVo) getArguments().getSerializable("gameInfoVo");
        }
        // The arguments are read before `super.initView`, so `gameBean` is already set when the
        // base setup runs.
        super.initView(savedInstanceState);
        showSuccess();
        //初始化View
        initView();
        //初始化数据
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The back row pops this fragment off the stack.
        findViewById(R.id.lin_back).setOnClickListener(v -> pop());

        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvGameClient = (TextView) findViewById(R.id.tv_game_client);
        //租期选项
        mLlHour = (LinearLayout) findViewById(R.id.ll_hour);
        mTvHourTitle = (TextView) findViewById(R.id.tv_hour_title);
        mTvHourAmount = (TextView) findViewById(R.id.tv_hour_amount);
        mTvHourTips = (TextView) findViewById(R.id.tv_hour_tips);
        mLlTenHour = (LinearLayout) findViewById(R.id.ll_ten_hour);
        mTvTenHourTitle = (TextView) findViewById(R.id.tv_ten_hour_title);
        mTvTenHourAmount = (TextView) findViewById(R.id.tv_ten_hour_amount);
        mTvTenHourTips = (TextView) findViewById(R.id.tv_ten_hour_tips);
        mLlDay = (LinearLayout) findViewById(R.id.ll_day);
        mTvDayTitle = (TextView) findViewById(R.id.tv_day_title);
        mTvDayAmount = (TextView) findViewById(R.id.tv_day_amount);
        mTvDayTips = (TextView) findViewById(R.id.tv_day_tips);
        //购买时间
        mLlCount = (LinearLayout) findViewById(R.id.ll_count);
        mIvDown = (ImageView) findViewById(R.id.iv_down);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mIvUp = (ImageView) findViewById(R.id.iv_up);
        //实付金额
        mTvActualPrice = (TextView) findViewById(R.id.tv_actual_price);
        //借号协议
        mTvAgreement = (TextView) findViewById(R.id.tv_agreement_title);
        //支付方式
        mLinAliPay = (LinearLayout) findViewById(R.id.lin_ali_pay);
        mIvAliPay = (ImageView) findViewById(R.id.iv_ali_pay);
        mLinWechatPay = (LinearLayout) findViewById(R.id.lin_wechat_pay);
        mIvWechatPay = (ImageView) findViewById(R.id.iv_wechat_pay);
        mTvPay = (TextView) findViewById(R.id.btn_pay);

        // The agreement container is made visible in code, so it shows whatever its state is in
        // the layout.
        findViewById(R.id.fl_agreement).setVisibility(View.VISIBLE);

        // Each payment row only sets `PAY_TYPE`, 1 or 2, and redraws the two selection icons. The
        // request reads the value later.
        mLinAliPay.setOnClickListener(v -> {
            PAY_TYPE=1;
            initPayView();
        });

        mLinWechatPay.setOnClickListener(v -> {
            PAY_TYPE=2;
            initPayView();
        });

        // First tier: its border is highlighted and the price is `need_rmb` times `count`, for
        // example 2.50 × 3 = ¥7.50. The count row is shown because only this tier uses `count`.
        mLlHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.shape_rectangle_stroke_7178eb_5dp);
            mLlTenHour.setBackgroundResource(R.drawable.shape_rectangle_stroke_dddddd_5dp);
            mLlDay.setBackgroundResource(R.drawable.shape_rectangle_stroke_dddddd_5dp);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getNeed_rmb() * count));
            mLlCount.setVisibility(View.VISIBLE);
            hire_hour = 1;
        });

        // Second tier: the price is fixed at 5 × `need_rmb` and the count row is hidden. `count`
        // keeps its value, so going back to the first tier restores the earlier total.
        mLlTenHour.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.shape_rectangle_stroke_dddddd_5dp);
            mLlTenHour.setBackgroundResource(R.drawable.shape_rectangle_stroke_7178eb_5dp);
            mLlDay.setBackgroundResource(R.drawable.shape_rectangle_stroke_dddddd_5dp);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getNeed_rmb() * 5));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 5;
        });

        // Day tier: the price is 10 × `need_rmb`, the count row is hidden and `hire_hour` becomes
        // 10, which is sent unchanged as the quantity.
        mLlDay.setOnClickListener(v -> {
            mLlHour.setBackgroundResource(R.drawable.shape_rectangle_stroke_dddddd_5dp);
            mLlTenHour.setBackgroundResource(R.drawable.shape_rectangle_stroke_dddddd_5dp);
            mLlDay.setBackgroundResource(R.drawable.shape_rectangle_stroke_7178eb_5dp);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getNeed_rmb() * 10));
            mLlCount.setVisibility(View.GONE);
            hire_hour = 10;
        });

        // `count` never drops below 1. At 1 the tap does nothing and the price stays as it is.
        mIvDown.setOnClickListener(v -> {
            if (count > 1) {
                count -= 1;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getNeed_rmb() * count));
            }
        });

        // `count` is capped at 5. A tap at 5 shows a toast and changes nothing, so the first tier
        // tops out at 5 × `need_rmb`.
        mIvUp.setOnClickListener(v -> {
            if (count < 5) {
                count += 1;
                mTvCount.setText(String.valueOf(count));
                mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getNeed_rmb() * count));
            } else {
                ToastUtils.showRedToast("时租最多5小时");
            }
        });

        SpannableString spannableString = new SpannableString("我已阅读并同意《平台服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserActivity.newInstance2(_mActivity, "https://mobile.app.example/index.php/Index/view/?id=189742", false, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#808080"));
            }
        };
        // The span starts at index 7, after the seven leading characters, so only the bracketed
        // agreement title is clickable and drawn in grey.
        spannableString.setSpan(clickableSpan, 7, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableString);
        // `LinkMovementMethod` is needed for the `ClickableSpan` to receive taps.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A tap on the text flips `isChecked` and swaps the left drawable between the checked and
        // unchecked icons. The pay button requires `isChecked` to be true.
        mTvAgreement.setOnClickListener(v -> {
            isChecked = !isChecked;
            if (isChecked) {
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_check), null, null, null);
            } else {
                mTvAgreement.setCompoundDrawablesWithIntrinsicBounds(_mActivity.getResources().getDrawable(R.mipmap.ic_login_un_check), null, null, null);
            }
        });

        mTvCount.setText(String.valueOf(count));

        // Paying needs a loaded game and a ticked agreement. Otherwise it returns early, with a
        // toast only when the agreement is unticked.
        mTvPay.setOnClickListener(v -> {
            if (gameBean == null) {
                return;
            }
            if (!isChecked) {
                ToastUtils.showRedToast("请先阅读并同意协议");
                return;
            }

            marketGetAccount();
        });
    }

    /**
     * Fills the header and tier prices from `gameBean`, then selects the default tier and payment
     * type.
     */
    private void initData() {
        if (gameBean != null) {
            ImageLoader2.loadImage(_mActivity, gameBean.getGameicon(), mIvIcon);
            mTvActualPrice.setText("¥" + String.format("%.2f", gameBean.getNeed_rmb()));
            mTvHourAmount.setText(String.format("%.2f", gameBean.getNeed_rmb()) + "元");
            // Each tips view shows its tier's amount multiplied by 10000, drawn struck through
            // below.
            mTvHourTips.setText(String.format("%.2f", gameBean.getNeed_rmb() * 10000) + "元");
            mTvTenHourAmount.setText(String.format("%.2f", gameBean.getNeed_rmb() * 5) + "元");
            mTvTenHourTips.setText(String.format("%.2f", gameBean.getNeed_rmb() * 5 * 10000) + "元");
            mTvDayAmount.setText(String.format("%.2f", gameBean.getNeed_rmb() * 10) + "元");
            mTvDayTips.setText(String.format("%.2f", gameBean.getNeed_rmb() * 10 * 10000) + "元");
            // `setPaintFlags` replaces all paint flags with just the strike-through flag.
            mTvHourTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvTenHourTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvDayTips.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvName.setText(gameBean.getGamename());
            String name = "";
            for (GameInfoVo.GenreDataBane genreDataBane : gameBean.getGenre_data()) {
                name += genreDataBane.getName();
            }

            // This overwrites the game name set above, so the name view shows
            // `DateUtils.formatGameId` of the game id.
            mTvName.setText(DateUtils.formatGameId(gameBean.getGameid()));

            mTvGameClient.setText(gameBean.getGamename() + " | 安卓 | 全区全服");
        }
        // `performClick` runs the day listener, so the screen opens with the 10× tier selected,
        // its price shown and `hire_hour` set to 10.
        mLlDay.performClick();
        PAY_TYPE=1;
        initPayView();
    }

    /**
     * 初始化支付方式
     */
    private void initPayView() {
        // A `PAY_TYPE` other than 1 or 2 leaves both icons as they are.
        if (PAY_TYPE == 1) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
        } else if (PAY_TYPE == 2) {
            mIvAliPay.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
            mIvWechatPay.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
        }
    }

    /**
     * 购买
     */
    private void marketGetAccount() {
        // The loading state is shown before the request. Both callbacks call `showSuccess` to
        // clear it.
        showLoading();
        if (mViewModel != null) {
            int num;
            // Only the first tier multiplies by `count`. With `hire_hour` 1 and `count` 3, `num`
            // is 3; with `hire_hour` 5, `num` is 5 whatever `count` holds.
            if (hire_hour == 1) {
                num = hire_hour * count;
            } else {
                num = hire_hour;
            }
            mViewModel.marketGetAccount1(gameBean.getGameid(), num, PAY_TYPE, new HttpCallback<PayInfoVo>() {
                @Override
                public void onSuccess(PayInfoVo data) {
                    showSuccess();
                    if (data != null) {
                        // The payment page and the tips dialog open only when the state is OK and
                        // the data is non-null. A non-OK state shows the server's message instead,
                        // and a null response does nothing beyond clearing the loading state.
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                BrowserActivity.newInstance2(_mActivity, data.getData().getPay_url(), false, true);

                                showTipsDialog();
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The failure message is passed to the base callback first, then loading is
                    // cleared and the message is shown as a toast.
                    super.onFailure(msg);
                    showSuccess();
                    ToastUtils.showRedToast(msg);
                }
            });
        }
    }

    private void showTipsDialog() {
        // The dialog is shown right after the payment page is launched, so it is there when the
        // user comes back.
        CustomDialog dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.audit_oy_dialog_order_tips, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The dialog is dismissed before the login check, so it closes even when
            // `checkAuditLogin()` fails and navigation is skipped.
            if (!checkAuditLogin()) {
                return;
            }

            _mActivity.start(OYMyRentListFragment.newInstance(1));
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * The game is stored under the key `gameInfoVo`, which `initView(Bundle)` reads back, so both
     * must use the same key.
     */
    public static BuyOrderFragment newInstance(GameInfoVo gameInfoVo) {
        BuyOrderFragment fragment = new BuyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameInfoVo", gameInfoVo);
        fragment.setArguments(bundle);
        return fragment;
    }
}
