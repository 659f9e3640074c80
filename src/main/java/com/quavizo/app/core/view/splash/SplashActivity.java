package com.quavizo.app.core.view.splash;

import android.Manifest;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;
import com.quavizo.app.App;
import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.data.TemplateInitBean;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.BaseApplication;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.BlackNameVo;
import com.quavizo.app.core.data.model.FiveFigureControlVo;
import com.quavizo.app.core.data.model.InitDataVo;
import com.quavizo.app.core.data.model.InitMoreVo;
import com.quavizo.app.core.data.model.splash.SplashVo;
import com.quavizo.app.core.data.model.user.RefundGamesVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.main.HomeFragment;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.core.view.main.MainFragment;
import com.quavizo.app.utils.ActivityManager;
import com.quavizo.app.utils.NetworkUtils;
import com.quavizo.app.utils.PermissionUtils;
import com.quavizo.app.widget.CountdownTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.FeatureFlags;
import constants.StateEventKeys;
import device.DeviceUtils;
import dialog.CustomDialog;
import callback.HttpCallback;
import callback.ResultCallback;
import app.util.Logger2;
import permission.PermissionHelper;
import prefs.PreferenceStore;
import sdk.SdkManager;
import security.Base64Utils;
import security.CryptoUtils;
import security.SignUtils;
import stats.StatisticsManager;
import app.util.AppUtils;
import app.util.ToastUtils;
import viewmodel.SplashViewModel;

public class SplashActivity extends BaseActivity<SplashViewModel> {
    String tag = "SplashActivity";

    private static Map<Integer, String> spKeyMap = new HashMap<>();

    /**
     * 启动图相关
     */
    private ImageView splashImage;
    private TextView adClickView;
    private TextView appNameView;
    private ImageView bottomImage;
    private TextView skipText;
    private Intent launchIntent;
    private boolean fromSdk;
    private CustomDialog permissionDialog;
    private String[] permissions;

    private boolean hasShownAgreement;
    private final int delayMillis = 1000;
    private Handler handler = new Handler();
    CountdownTimer skipTimer;
    private boolean auditMode;
    WebView webView;
    private Runnable timeoutRunnable = this::goMain;
    int retryCount = 0;

    interface PermissionCallback {
        void onComplete();
    }


    static {
        spKeyMap.put(1, "app_private_yes");
        spKeyMap.put(2, "app_audit_private_yes");
    }

