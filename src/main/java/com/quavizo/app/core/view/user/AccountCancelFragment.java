/*
 * Shows the account cancellation screen, where the user must tick an agreement line before
 * submitting a cancellation check. On submit, the "from" argument picks which stored user record
 * and which view-model check to use, and a loading indicator wraps the request. A successful check
 * opens a tips dialog and a failed one opens a fail dialog; both are rebuilt on each call and
 * can't be closed by back press or an outside tap. Confirming the tips dialog starts the matching
 * CancelVerifyFragment, replacing this screen when it came from the "aop" entry.
 */
package com.quavizo.app.core.view.user;

import android.content.Intent;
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
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.BaseApplication;
import com.quavizo.app.core.data.model.user.CancellationVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.browser.BrowserActivity;

import user.UserManager;
import config.FeatureFlags;
import callback.HttpCallback;
import compat.ColorUtils;
import app.util.ToastUtils;
import usermodel.UserCancelViewModel;
import dialog.CustomDialog;

public class AccountCancelFragment extends BaseFragment<UserCancelViewModel> implements View.OnClickListener {
    /**
     * Read from the "from" argument in initView: "aop" when built by newInstanceFromAop, null when
     * built by newInstance. Whether it is empty decides both the submit request and the next
     * screen.
     */
    private String fromPage;
    private TextView agreeText, submitButton;
    /**
     * Reassigned with a new dialog every time showTipsDialog runs, so the field always holds the
     * latest one.
     */
    private CustomDialog tipsDialog;
    private CustomDialog failDialog;

    /**
     * Reached only from the dialog's own button, so failDialog has already been assigned when this
     * runs.
     */
    private void onFailDialogConfirm(View view) {
        failDialog.dismiss();
    }

    private void onTipsDialogClose(View view) {
        tipsDialog.dismiss();
    }

    /**
     * Null-checked here even though the dialog button sets this listener. With fromPage "aop",
     * this screen is popped before the AOP verify screen starts. With an empty fromPage, the
     * verify screen is pushed on top. Any other non-empty value closes the dialog and opens
     * nothing.
     */
    private void onTipsDialogConfirm(View view) {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
        if (!TextUtils.isEmpty(fromPage)) {
            if ("aop".equals(fromPage)) {
                pop();
                _mActivity.start(CancelVerifyFragment.newInstanceFromAop());
            }
        } else {
            _mActivity.start(CancelVerifyFragment.newInstance());
        }
    }

