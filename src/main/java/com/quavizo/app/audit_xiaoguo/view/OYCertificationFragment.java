/*
 * Real-name verification screen: it shows either the stored verification details, with the ID
 * number and phone masked, or a form where the user enters a name and ID number and submits them
 * through the view model. initView calls bindView once. bindView finds the views, styles the
 * buttons, prefills the form from the arguments and calls setCurrentLayout, which picks the panel
 * to show from UserManager. A successful submission updates the local user record, redraws the
 * panel and opens a reward dialog that replaces this page with the coupon list. The send-code path
 * starts a one-second Handler countdown kept in recLen, and onDestroy cancels it.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.view.tool.IdCardUtils;
import com.quavizo.app.audit_xiaoguo.vm.OYCertificationViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.VerificationCodeVo;

import reserve.ReserveFragments;

import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import user.UserManager;
import callback.HttpCallback;
import dialog.CustomDialog;
import event.EventMessage;
import compat.ColorUtils;
import com.quavizo.app.utils.DateUtils;

public class OYCertificationFragment extends com.quavizo.app.base.BaseFragment<OYCertificationViewModel> implements View.OnClickListener {

    private TextView mTvTips;
    private LinearLayout mLlUnCertification;
    private EditText mEditRealName;
    private EditText mEditIdCardNumber;
    private EditText mEditPhoneNumber;
    private Button mBtnCommit;
    private FrameLayout mFlCode;
    private TextView mTvSendCode;
    private LinearLayout mLlReSend;
    private TextView mTvSecond;
    private TextView mTvBindPhoneTips;
    private LinearLayout layout_bindphone;
    private LinearLayout layout_bindcode;
    private EditText mEditCode;
    private LinearLayout mLlCertificationSuccessful;
    private TextView mTvRealName;
    private TextView mTvIdCardNumber;
    private TextView mTvPhoneNumber;
    private LinearLayout mLlCertificationMobile;

    /**
     * Delegates to the name/ID overload with two nulls, so the bundle exists but holds no prefill
     * values and bindView skips each key.
     */
    public static OYCertificationFragment newInstance(){
        return newInstance(null,null);
    }

    /**
     * The tip replaces the text of mTvTips only when it is non-empty; otherwise the layout's own
     * text stays.
     */
    public static OYCertificationFragment newInstance(String tips){
        OYCertificationFragment fragment = new OYCertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tips",tips);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Either value may be null or empty, in which case that form field is left untouched.
     */
    public static OYCertificationFragment newInstance(String name,String idCardNumber){
        OYCertificationFragment fragment = new OYCertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name",name);
        bundle.putString("id_card_number",idCardNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_certification;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "实名认证页";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("实名认证");
        showSuccess();
        bindView();
    }

    private void bindView(){
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mEditRealName = (EditText) findViewById(R.id.edit_real_name);
        mEditIdCardNumber = (EditText) findViewById(R.id.edit_id_card_number);
        mEditPhoneNumber = (EditText) findViewById(R.id.edit_phone_number);
        mFlCode = (FrameLayout) findViewById(R.id.fl_code);
        mTvSendCode = (TextView) findViewById(R.id.tv_send_code);
        mLlReSend = (LinearLayout) findViewById(R.id.ll_resend);
        mTvSecond = (TextView) findViewById(R.id.tv_second);
        mTvBindPhoneTips = (TextView) findViewById(R.id.tv_bind_phone_tips);
        layout_bindphone = (LinearLayout) findViewById(R.id.layout_bindphone);
        layout_bindcode = (LinearLayout) findViewById(R.id.layout_bindcode);
        mEditCode = (EditText) findViewById(R.id.edit_code);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);

        mLlUnCertification = (LinearLayout) findViewById(R.id.ll_un_certification);

        //实名认证成功后界面
        mLlCertificationSuccessful = (LinearLayout) findViewById(R.id.ll_certification_successful);
        mTvRealName = (TextView) findViewById(R.id.tv_real_name);
        mTvIdCardNumber = (TextView) findViewById(R.id.tv_id_card_number);
        mTvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        mLlCertificationMobile = (LinearLayout) findViewById(R.id.ll_certification_mobile);

        findViewById(R.id.iv_customer_service).setOnClickListener(v -> {
            startFragment(new AopKefuCenterFragment());
        });

        // Gives the commit button rounded corners of 48 dp, converted to pixels through density,
        // and a left-to-right gradient between two fixed colors.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(48*density);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{
                Color.parseColor("#139EF8"),
                Color.parseColor("#0572E6"),
        });
        mBtnCommit.setBackground(gradientDrawable);
        mBtnCommit.setOnClickListener(this);

        mTvSendCode.setOnClickListener(this);

        // The code box starts in its idle background. The arguments are applied before
        // setCurrentLayout, so a verified user still gets the read-only panel whatever was
        // prefilled.
        setCodeViewBg(false);
        Bundle args = getArguments();
        if (args != null) {
            String tips = args.getString("tips");
            if (!TextUtils.isEmpty(tips)) {
                mTvTips.setText(tips);
            }
            String name = args.getString("name");
            if (!TextUtils.isEmpty(name)) {
                mEditRealName.setText(name);
            }
            String idCardNumber = args.getString("id_card_number");
            if (!TextUtils.isEmpty(idCardNumber)) {
                mEditIdCardNumber.setText(idCardNumber);
            }
        }
        setCurrentLayout();
    }

    /**
     * Chooses between the two panels from UserManager state. It runs once from bindView and again
     * after a successful submission.
     */
    private void setCurrentLayout(){
        if (UserManager.getInstance().isRealNameVerified()){
            //已实名认证
            mLlCertificationSuccessful.setVisibility(View.VISIBLE);
            mLlUnCertification.setVisibility(View.GONE);

            String realName = UserManager.getInstance().getUserInfo().getReal_name();
            mTvRealName.setText(realName);

            String idcard = UserManager.getInstance().getUserInfo().getId_card();
            // Keeps the first character and the last two and stars the rest. For example,
            // "12345678" (length 8) replaces indices 1 to 5 and gives "1*****78". IDs of two
            // characters or fewer are shown as they are.
            if(idcard.length() > 2){
                StringBuilder maskedIdcard = new StringBuilder(idcard);
                for(int i = 1;i < idcard.length() - 2;i++){
                    maskedIdcard.setCharAt(i,'*');
                }
                idcard = maskedIdcard.toString();
            }
            mTvIdCardNumber.setText(idcard);

            String phone = UserManager.getInstance().getUserInfo().getMobile();
            // The phone row is hidden when no mobile is stored, so the success panel can show only
            // name and ID.
            if (TextUtils.isEmpty(phone)){
                mLlCertificationMobile.setVisibility(View.GONE);
            } else {
                mLlCertificationMobile.setVisibility(View.VISIBLE);
                mTvPhoneNumber.setText(DateUtils.maskMobile(phone));
            }

        } else {
            mLlUnCertification.setVisibility(View.VISIBLE);
            mLlCertificationSuccessful.setVisibility(View.GONE);

            // With a bound mobile, the phone and code rows are hidden and the phone field holds
            // only the masked number. For that reason sendCode reads the real number from
            // UserManager instead of this field. The bind tip is hidden in both branches.
            if (UserManager.getInstance().isBindMobile()){
                layout_bindphone.setVisibility(View.GONE);
                layout_bindcode.setVisibility(View.GONE);

                String phone = UserManager.getInstance().getUserInfo().getMobile();
                mEditPhoneNumber.setText(DateUtils.maskMobile(phone));

                mTvBindPhoneTips.setVisibility(View.GONE);
            } else {
                mTvBindPhoneTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示认证成功弹窗
     */
    private void showCertificationSuccessful(){
        // Full-screen, centered dialog whose layout is inflated without a parent.
        CustomDialog customDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.oy_dialog_certification_successful, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView textView = (TextView) customDialog.findViewById(R.id.tv_get_coupon);
        Button btnCommit = (Button)customDialog.findViewById(R.id.btn_confirm);
        TextView tvTips = (TextView) customDialog.findViewById(R.id.tv_coupon_desc);

        tvTips.setText("代金券是平台内的一种优惠券，可用于平台内的游戏消费时直接抵扣订单金额。");

        // The text has 12 characters. The color span covers indices 4 to 9 (the amount through the
        // coupon word), and the 19 dp size span covers indices 9 to 11.
        SpannableString span = new SpannableString("恭喜获得10元代金券一张");
        span.setSpan(new ForegroundColorSpan(ColorUtils.getColor(_mActivity, R.color.color_FFAC43)), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan((int)(19 * density)), 9, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        btnCommit.setOnClickListener(v -> {
            if(customDialog != null && customDialog.isShowing()){
                customDialog.dismiss();
            }
            // The result is set before this page is replaced by the user's coupon list.
            setFragmentResult(RESULT_OK, null);
            startWithPop(ReserveFragments.create(ReserveFragments.MY_COUPON));
        });
        customDialog.show();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_commit) {
            // Both fields are trimmed and checked only for emptiness. An empty field shows its own
            // hint as a toast and stops the submit, with no format check made here.
            String realName = mEditRealName.getText().toString().trim();
            if(TextUtils.isEmpty(realName)){
                ToastUtils.showDarkToast(_mActivity, mEditRealName.getHint());
                return;
            }
            String idCardNumber = mEditIdCardNumber.getText().toString().trim();
            if(TextUtils.isEmpty(idCardNumber)){
                ToastUtils.showDarkToast(_mActivity, mEditIdCardNumber.getHint());
                return;
            }
            // Phone and code are sent as null. mobileType is 2 when a mobile is already bound and
            // 1 otherwise, following the 1/2 meaning documented on userCertification.
            userCertification(realName,idCardNumber,null,null, UserManager.getInstance().isBindMobile() ? 2 : 1);

        } else if (vId == R.id.tv_send_code) {
            sendCode();
        }
    }

    private String mMobile;
    /**
     * 发送验证码
     */
    private void sendCode() {
        String mobile = mEditPhoneNumber.getText().toString().trim();
        // Only emptiness is checked. When a mobile is bound, the field's masked text is swapped
        // for the stored full number before the request.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showDarkToast(_mActivity,_mActivity.getResources().getString(R.string.string_please_input_valid_mobile));
        } else {
            // The code type is always 2 on this page, whatever the binding state.
            int codeType = 2;
            if (UserManager.getInstance().isBindMobile()){
                mobile = UserManager.getInstance().getUserInfo().getMobile();
            }
            getVerificationCode(mobile,codeType);
        }
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     * @param type   类型
     */
    private void getVerificationCode(String mobile, int type) {
        // Nothing is sent when there is no view model. The loading overlay opens in onBefore and
        // closes in onAfter.
        if (mViewModel != null) {
            mViewModel.getCode(mobile, type, new HttpCallback<VerificationCodeVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("获取验证码...");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(VerificationCodeVo verificationCodeVo) {
                    if (verificationCodeVo != null) {
                        if (verificationCodeVo.isStateOK()) {
                            ToastUtils.showGreenToast(_mActivity, _mActivity.getResources().getString(R.string.string_verification_code_send));
                            // The countdown starts only for an OK response; a null response is
                            // ignored without feedback.
                            handler.post(runnable);
                        } else {
                            ToastUtils.showRedToast(_mActivity, verificationCodeVo.getMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * 设置当前验证码按钮背景
     */
    private void setCodeViewBg(boolean isTiming) {
        // Uses a 12 dp corner radius. The isTiming flag picks the light background while the
        // countdown runs and color_10 when the code can be requested.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(12*density);
        if (isTiming) {
            gradientDrawable.setColor(ColorUtils.getColor(_mActivity, R.color.color_EEFAFE));
        } else {
            gradientDrawable.setColor(ColorUtils.getColor(_mActivity, R.color.color_10));
        }
        mFlCode.setBackground(gradientDrawable);
    }

    /**
     * Holds the seconds left. run() decrements before displaying, so the first tick shows "59s"
     * and the 60th shows "0s". The 61st tick sees -1, restores the send button and resets the
     * value to 60.
     */
    private int recLen = 60;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            // Past zero, the countdown restores the send view and idle background. The counter is
            // reset so the next successful send starts again from 60.
            if (recLen < 0) {
                mTvSendCode.setVisibility(View.VISIBLE);
                mLlReSend.setVisibility(View.GONE);

                setCodeViewBg(false);
                recLen = 60;
                // Clears any pending copies of the runnable so no tick fires after the reset.
                handler.removeCallbacks(runnable);
            } else {
                mTvSendCode.setVisibility(View.GONE);
                mLlReSend.setVisibility(View.VISIBLE);

                setCodeViewBg(true);

                mTvSecond.setText(String.valueOf(recLen) + "s");
                // Each tick schedules the next one a second later; this chain is what onDestroy
                // and the reset cancel.
                handler.postDelayed(this, 1000);

            }
        }
    };

    /**
     * 用户实名认证
     *
     * @param username      用户姓名
     * @param idCardNumber  身份证号
     * @param bindMobile    手机号
     * @param code          验证码
     * @param mobileType    绑定标识   1:首次绑定  2:重新绑定
     */
    private void userCertification(String username, String idCardNumber,String bindMobile,String code, int mobileType) {
        // No request is made without a view model. The loading overlay wraps the call through
        // onBefore and onAfter.
        if (mViewModel != null) {
            mViewModel.userCertificationV2(username, idCardNumber, code, bindMobile,mobileType,new HttpCallback<BaseVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("正在实名认证...");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(BaseVo baseVo) {
                    if (baseVo != null) {
                        if (baseVo.isStateOK()) {
                            // On success the user data refresh is requested, the panel is redrawn
                            // and an event is posted. After that, the record from UserManager is
                            // updated in place with the submitted name and ID.
                            mViewModel.refreshUserData();


                            setCurrentLayout();

                            EventBus.getDefault().post(new EventMessage<>(30000));

                            LhhUserInfoVo.DataBean userInfo = UserManager.getInstance().getUserData();
                            userInfo.setReal_name(username);
                            userInfo.setId_card(idCardNumber);

                            // The adult flag is written only when UserManager asks for an adult
                            // check and the ID passes IdCardUtils validation; otherwise it keeps
                            // its previous value.
                            if(UserManager.getInstance().needsAdultCheck()){
                                if(IdCardUtils.isValidIdCard(idCardNumber)){
                                    if(IdCardUtils.isAdult(idCardNumber)){
                                        userInfo.setAdult("yes");
                                    } else {
                                        userInfo.setAdult("no");
                                    }
                                }
                            }
                            // The reward dialog comes last, after the local record is updated; its
                            // button leaves this page.
                            showCertificationSuccessful();

                        } else {
                            ToastUtils.showRedToast(_mActivity, baseVo.getMsg());
                        }
                    }
                }
            });
        }
    }





    @Override
    public void onDestroy() {
        // Stops the countdown chain so the runnable does not touch views after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