    public SplashActivity() {
        fromSdk = false;
        hasShownAgreement = false;
        auditMode = false;

        permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        bindView();
        if (!showPrivacyDialog(1, SplashActivity.this::checkPrivacy)) {
            checkPrivacyThenStart();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.SPLASH_STATE;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchIntent = intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        launchIntent = getIntent();
        fromSdk = launchIntent.getBooleanExtra("isFromSDK", fromSdk);
        System.currentTimeMillis();
        String channel = FeatureFlags.channel;

        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        //初始化UA
        webView = new WebView(this);
        AppConfig.userAgent = webView.getSettings().getUserAgentString();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        registerObserver(StateEventKeys.SPLASH_DATA, SplashVo.class).observe(this, this::handleSplashResponse);

    }

    private void requestPermissions(PermissionCallback callback, View view) {
        PermissionUtils.request(new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                dismissPermissionDialog();
                onPermissionResult(1);
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
                dismissPermissionDialog();
                onPermissionResult(0);
                if (callback != null) callback.onComplete();
            }
        }, permissions);
    }

    private void goMain() {
        startMainActivity();
    }

    private static void onOaidReady(String oaid) {
        AppConfig.oaid = oaid;
        Log.e("oaid", "Setting.OAID = " + AppConfig.oaid);
    }

    private void onSkipClick(View view) {
        cancelSkipTimer();
        startMainActivity();
    }

    private static void onAgreeAll(PreferenceStore store, CustomDialog dialog, PermissionCallback callback, View view) {
        for (int key : spKeyMap.keySet()) {
            String spKey = spKeyMap.get(key);
            store.putBoolean(spKey, true);
        }
        dialog.dismiss();
        if (callback != null) {
            callback.onComplete();
        }
    }

    private void onRejectClick(CustomDialog dialog, int dialogType, PermissionCallback callback, View v) {
        dialog.dismiss();
        if (FeatureFlags.browseModeEnabled) {
            showPrivacyRejectDialog(dialogType, callback);
        } else {
            ActivityManager.getInstance().exitApp();
        }
    }

    private void onExitClick(CustomDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    private void onDenyClick(CustomDialog dialog, int dialogType, PermissionCallback callback, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        showPrivacyDialog(dialogType, callback);
    }

    private void onBrowseModeClick(CustomDialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mViewModel != null) {
            mViewModel.getTemplateInit(new HttpCallback<BaseResponseVo>() {
                @Override
                public void onSuccess(BaseResponseVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        if (data.getData() instanceof String) {
                            String encryptedData = (String) data.getData();
                            try {
                                byte[] resultByte = CryptoUtils.decrypt(Base64Utils.decode(encryptedData));
                                String jsonStr = new String(resultByte);
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    TemplateInitBean.DataBean dataBean = new Gson().fromJson(jsonStr, new TypeToken<TemplateInitBean.DataBean>() {
                                    }.getType());
                                    PreferenceStore store = new PreferenceStore(SplashActivity.this, "SP_MARKET_INIT");
                                    if (!store.getBoolean("SP_MARKET_INIT_HAS_STATUS")) {
                                        store.putString("SP_MARKET_INIT_STATUS_VALUE", dataBean.getStatus());
                                        store.putBoolean("SP_MARKET_INIT_HAS_STATUS", true);
                                    }
                                    if (!TextUtils.isEmpty(dataBean.getStatus()) && "1".equals(dataBean.getStatus())) {
                                        mViewModel.getNewInit(new HttpCallback<InitDataVo>() {
                                            @Override
                                            public void onSuccess(InitDataVo initData) {
                                                cacheAppMenu(initData);
                                                startFragment(new MainFragment());
                                                finish();
                                            }
                                        });
                                    } else if (!TextUtils.isEmpty(dataBean.getView_pic())) {
                                        startFragment(HomeFragment.newInstance(dataBean.getView_pic()));
                                        finish();
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            ToastUtils.showToast("当前网络不稳定，请稍后再试~~~");
                        }
                    }
                }
            });
        }
    }


    private void onPermissionDenied(PermissionCallback callback, View v) {
        dismissPermissionDialog();
        onPermissionResult(0);
        if (callback != null) callback.onComplete();
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        if (!isFinishing()) {
            super.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelSkipTimer();
        handler.removeCallbacks(timeoutRunnable);
        webView = null;

    }

    private void saveMarketStatus() {
        if (mViewModel != null) {
            String marketName = findMarketToCheck();
            mViewModel.reportMarket("", marketName, new HttpCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    PreferenceStore ps = new PreferenceStore(SplashActivity.this, "SP_MARKET_INIT");
                    ps.putString("SP_MARKET_INIT_STATUS_VALUE", "0");
                }
            });
        }
    }

    private void loadBlackList() {
        if (mViewModel != null) {
            mViewModel.marketName(new HttpCallback<BlackNameVo>() {
                @Override
                public void onSuccess(BlackNameVo data) {
                    if (data != null && data.getData() != null) {
                        AppConfig.packageNameBlacklist = data.getData().getPackagename_list();
                        AppConfig.appNameBlacklist = data.getData().getApp_name_list();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    AppConfig.packageNameBlacklist = new ArrayList<>();
                }
            });
        }
    }

    private void initAndNavigate() {
        auditMode = DeviceUtils.isRestrictedDevice(getApplication());
        ((App) getApplication()).initSdk(getApplication());
        initWebViewPolicy();
        PreferenceStore store = new PreferenceStore(this, "SP_MARKET_INIT");
        int redirect = store.getInt("isRedirect", -1);
        if (redirect > 0 && !TextUtils.isEmpty(store.getString("redirectUrl"))) {
            BrowserActivity.newInstance1(SplashActivity.this, store.getString("redirectUrl"), false);
            finish();
            return;
        }
        if (FeatureFlags.shouldInitPush()) {
            App.initPush(getApplicationContext());
        }
        SdkManager.getInstance().init(getApplication());

        StatisticsManager.getInstance().track("ds");
        UMConfigure.getOaid(SplashActivity.this, SplashActivity::onOaidReady);
        if (!TextUtils.isEmpty(store.getString("redirectUrl"))) {
            BrowserActivity.newInstance1(SplashActivity.this, store.getString("redirectUrl"), false);
            finish();
            return;
        }
        loadBlackList();
        waitForInitAndNavigate();
    }

    private void loadFiveFigureControl() {
        if (mViewModel != null) {
            mViewModel.fiveFigureControl(new HttpCallback<FiveFigureControlVo>() {
                @Override
                public void onSuccess(FiveFigureControlVo data) {
                    if (data != null && data.getData() != null) {
                        AppConfig.hideFiveFigure = data.getData().getHide_five_figure();
                    }
                }
            });
        }
    }

    private void loadInitMore() {
        if (mViewModel != null) {
            mViewModel.initMore(new HttpCallback<InitMoreVo>() {
                @Override
                public void onSuccess(InitMoreVo data) {
                    if (data != null && data.getData() != null) {
                        AppConfig.showTip = data.getData().getShow_tip();
                        AppConfig.doubleEnv = AppConfig.doubleEnvVo = AppConfig.appInfo = data.getData().getDouble_env();
                    }

                }
            });
        }
    }

    private void loadRefundGames() {
        if (mViewModel != null) {
            mViewModel.getRefundGames(new HttpCallback<RefundGamesVo>() {
                @Override
                public void onSuccess(RefundGamesVo data) {
                    if (data == null || data.getData() == null) return;
                    if (data.getData().getIds() != null) {
                        AppConfig.refundGameIds = data.getData().getIds();
                        AppConfig.refundEnabled = SignUtils.verify();
                    }

                }
            });
        }
    }

    private void proceedToStart() {
        initAndNavigate();
    }

    /**
     * 需要时先检查权限，再继续启动
     */
    private void checkPrivacyThenStart() {
        if (FeatureFlags.permissionCheckEnabled) {
            if (checkPermissionsOrDeny(SplashActivity.this::proceedToStart)) {
                initAndNavigate();
            }
        } else {
            initAndNavigate();
        }
    }

    /**
     * 隐私弹窗
     *
     * @param type 版本类型
     */
    private boolean showPrivacyDialog(int type, PermissionCallback callback) {
        PreferenceStore spUtils = new PreferenceStore("SP_COMMON_NAME");
        String spKey = spKeyMap.get(type);

        if (type == 2) {
            //审核版
            FeatureFlags.setAuditMode();
        } else if (type == 1) {
            //线上版
            FeatureFlags.setOnlineMode();
        }

        boolean agreed = spUtils.getBoolean(spKey, false);
        if (agreed) {
            return false;
        }

        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_prompt, null);
        CustomDialog mPrivacyDialog = new CustomDialog(this, rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        final TextView contentText = mPrivacyDialog.findViewById(R.id.tv_content);
        final TextView continueText = mPrivacyDialog.findViewById(R.id.tv_continue);
        final TextView exitText = mPrivacyDialog.findViewById(R.id.tv_exit);

        if (FeatureFlags.browseModeEnabled) {
            exitText.setText("拒绝");
        } else {
            exitText.setText("拒绝并退出");
        }


        final String mAppName = getString(R.string.app_name);

        StringBuilder builder = new StringBuilder();
        builder.append("欢迎使用").append(mAppName).append("APP！").append("\n");
        builder.append("我们根据最新的监管要求更新了平台的");

        int userProtocolStart = builder.length();
        builder.append("《用户服务协议》");
        int userProtocolEnd = builder.length();


        builder.append("和");

        int privacyPolicyStart = builder.length();
        builder.append("《隐私政策》");
        int privacyPolicyEnd = builder.length();


        builder.append("，请您在点击“同意”前仔细阅读并充分理解相关条款，其中的重点条款我们通过加粗等方式为您特别标注。为帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利，我们提供摘要特向您说明如下：").append("\n");
        builder.append("1、为保障服务所需，我们会申请系统权限收集您的手机设备信息用于信息推送和安全风控，并申请存储权限用于缓存游戏信息相关文件；").append("\n");
        builder.append("2、基于您明确授权，我们可能会获取您的手机存储权限、相机权限用于游戏交易、点评&问答中发布图片内容；").append("\n");
        builder.append("3、未经您同意，我们不会从第三方获取、共享或者对外提供您的信息，您也可以随时查询、更正或者删除您的个人信息；").append("\n");
        builder.append("4、您有权拒绝或取消授权，取消后将不会影响您使用我们提供的其他服务；您可以随时在您的设备对相关授权进行管理，我们也提供账号注销的渠道。").append("\n");
        builder.append("5、上述权限均非强制获取，拒绝也可正常进入，若无权限仅会导致部分功能无法正常使用。");


        SpannableString spannableString = new SpannableString(builder.toString());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (type == 1) {
                    goUserAgreement();
                } else if (type == 2) {
                    goAuditUserAgreement();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.price_color));
            }
        }, userProtocolStart, userProtocolEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (type == 1) {
                    goPrivacyAgreement();
                } else if (type == 2) {
                    goAuditPrivacyAgreement();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.price_color));
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        //加粗
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //不处理
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }, privacyPolicyEnd, privacyPolicyEnd + 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        contentText.setText(spannableString);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        continueText.setOnClickListener((View v) -> {
            onAgreeAll(spUtils, mPrivacyDialog, callback, v);
        });

        if (FeatureFlags.canReject() || FeatureFlags.rejectEnabled) {
            exitText.setVisibility(View.VISIBLE);
            exitText.setOnClickListener(view -> {
                onRejectClick(mPrivacyDialog, type, callback, view);
            });
        }

        if (!NetworkUtils.isConnected(SplashActivity.this)) {
            return false;
        }
        mPrivacyDialog.setCanceledOnTouchOutside(false);
        mPrivacyDialog.setCancelable(false);
        mPrivacyDialog.show();
        return true;
    }

    /**
     * 拒绝隐私协议后的浏览模式提示弹窗
     */
    private void showPrivacyRejectDialog(int dialogType, PermissionCallback callback) {
        new PreferenceStore("SP_COMMON_NAME");
        View rootView = LayoutInflater.from(this).inflate(2131493646, null);
        CustomDialog rejectDialog = new CustomDialog(this, rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        SpannableString spannableString = new SpannableString("如果您不同意《隐私协议》政策，将进入浏览模式，此模式下我们不会收集您的信息，只提供部分基础内容的浏览功能。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goAuditPrivacyAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.price_color));
            }
        }, 6, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ((TextView) rejectDialog.findViewById(2131298912)).setText(spannableString);
        ((TextView) rejectDialog.findViewById(2131298912)).setMovementMethod(LinkMovementMethod.getInstance());

        rejectDialog.findViewById(2131298770).setOnClickListener(v -> onExitClick(rejectDialog, v));
        rejectDialog.findViewById(2131296495).setOnClickListener(v -> onDenyClick(rejectDialog, dialogType, callback, v));
        rejectDialog.findViewById(2131296490).setOnClickListener(v -> onBrowseModeClick(rejectDialog, v));

        rejectDialog.setCanceledOnTouchOutside(false);
        rejectDialog.setCancelable(false);
        rejectDialog.show();
    }

    private boolean checkPermissionsOrDeny(PermissionCallback callback) {
        boolean granted = PermissionUtils.hasPermissions(permissions);
        if (granted || isDenyRecent(2 * 60 * 60 * 1000)) {
            if (granted) {
                onPermissionResult(1);
            }
            return true;
        } else {
            return showPermissionDialog(callback);
        }
    }

    private boolean isDenyRecent(int milliseconds) {
        PreferenceStore store = new PreferenceStore("SP_MARKET_INIT");
        return store.getLong("SP_LAST_TIME_DENY_PERMISSION") > 0;
    }

    private boolean showPermissionDialog(PermissionCallback callback) {
        if (permissionDialog == null) {
            View permissionRootView = LayoutInflater.from(this).inflate(R.layout.dialog_permission_apply, null);
            permissionDialog = new CustomDialog(this, permissionRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setCancelable(false);
        }

        final TextView ensureText = permissionDialog.findViewById(R.id.btn_ensure_screening);
        final TextView exitText = permissionDialog.findViewById(R.id.tv_exit);
        final TextView appNameTv = permissionDialog.findViewById(R.id.tv_app_name);

        appNameTv.setText(getAppNameByXML(R.string.app_name));

        ensureText.setOnClickListener((View v) -> requestPermissions(callback, v));

        exitText.setOnClickListener((View v) -> onPermissionDenied(callback, v));

        permissionDialog.show();

        PreferenceStore store = new PreferenceStore("SP_MARKET_INIT");
        store.putLong("SP_LAST_TIME_DENY_PERMISSION", System.currentTimeMillis());
        return false;
    }

    private void onPermissionResult(int result) {
        SdkManager.getInstance().setPermissionChecked(true);
        switch (result) {
            case 1:
                requestRuntimePermissions(permissions);
                break;
        }

    }

    private void requestRuntimePermissions(String[] permissions) {
        int[] grantResults = new int[permissions.length];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                grantResults[i] = PermissionHelper.isGranted(BaseApplication.getAppContext(), permissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
        }
    }

    private void waitForInitAndNavigate() {
        final Runnable mInitCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (AppConfig.oaid == null && retryCount < 20) {
                    retryCount++;
                    handler.postDelayed(this, 100);
                    return;
                }

                Log.d(tag, "Setting.OAID :" + AppConfig.oaid);
                reportAdActive();

                if (AppConfig.packageNameBlacklist == null && retryCount < 20) {
                    retryCount++;
                    handler.postDelayed(this, 100);
                    return;
                }
                PreferenceStore store = new PreferenceStore(SplashActivity.this, "SP_MARKET_INIT");
                boolean hasStatus = store.getBoolean("SP_MARKET_INIT_HAS_STATUS");
                String statusValue = store.getString("SP_MARKET_INIT_STATUS_VALUE");
                if (hasStatus) {
                    if (!auditMode && !TextUtils.isEmpty(statusValue) && "1".equals(statusValue)) {
                        appNameView.setVisibility(View.VISIBLE);
                        continueAfterPrivacy();
                    } else {
                        appNameView.setVisibility(View.INVISIBLE);
                        loadTemplateAndNavigate();
                    }
                } else {
                    appNameView.setVisibility(View.INVISIBLE);
                    loadTemplateAndNavigate();
                }
            }
        };
        handler.postDelayed(mInitCheckRunnable, 100);
    }

    private void continueAfterPrivacy() {
        if (!showPrivacyDialog(1, () -> initAfterPermission())) {
            if (!hasBlockedMarket()) {
                initAfterAgreement();
            } else {
                loadTemplateAndNavigate();
                saveMarketStatus();
            }
        }
    }

    private void initAfterPermission() {
        initAfterAgreement();
    }

    private void initAfterDenial() {
        initAfterAgreement();
    }

    private void checkPrivacy() {
        checkPrivacyThenStart();
    }

    private void initAfterAgreement() {
        loadFiveFigureControl();
        loadInitMore();
        AppConfig.initDone = true;
        checkNetworkAndStart();
        loadRefundGames();
    }

    private void navigateToAudit(TemplateInitBean.DataBean data) {
        if (!showPrivacyDialog(1, () -> initAfterDenial())) {
            if (!hasBlockedMarket()) {
                initAfterAgreement();
            } else {
                saveMarketStatus();
                appNameView.setVisibility(View.INVISIBLE);
                Gson gson = new Gson();
                PreferenceStore ps = new PreferenceStore(this, "SP_MARKET_INIT");
                ps.putString("pageIds", gson.toJson(data));
                AppConfig.auditTemplate = data.getMh_type() == 2;
                AppConfig.mhType = data.getMh_type();
                AppConfig.channel = FeatureFlags.channel;
                Intent intent = new Intent(SplashActivity.this, OYMainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    private boolean hasBlockedMarket() {
        if (AppConfig.packageNameBlacklist != null && AppConfig.packageNameBlacklist.size() > 0) {
            for (int i = 0; i < AppConfig.packageNameBlacklist.size(); i++) {
                String packages = AppConfig.packageNameBlacklist.get(i);
                if (!TextUtils.isEmpty(packages)) {
                    boolean hasInstall = AppUtils.isPackageInstalled(App.getContext(), packages);
                    if (hasInstall) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private String findMarketToCheck() {
        for (int i = 0; i < AppConfig.packageNameBlacklist.size(); i++) {
            String packages = AppConfig.packageNameBlacklist.get(i);
            String appName = AppUtils.getAppName(this, packages);
            if (!TextUtils.isEmpty(appName)) {
                Log.e("checkMarket", "appNameByPackageName: " + appName);
                if (!isAppNameBlacklisted(appName)) {
                    return appName;
                }
            }
        }
        return "";
    }

    private boolean isAppNameBlacklisted(String name) {
        boolean has = false;
        if (AppConfig.appNameBlacklist != null && AppConfig.appNameBlacklist.size() > 0) {
            for (int i = 0; i < AppConfig.appNameBlacklist.size(); i++) {
                if (name.equals(AppConfig.appNameBlacklist.get(i))) {
                    has = true;
                }
            }
            return has;
        } else {
            return false;
        }
    }

    private void loadTemplateAndNavigate() {
        if (mViewModel != null) {
            PreferenceStore store = new PreferenceStore(this, "SP_MARKET_INIT");
            boolean hasStatus = store.getBoolean("SP_MARKET_INIT_HAS_STATUS");
            mViewModel.getTemplateInit(new HttpCallback<BaseResponseVo>() {
                @Override
                public void onSuccess(BaseResponseVo data) {
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        if (data.getData() instanceof String) {
                            String encryptedData = (String) data.getData();
                            try {
                                byte[] encryptByte = Base64Utils.decode(encryptedData);
                                byte[] resultByte = CryptoUtils.decrypt(encryptByte);
                                String jsonStr = new String(resultByte);
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    Gson gson = new Gson();
                                    TemplateInitBean.DataBean dataBean = gson.fromJson(jsonStr, new TypeToken<TemplateInitBean.DataBean>() {
                                    }.getType());
                                    if (!hasStatus) {
                                        store.putString("SP_MARKET_INIT_STATUS_VALUE", dataBean.getStatus());
                                        store.putBoolean("SP_MARKET_INIT_HAS_STATUS", true);
                                    }
                                    store.putString("qq_kefu", dataBean.getQq_kefu());
                                    store.putString("qq_qun", dataBean.getQq_qun());
                                    //可跳链接
                                    if (!TextUtils.isEmpty(dataBean.getJump_url())) {
                                        store.putString("redirectUrl", dataBean.getJump_url());
                                        BrowserActivity.newInstance1(SplashActivity.this, dataBean.getJump_url(), false);
                                        finish();
                                        return;
                                    }
                                    if (!auditMode && !TextUtils.isEmpty(dataBean.getStatus()) && "1".equals(dataBean.getStatus())) {
                                        appNameView.setVisibility(View.VISIBLE);
                                        navigateToAudit(dataBean);
                                    } else {
                                        appNameView.setVisibility(View.INVISIBLE);
                                        store.putString("pageIds", gson.toJson(dataBean));
                                        AppConfig.auditTemplate = dataBean.getMh_type() == 2;
                                        AppConfig.mhType = dataBean.getMh_type();
                                        AppConfig.channel = FeatureFlags.channel;
                                        Intent intent = new Intent(SplashActivity.this, OYMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        ToastUtils.showToast("当前网络不稳定，请稍后再试~~~");
                    }
                }
            });
        }
    }

    private void reportAdActive() {
        if (mViewModel != null) {
            mViewModel.sendAdActive(new HttpCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {

                }
            });
        }
    }

    private void checkNetworkAndStart() {
        if (mViewModel != null) {
            mViewModel.checkNetwork(new ResultCallback() {
                @Override
                public void onFailure() {
                    ToastUtils.showToast("当前网络不稳定，请稍后再试~~~");
                    handler.postDelayed(() -> closeSplash(), 2000);
                }

                private void closeSplash() {
                    finish();
                }

                @Override
                public void onSuccess() {
                    startFallbackTimer();
                }
            });
        }
    }

    private void startFallbackTimer() {
        fetchSplashData();
        handler.postDelayed(timeoutRunnable, 10 * 1000);
    }

    private void fetchSplashData() {
        if (mViewModel != null) {
            mViewModel.getSplashData();
        }
    }

    private void handleSplashResponse(SplashVo data) {
        if (data != null) {
            showSplashAd(data.getSplashBeanVo());
            InitDataVo appData = data.getAppInit();
            if (appData != null && appData.isStateOK() && appData.getData() != null) {
                cacheAppMenu(appData);
            }
        }
    }

    private void showSplashAd(SplashVo.SplashBeanVo splashBeanVo) {
        if (splashBeanVo == null || !splashBeanVo.isStateOK()) {
            return;
        }
        List<SplashVo.SplashBeanVo.DataBean> dataList = splashBeanVo.getData();
        if (dataList == null || dataList.size() <= 0) {
            startSkipCountdown();
            return;
        }

        SplashVo.SplashBeanVo.DataBean dataBean = dataList.get(0);

        if (dataBean == null || !NetworkUtils.isConnected(this)) {
            startSkipCountdown();
            return;
        }
        if (splashImage != null) {
            splashImage.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .asBitmap()
                    .load(dataBean.getPic())
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (bitmap != null) {
                                splashImage.setImageBitmap(bitmap);
                                if (!TextUtils.isEmpty(dataBean.getPage_type()) && !"no_jump".equals(dataBean.getPage_type())) {
                                    adClickView.setVisibility(View.VISIBLE);
                                } else {
                                    adClickView.setVisibility(View.GONE);
                                }
                                adClickView.setOnClickListener(v -> jump(dataBean, v));
                            }
                        }
                    });
        }


        startSkipCountdown();
    }

    private void jump(SplashVo.SplashBeanVo.DataBean dataBean, View v) {
        if (!TextUtils.isEmpty(dataBean.getPage_type())) {
            if ("no_jump".equals(dataBean.getPage_type())) {
                return;
            }
            cancelSkipTimer();
            Intent intent = new Intent();
            intent.putExtra("splash_jump", new Gson().toJson(dataBean));
            startMainActivityWithIntent(intent);
        }
    }

    private void cacheAppMenu(InitDataVo appData) {
        Gson gson = new Gson();
        String json = gson.toJson(appData);
        new PreferenceStore(this, "SP_COMMON_NAME").putString("APP_MAIN_PAGE_APP_MENU_JSON_KEY", json);
    }

    private void startFragment(BaseFragment fragment) {
        FragmentHolderActivity.startFragment(this, fragment);
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (launchIntent != null) {
            Logger2.log("SDK_TAG:SplashActivity---------json:" + launchIntent.getStringExtra("json"));
            intent.putExtras(launchIntent);
        }
        startActivity(intent);
        finish();
    }

    private void startMainActivityWithIntent(Intent intent) {
        intent.setClass(this, MainActivity.class);
        if (launchIntent != null) {
            Logger2.log("SDK_TAG", "SplashActivity---------json:" + launchIntent.getStringExtra("json"));
            intent.putExtras(launchIntent);
        }
        startActivity(intent);
        finish();
    }

    private void startSkipCountdown() {
        skipText = findViewById(R.id.tv_skip);
        long startMillis = 2000;
        updateSkipText(startMillis);
        skipTimer = new CountdownTimer(startMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateSkipText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                skipText.setText("跳过 0s");
                startMainActivity();
            }
        };
        skipTimer.start();
        skipText.setOnClickListener((View v) -> onSkipClick(v));
    }

    private void updateSkipText(long millisLeft) {
        skipText.setVisibility(View.VISIBLE);
        skipText.setText("跳过 " + String.valueOf((1000 + millisLeft) / 1000) + "s");
    }

    private void cancelSkipTimer() {
        if (skipTimer != null) {
            skipTimer.cancel();
        }
    }

    private void initWebViewPolicy() {
        new WebView(new MutableContextWrapper(getApplication()));
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    private void bindView() {
        splashImage = findViewById(R.id.iv_default_pic);
        adClickView = findViewById(R.id.adClick);
        bottomImage = findViewById(R.id.iv_bottom_icon);
        appNameView = findViewById(R.id.app_name_id);
        String appName = getAppNameByXML(R.string.app_introduction);
        appNameView.setText(appName);
        appNameView.setVisibility(FeatureFlags.hidesAppName() ? View.GONE : View.VISIBLE);
        appNameView.setVisibility(View.INVISIBLE);
    }

}
