package com.quavizo.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.mvvm.base.BaseViewModel;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment;
import com.quavizo.app.audit_xiaoguo.view.XGGameDetailsFragment1;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.view.kefu.KefuFragment;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.game.GameDetailInfoActivity;
import com.quavizo.app.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.AppUtils;
import filecache.StorageManager;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.zip.ZipFile;

import app.util.FragmentUtils;
import app.util.ToastUtils;
import config.FeatureFlags;
import event.EventMessage;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import user.UserManager;

/**
 * Base of the app's screens: inflates getLayoutResId(), creates the view model named by the type
 * argument, follows the page state posted under getStateEventKey() (and getStateEventTag()),
 * and offers the jumps, login gates, title bar and loading dialog the screens share.
 * Page states: "1" no network and "2" error show the error view (a tap calls onStateRefresh),
 * "3" shows loading, "4" shows the content.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends SupportFragment {

    public static final int REQUEST_ALBUM = 2000;

    protected VM mViewModel;
    protected float density;
    protected Activity activity;
    protected Dialog bipartitonInstallDialog;
    protected Uri fileUri;

    private LinearLayout rootLayout;
    private View layoutView;
    private LinearLayout titleBar;
    private TextView titleView;
    private View titleLine;
    private TextView errorView;
    private LoadingDialog loadingDialog;
    private boolean clickBlankAreaHideKeyboard;

    public abstract int getLayoutResId();

    public int getContentResId() {
        return 0;
    }

    public Object getStateEventKey() {
        return null;
    }

    protected String getStateEventTag() {
        return null;
    }

    public void initView(Bundle state) {
    }

    protected void dataObserver() {
    }

    protected void lazyLoad() {
    }

    protected String getUmengPageName() {
        return getClass().getSimpleName();
    }

    protected void onStateRefresh() {
    }

    protected void onUserReLogin() {
    }

    protected void onAuditUserReLogin() {
    }

    /** The app's events: a login (30000) or a logout (30001) calls onUserReLogin. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getCode() == 30000 || event.getCode() == 30001) {
            onUserReLogin();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        errorView = null;
        titleBar = null;
        titleView = null;
        titleLine = null;
        rootLayout = new LinearLayout(inflater.getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        layoutView = inflater.inflate(getLayoutResId(), rootLayout, false);
        rootLayout.addView(layoutView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        rootLayout.setOnTouchListener((v, event) -> {
            if (clickBlankAreaHideKeyboard && event.getAction() == MotionEvent.ACTION_DOWN) {
                hideSoftInput();
            }
            return false;
        });
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        density = getResources().getDisplayMetrics().density;
        activity = _mActivity;
        mViewModel = createViewModel();
        if (getStateEventKey() != null) {
            StateEvents.get(getStateEventKey(), getStateEventTag(), String.class)
                    .observe(getViewLifecycleOwner(), this::onPageState);
        }
        dataObserver();
        if (hasEventSubscriber()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onInVisible();
    }

    protected void onVisible() {
    }

    protected void onInVisible() {
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        loadingComplete();
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseFragment.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                    return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                            .getInstance(_mActivity.getApplication())).get((Class<BaseViewModel>) argument);
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    /** Fragments that override onEvent or onUserReLogin (which the login and logout events call) listen. */
    private boolean hasEventSubscriber() {
        try {
            return getClass().getMethod("onEvent", EventMessage.class).getDeclaringClass() != BaseFragment.class
                    || getClass().getDeclaredMethod("onUserReLogin") != null;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private void onPageState(String state) {
        if ("4".equals(state)) {
            showSuccess();
        } else if ("3".equals(state)) {
            showLoading();
        } else if ("1".equals(state) || "2".equals(state)) {
            showErrorTag1();
        }
    }

    public <T extends View> T findViewById(int id) {
        return layoutView == null ? null : layoutView.findViewById(id);
    }

    public <T> LiveData<T> registerObserver(Object key, Class<T> type) {
        return StateEvents.get(key, type);
    }

    // ---- page states ----

    private View contentView() {
        View content = getContentResId() == 0 ? null : layoutView.findViewById(getContentResId());
        return content != null ? content : layoutView;
    }

    public void showSuccess() {
        loadingComplete();
        if (layoutView == null) {
            return;
        }
        contentView().setVisibility(View.VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void showErrorTag1() {
        loadingComplete();
        if (layoutView == null) {
            return;
        }
        if (errorView == null) {
            errorView = new TextView(rootLayout.getContext());
            errorView.setText("加载失败，点击重试");
            errorView.setGravity(Gravity.CENTER);
            errorView.setTextColor(Color.DKGRAY);
            errorView.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                onStateRefresh();
            });
            rootLayout.addView(errorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        contentView().setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        loading(null);
    }

    public void loading() {
        loading(null);
    }

    public void loading(String message) {
        if (_mActivity == null || _mActivity.isFinishing()) {
            return;
        }
        loadingComplete();
        loadingDialog = new LoadingDialog.LoadingDialogBuilder(_mActivity)
                .setMessage(TextUtils.isEmpty(message) ? "加载中..." : message)
                .setCancelable(false)
                .build();
        loadingDialog.show();
    }

    public void loadingComplete() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---- title bar ----

    public void initActionBackBarAndTitle(String title) {
        initActionBackBarAndTitle(title, true);
    }

    public void initActionBackBarAndTitle(String title, boolean showBack) {
        if (titleBar == null) {
            titleBar = new LinearLayout(rootLayout.getContext());
            titleBar.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(rootLayout.getContext());
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * density);
            bar.setPadding(padding, padding, padding, padding);
            TextView back = new TextView(rootLayout.getContext());
            back.setText("返回");
            back.setTextColor(Color.BLACK);
            back.setOnClickListener(v -> pop());
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            titleView = new TextView(rootLayout.getContext());
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(17);
            titleView.setGravity(Gravity.CENTER);
            bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            titleLine = new View(rootLayout.getContext());
            titleLine.setBackgroundColor(Color.LTGRAY);
            titleBar.addView(bar);
            titleBar.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            titleBar.setBackgroundColor(Color.WHITE);
            rootLayout.addView(titleBar, 0);
        }
        setTitle(title);
    }

    protected void setTitleBarVisibility(int visibility) {
        if (titleBar != null) {
            titleBar.setVisibility(visibility);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleBottomLine(int visibility) {
        if (titleLine != null) {
            titleLine.setVisibility(visibility);
        }
    }

    public void setActionBackBarClickListener(View.OnClickListener listener) {
        if (titleBar != null) {
            ((ViewGroup) titleBar.getChildAt(0)).getChildAt(0).setOnClickListener(listener);
        }
    }

    public void setImmersiveStatusBar(boolean immersive) {
        if (_mActivity == null) {
            return;
        }
        int flags = immersive ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        _mActivity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void setStatusBar(int color) {
        if (_mActivity != null) {
            _mActivity.getWindow().setStatusBarColor(0xFF000000 | color);
        }
    }

    public void setClickBlankAreaHideKeyboard(boolean hide) {
        this.clickBlankAreaHideKeyboard = hide;
    }

    public void hideSoftInput() {
        if (_mActivity != null) {
            FragmentUtils.hideSoftInput(_mActivity);
        }
    }

    // ---- navigation ----

    public void startFragment(ISupportFragment fragment) {
        start(fragment);
    }

    public void startFragmentForResult(ISupportFragment fragment, int requestCode) {
        startForResult(fragment, requestCode);
    }

    /** True when a user is logged in; otherwise opens the login screen and answers false. */
    public boolean checkAuditLogin() {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        startActivity(new Intent(_mActivity, AuditLoginActivity.class));
        return false;
    }

    /** The login gate of the screens; the tree's login screen is the audit one. */
    public boolean checkLogin() {
        return checkAuditLogin();
    }

    /** True when the logged-in user has bound a phone; otherwise says so and answers false. */
    public boolean checkUserBindPhoneTips1() {
        if (UserManager.getInstance().isBindMobile()) {
            return true;
        }
        ToastUtils.showToast("请先绑定手机号");
        return false;
    }

    /** The game's detail: the audit one inside the audit interface, else the main interface's. */
    public void goGameDetail(int gameid, int gameType) {
        if (_mActivity instanceof OYMainActivity) {
            startFragment(XGGameDetailsFragment.newInstance(gameid));
            return;
        }
        Intent intent = new Intent(_mActivity, GameDetailInfoActivity.class);
        intent.putExtra("gameid", gameid);
        intent.putExtra("game_type", gameType);
        startActivity(intent);
    }

    public void goGameDetail1(int gameid, int gameType) {
        startFragment(XGGameDetailsFragment1.newInstance(gameid));
    }

    public void goKefuCenter() {
        startFragment(KefuFragment.newInstance(0));
    }

    public void appJumpAction(AppBaseJumpInfoBean jumpInfoBean) {
        new AppJumpHelper(_mActivity).jump(jumpInfoBean);
    }

    public void goUserAgreement() {
        BrowserActivity.newInstance(_mActivity, FeatureFlags.USER_AGREEMENT_URL);
    }

    public void goPrivacyAgreement() {
        BrowserActivity.newInstance(_mActivity, FeatureFlags.PRIVACY_POLICY_URL);
    }

    public void goAuditUserAgreement() {
        goUserAgreement();
    }

    public void goAuditPrivacyAgreement() {
        goPrivacyAgreement();
    }

    public void goAuditUserInfoDetailedAccount() {
        BrowserActivity.newInstance(_mActivity, FeatureFlags.USER_INFO_LIST_URL);
    }

    public void goAuditThirdShare() {
        BrowserActivity.newInstance(_mActivity, FeatureFlags.THIRD_SHARE_URL);
    }

    /** Opens the picker for an image; the pick comes back to onActivityResult as REQUEST_ALBUM. */
    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void setFileAvatar(File file) {
        fileUri = Uri.fromFile(file);
    }

    /** Offers to install the dual-open plugin from the package cached for it. */
    protected void showBipartitonInstallDialog() {
        File file = new File(StorageManager.getInstance().getCacheDir(), "折上折双开插件_v1_" + AppConfig.doubleEnvVo.package_name);
        bipartitonInstallDialog = new AlertDialog.Builder(_mActivity).setTitle("双开插件").setMessage("双开插件已下载，是否安装？")
                .setPositiveButton("安装", (dialog, which) -> AppUtils.installApk(_mActivity, file))
                .setNegativeButton("取消", null).show();
    }

    /** Offers to download the dual-open plugin (its address, in the browser). */
    protected void showBipartitonDownloadDialog() {
        new AlertDialog.Builder(_mActivity).setTitle("双开插件").setMessage("使用双开功能需要先下载双开插件")
                .setPositiveButton("下载", (dialog, which) -> BrowserActivity.newInstance(_mActivity, AppConfig.doubleEnvVo.url))
                .setNegativeButton("取消", null).show();
    }

    /** An APK is a zip holding AndroidManifest.xml. */
    public boolean isApkFileValid(String path) {
        try (ZipFile zipFile = new ZipFile(path)) {
            return zipFile.getEntry("AndroidManifest.xml") != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Shows a text in a small popup under the given view. */
    public void showFloatPopView(String text, View anchor) {
        TextView textView = new TextView(anchor.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xCC000000);
        int padding = (int) (8 * density);
        textView.setPadding(padding, padding, padding, padding);
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    /** Opens the full-screen preview of the pictures at the given position. */
    public void showPicListDetail(ArrayList<Image> images, int position) {
        PreviewActivity.openActivity(_mActivity, images, true, position, true);
    }
}
