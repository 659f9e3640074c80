package com.quavizo.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.core.data.StateEvents;
import com.quavizo.app.core.view.browser.BrowserActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import config.FeatureFlags;
import event.EventMessage;
import me.yokeyword.fragmentation.SupportActivity;
import share.ShareHelper;

/**
 * Base of the app's activities: sets getLayoutId() as content, creates the view model named by the
 * type argument, then runs dataObserver() and initViews().
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends SupportActivity {

    protected VM mViewModel;
    private ShareHelper shareHelper;

    public abstract int getLayoutId();

    public Object getStateEventKey() {
        return null;
    }

    public void initViews(Bundle savedInstanceState) {
    }

    protected void dataObserver() {
    }

    protected void onUserReLogin() {
    }

    public void onEvent(EventMessage event) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mViewModel = createViewModel();
        dataObserver();
        if (hasEventSubscriber()) {
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseActivity.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                    return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                            .getInstance(getApplication())).get((Class<BaseViewModel>) argument);
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    private boolean hasEventSubscriber() {
        try {
            return getClass().getMethod("onEvent", EventMessage.class).isAnnotationPresent(Subscribe.class);
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public <T> LiveData<T> registerObserver(Object key, Class<T> type) {
        return StateEvents.get(key, type);
    }

    /** The content is shown as soon as the layout is set; kept for the screens that call it. */
    public void showSuccess() {
        findViewById(android.R.id.content).setVisibility(View.VISIBLE);
    }

    public void setImmersiveStatusBar(boolean immersive) {
        int flags = immersive ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /** The share in progress, kept while the share sheet is shown. */
    public void setShareHelper(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    public String getAppNameByXML(int resId) {
        return getResources().getString(resId);
    }

    public void goUserAgreement() {
        BrowserActivity.newInstance(this, FeatureFlags.USER_AGREEMENT_URL);
    }

    public void goPrivacyAgreement() {
        BrowserActivity.newInstance(this, FeatureFlags.PRIVACY_POLICY_URL);
    }

    public void goAuditUserAgreement() {
        goUserAgreement();
    }

    public void goAuditPrivacyAgreement() {
        goPrivacyAgreement();
    }
}