    public static AccountCancelFragment newInstance() {
        Bundle args = new Bundle();
        AccountCancelFragment fragment = new AccountCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "from" key and "aop" value must match what initView and onTipsDialogConfirm check.
     */
    public static AccountCancelFragment newInstanceFromAop() {
        Bundle args = new Bundle();
        args.putString("from", "aop");
        AccountCancelFragment fragment = new AccountCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    protected String getUmengPageName() {
        return "账号注销";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_cancel;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Without arguments fromPage stays null, which behaves the same as the newInstance path.
        if (null != getArguments()) {
            fromPage = getArguments().getString("from");
        }
        showSuccess();
        initActionBackBarAndTitle("账号注销");
        bindView();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Only the tv_continue_cancel view gets a listener, and it just dismisses. The title, message
     * and second-button lookups are not used further.
     */
    private void showFailDialog() {
        failDialog = new CustomDialog(activity, LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_fail, null)
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , Gravity.CENTER
                , R.style.myPromptDialogStyle);
        failDialog.setCanceledOnTouchOutside(false);
        failDialog.setCancelable(false);

        final TextView dialog_title = failDialog.findViewById(R.id.dialog_title);
        final TextView dialog_message = failDialog.findViewById(R.id.dialog_message);
        TextView dialog_button2 = failDialog.findViewById(R.id.dialog_button2);
        ((TextView) failDialog.findViewById(R.id.tv_continue_cancel)).setOnClickListener(this::onFailDialogConfirm);

        if (null != failDialog && !failDialog.isShowing()) {
            failDialog.show();
        }
    }

    /**
     * Used when fromPage is non-empty. The callback's onBefore shows the loading indicator and
     * onAfter clears it. onSuccess opens one of the two dialogs.
     */
    private void requestCheckCancel(int uid, String token) {
        if (null!=mViewModel){
            mViewModel.checkAuditCancellation(uid, token, new HttpCallback<CancellationVo>() {
                @Override
                public void onSuccess(CancellationVo data) {
                    // A null body opens no dialog. The loading indicator is still cleared by
                    // onAfter.
                    if (null != data) {
                        if (data.isStateOK()) {
                            showTipsDialog();
                        } else {
                            showFailDialog();
                        }
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }
            });
        }
    }

    /**
     * Used when fromPage is empty. It differs from requestCheckCancel only in calling
     * checkCancellation instead of checkAuditCancellation.
     */
    private void requestCancelLhhAccount(int uid, String token) {
        if (null!=mViewModel){
            mViewModel.checkCancellation(uid, token, new HttpCallback<CancellationVo>() {
                @Override
                public void onSuccess(CancellationVo data) {
                    if (null != data) {
                        if (data.isStateOK()) {
                            showTipsDialog();
                        } else {
                            showFailDialog();
                        }
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading("");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }
            });
        }
    }

    /**
     * Both views share this fragment as click listener, so onClick tells them apart by id.
     */
    private void bindView() {
        agreeText = findViewById(R.id.tv_cancel_agreement);
        submitButton = findViewById(R.id.tv_submit);

        agreeText.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        String str = "我已阅读并同意“注销协议”";
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan span = new ClickableSpan(){

            @Override
            public void onClick(View widget) {
                openAgreementPage();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(BaseApplication.getAppContext(), R.color.lhh_color_57B483));
            }
        };
        // Index 7 is the opening quote mark, so the tap target and green color cover only the
        // quoted agreement title through the end of the text. The first seven characters stay
        // plain.
        spannableString.setSpan(span, 7, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreeText.setText(spannableString);
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());//设置该方法才能对文本中的url进行解析并点击
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_agreement:
                // Both views' selected flags are always set together. The submit button's selected
                // look mirrors the agreement tick, and that flag is the only gate on submitting.
                if (agreeText.isSelected()) {
                    agreeText.setSelected(false);
                    submitButton.setSelected(false);
                } else {
                    agreeText.setSelected(true);
                    submitButton.setSelected(true);
                }
                break;
            case R.id.tv_submit:
                // Without the tick, a toast is shown and no request is sent.
                if (!agreeText.isSelected()) {
                    ToastUtils.showDarkToast(_mActivity, _mActivity.getResources().getString(R.string.string_account_cancel_toast_100));
                    return;
                }

                // The entry path picks the user source. A non-empty fromPage reads getUserData,
                // and a null fromPage reads getUserInfo. If that record is null, the tap does
                // nothing.
                if (!TextUtils.isEmpty(fromPage)) {
                    LhhUserInfoVo.DataBean vo = UserManager.getInstance().getUserData();
                    if (null != vo) {
                        requestCheckCancel(vo.getUid(), vo.getToken());
                    }
                } else {
                    UserInfoVo.DataBean vo = UserManager.getInstance().getUserInfo();
                    if (null != vo) {
                        requestCancelLhhAccount(vo.getUid(), vo.getToken());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Like showFailDialog, this builds a fresh non-cancelable dialog. tv_re_select only dismisses
     * it, and tv_continue_cancel goes on to the verify screen via onTipsDialogConfirm.
     */
    private void showTipsDialog() {
        tipsDialog = new CustomDialog(activity, LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_tips, null)
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , Gravity.CENTER
                , R.style.myPromptDialogStyle);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setCancelable(false);

        final TextView dialog_title = tipsDialog.findViewById(R.id.dialog_title);
        final TextView dialog_message = tipsDialog.findViewById(R.id.dialog_message);
        TextView dialog_button2 = tipsDialog.findViewById(R.id.dialog_button2);
        TextView tv_re_select = tipsDialog.findViewById(R.id.tv_re_select);
        TextView tv_continue_cancel = tipsDialog.findViewById(R.id.tv_continue_cancel);

        tv_re_select.setOnClickListener(this::onTipsDialogClose);
        tv_continue_cancel.setOnClickListener(this::onTipsDialogConfirm);

        // The dialog was just created, so it is normally not showing yet and show runs.
        if (null != tipsDialog && !tipsDialog.isShowing()) {
            tipsDialog.show();
        }
    }

    /**
     * 打开协议页
     */
    public void openAgreementPage() {
        // The browser screen receives the agreement address under the "url" extra.
        Intent viewIntent = new Intent(_mActivity, BrowserActivity.class);
        viewIntent.putExtra("url", FeatureFlags.agreementUrl);
        startActivity(viewIntent);
    }
}
