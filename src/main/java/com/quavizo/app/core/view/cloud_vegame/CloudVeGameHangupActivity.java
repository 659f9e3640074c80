/*
 * Runs a cloud-game session in hangup mode on the VeGameEngine singleton. onCreate reads the game
 * and reservation details from the launch Intent, binds the loading, queue and error views,
 * prepares the engine once per process, then fetches credentials through the view model and starts
 * the stream into the container. Engine callbacks drive the UI: onPlaySuccess finishes the
 * simulated progress and puts the pod in session mode 1, either at once when a reservedId was
 * passed or after a startHangup request succeeds, while onError shows the error layout.
 * onServiceInit fills the message channel, clarity, pod-control and input fields, which stay null
 * until it runs. A floating button from CloudPhoneHelper toggles a side menu for delay, clarity,
 * customer service and exit, and finish() stops the engine on every exit.
 */
package com.quavizo.app.core.view.cloud_vegame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.DensityUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.dalnonor.shenqi.R;
import com.volcengine.androidcloud.common.log.AcLog;
import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudcore.common.mode.LocalStreamStats;
import com.volcengine.cloudcore.common.mode.QueueInfo;
import com.volcengine.cloudgame.GamePlayConfig;
import com.volcengine.cloudgame.VeGameEngine;
import com.volcengine.cloudphone.apiservice.GamePodControlService;
import com.volcengine.cloudphone.apiservice.IMessageChannel;
import com.volcengine.cloudphone.apiservice.LocalInputManager;
import com.volcengine.cloudphone.apiservice.StreamProfileChangeCallBack;
import com.volcengine.cloudphone.apiservice.StreamProfileManager;
import com.volcengine.cloudphone.apiservice.outinterface.ICloudCoreManagerStatusListener;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;
import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.VeTokenVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.browser.BrowserCloudPayActivity;
import com.quavizo.app.core.view.game.CloudPhoneHelper;
import com.quavizo.app.core.view.kefu.KefuFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import callback.HttpCallback;
import callback.HttpCallback2;

import md.CloudGameViewModel;

import app.util.ToastUtils;

import user.UserManager;

import dialog.CustomDialog;

import event.EventMessage;

import image.ImageLoader2;

import popup.MenuPopup;

/**
 * Acts as the engine's stream listener and player listener, and as the floating button's listener,
 * so taps on that button arrive in onMyClick.
 */
public class CloudVeGameHangupActivity extends BaseActivity<CloudGameViewModel> implements IStreamListener, IGamePlayerListener, CloudPhoneHelper.CloudPhoneListener {
    /**
     * Most log calls use this tag; onError and the onPrepared callback pass their own literal tags
     * instead.
     */
    private static final String TAG = "VeGameEngineActivity";
    protected String gid;
    protected String tsGameId;
    protected String gameId;
    protected String icon;
    protected String gameName;
    protected String otherName;
    /**
     * Overwritten in onCreate from the Intent. Both start helpers put a string here, and an empty
     * string means no reservation exists.
     */
    protected String reservedId = "";
    /**
     * Defaults to 99 when the Intent has no value. startGame uses it only when reservedId is
     * empty.
     */
    protected int queuePriority;
    private FrameLayout container;
    private GamePlayConfig playConfig;
    private GamePlayConfig.Builder playConfigBuilder;
    private IMessageChannel messageChannel;
    private LocalInputManager localInputManager;
    private StreamProfileManager streamProfileManager;
    private GamePodControlService podControlService;
    View menuView;
    TextView queueText;
    ConstraintLayout errorLayout;
    TextView loadingText;
    ProgressBar progressBar;
    LinearLayoutCompat queueLayout;
    private TextView delayText;
    private TextView qualityText;
    MenuPopup menuPopup;
    /**
     * Shared by the simulated pre-start progress in bindView and the post-play progress in
     * onPlaySuccess. onError and onPlaySuccess cancel whichever timer is running before anything
     * replaces it.
     */
    Timer loadingTimer;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_vegame_hangup;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }


    /**
     * Updated from each configuration change; the same value is passed to the engine's rotate
     * call.
     */
    int orientation = 1;
    /**
     * Progress percentage shared between timer threads, which change it, and UI-thread posts,
     * which display it. It climbs to 80 before play starts, then from 80 to 100 after
     * onPlaySuccess.
     */
    int loadProgress = 0;
    /**
     * Starts at 14, the profile that startGame requests through videoStreamProfileId(14).
     * onPlaySuccess and the clarity-change listener update it, and showMenu turns it into a label.
     */
    int clarityId = 14;
    /**
     * Fallback width in pixels for right-side menu placement, used until the inflated menu reports
     * a non-zero measured width.
     */
    int menuWidth = 645;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so these fields already hold values while the
        // base class does its setup.
        gid = getIntent().getStringExtra("gid");
        tsGameId = getIntent().getStringExtra("ts_gameId");
        gameId = getIntent().getStringExtra("gameId");
        icon = getIntent().getStringExtra("icon");
        gameName = getIntent().getStringExtra("gameName");
        otherName = getIntent().getStringExtra("otherName");
        reservedId = getIntent().getStringExtra("reservedId");
        queuePriority = getIntent().getIntExtra("queuePriority", 99);

        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);
        showSuccess();
        // Sticky immersive mode hides the status and navigation bars; a swipe shows them only
        // briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The order matters: bindView creates the container and loading views that startGame and
        // the engine callbacks use, and initEngine prepares the engine before fetchVeToken leads
        // to VeGameEngine.start.
        bindView();
        initEngine();
        fetchVeToken();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        AcLog.d(TAG, "[onConfigurationChanged] newConfig: " + newConfig.orientation);
        orientation = newConfig.orientation;
        // Passes the new orientation to the engine so the remote stream follows the device
        // rotation.
        VeGameEngine.getInstance().rotate(newConfig.orientation);
        super.onConfigurationChanged(newConfig);

        // After a configuration change, the floating button and side menu are set up again. The
        // new menu is bound to the *Rotated handlers, which do the same work as the handlers bound
        // in bindView.
        CloudPhoneHelper.get(this).init();
        CloudPhoneHelper.get(this).setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        CloudPhoneHelper.get(this).setDelayText("0ms");
        CloudPhoneHelper.get(this).show();
        CloudPhoneHelper.get(this).setListener(this);

        // A fresh menu view replaces the old one, so delayText and qualityText now point at the
        // views in the new popup, and later delay and clarity updates go there.
        menuView = LayoutInflater.from(this).inflate(R.layout.layout_vegame_menu, null);
        delayText = menuView.findViewById(R.id.delay);
        qualityText = menuView.findViewById(R.id.quality);
        menuView.findViewById(R.id.kefu).setOnClickListener(this::openCustomerServiceRotated);
        qualityText.setOnClickListener(this::showClarityMenuRotated);
        menuPopup = new MenuPopup.MenuPopupBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(menuView)
                .size(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                .create();
        menuView.findViewById(R.id.exitPlay).setOnClickListener(this::exitGameRotated);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the popup makes onMyClick and showMenu return early if they are called during
        // teardown.
        menuPopup = null;
        CloudPhoneHelper.get(this).release(this);
    }

    /**
     * Maps the engine's rotation in degrees to a sensor-based orientation: 90 or 270 gives
     * landscape, 0 or 180 gives portrait. Any other value leaves the requested orientation
     * unchanged.
     */
    protected void setOrientationByRotation(int rotation) {
        switch (rotation) {
            case 90:
            case 270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case 0:
            case 180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            default:
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        AcLog.e("VeGameEngineActivity", "IGamePlayerListener [onError] errorCode: " + errorCode + ", errorMessage: " + errorMessage);
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        errorLayout.setVisibility(View.VISIBLE);
        loadingText.setText("加载失败,请退出后重试或联系客服 错误代码:" + errorCode);
        if (10012 <= errorCode && 10016 >= errorCode) {
            if (mViewModel != null) {
                Map<String, String> params = new HashMap<>();
                params.put("gid", gid);
                mViewModel.reportHangupOffline(params, new HttpCallback<BaseVo>() {
                    @Override
                    public void onSuccess(BaseVo data) {
                        // The warning toast appears only when the backend confirms the report with
                        // an OK state; other responses are ignored silently.
                        if (data != null && data.isStateOK()) {
                            ToastUtils.showWarning("云端设备挂机已掉线,请重新开启挂机");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPlaySuccess(String roundId, int clarityId, Map<String, String> extra, String gameId, String reservedId) {
        CloudPhoneHelper.get(this).setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        this.clarityId = clarityId;
        if (loadingTimer != null) {
            loadingTimer.cancel();
        }
        // Cleared here so a later onError finds no timer to cancel; each branch below assigns a
        // new timer when it is ready to animate.
        loadingTimer = null;
        // 没有预约ID时需先请求开启挂机
        if (this.reservedId.isEmpty()) {
            // A TreeMap sends the keys in sorted order: gameid, gid, reserved_id.
            Map<String, String> params = new TreeMap<>();
            params.put("gid", gid);
            params.put("gameid", tsGameId);
            // This is the reservedId parameter from the engine callback, not the field, because
            // the parameter shadows the field in this method.
            params.put("reserved_id", reservedId);
            Log.d(TAG, "reservedIdStart: " + reservedId);
            mViewModel.startHangup(params, new HttpCallback2<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    // Success requires the state string to equal "ok" exactly. Any other state
                    // goes to the else branch, which stops the engine.
                    if (data != null && "ok".equals(data.getState())) {
                        loadingTimer = new Timer();
                        // Progress restarts at 80 no matter where the pre-start timer stopped.
                        loadProgress = 80;

                        loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
                        progressBar.setProgress(loadProgress);
                        if (podControlService != null) {
                            // Session mode 1 is the mode that the listener set in onServiceInit
                            // reports as entering hangup mode.
                            podControlService.setSessionMode(1);
                        }
                        // Runs with no delay and then every 50 ms, adding 1 per tick. Going from
                        // 80 to 100 takes 20 ticks, about one second, and the error layout is
                        // hidden at 100.
                        loadingTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The counter changes on the timer thread, but every view update
                                // is posted to the UI thread, because Android views may only be
                                // touched there.
                                if (loadProgress < 100) {
                                    loadProgress += 1;
                                    runOnUiThread(() -> {
                                        loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
                                        progressBar.setProgress(loadProgress);
                                    });
                                } else {
                                    runOnUiThread(() -> {
                                        loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
                                        progressBar.setProgress(loadProgress);
                                        errorLayout.setVisibility(View.GONE);
                                    });
                                    // Cancelling from inside the task ends further runs once 100
                                    // is reached.
                                    loadingTimer.cancel();
                                }
                            }
                        }, 0, 50);
                    } else {
                        if (loadingTimer != null) {
                            loadingTimer.cancel();
                        }
                        loadingText.setText("开启挂机失败,请退出后重试! msg:" + data.getMsg());
                        errorLayout.setVisibility(View.VISIBLE);
                        // A rejected start request also stops the cloud session, so the user is
                        // left with the error message and no running stream.
                        VeGameEngine.getInstance().stop();
                    }
                }

                @Override
                public void onBefore() {

                }

                @Override
                public void onAfter() {

                }

                @Override
                public void onFailure(String msg) {
                    // A transport failure shows the message but, unlike the rejected-state branch,
                    // does not stop the engine.
                    loadingText.setText("开启挂机失败,请退出后重试!");
                    errorLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // A reservation already exists, so the startHangup request is skipped and the pod
            // switches to session mode 1 right away.
            loadingTimer = new Timer();
            loadProgress = 80;

            loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
            progressBar.setProgress(loadProgress);
            if (podControlService != null) {
                podControlService.setSessionMode(1);
            }
            loadingTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (loadProgress < 100) {
                        loadProgress += 1;
                        runOnUiThread(() -> {
                            loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
                            progressBar.setProgress(loadProgress);
                        });
                    } else {
                        runOnUiThread(() -> {
                            loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
                            progressBar.setProgress(loadProgress);
                            errorLayout.setVisibility(View.GONE);
                        });
                        loadingTimer.cancel();
                    }
                }
            }, 0, 50);
        }

        AcLog.d(TAG, "[onPlaySuccess] roundId " + roundId + " clarityId " + clarityId + "extra:" + extra + "gameId : " + gameId + " reservedId" + reservedId);
    }

    @Override
    public void onFirstRemoteVideoFrame(String streamId) {
        AcLog.d(TAG, "[onFirstRemoteVideoFrame] videoStreamId: " + streamId);
    }

    @Override
    public void onFirstAudioFrame(String streamId) {
        AcLog.d(TAG, "[onFirstAudioFrame] audioStreamId: " + streamId);
    }

    @Override
    public void onLocalStreamStats(LocalStreamStats localStreamStats) {
        AcLog.d(TAG, "[onLocalStreamStats] localStreamStats: " + localStreamStats);
    }

    @Override
    public void onNetworkChanged(int netWorkType) {
        AcLog.d(TAG, "[onNetworkChanged] networkType: " + netWorkType);
    }

    @Override
    public void onStreamConnectionStateChanged(int state) {
        AcLog.d(TAG, "[onStreamConnectionStateChanged] connectionState: " + state);
    }

    @Override
    public void onStreamStarted() {
        AcLog.d(TAG, "[onStreamStarted]");
    }

    @Override
    public void onStreamStats(StreamStats streamStats) {
        AcLog.d(TAG, "[onStreamStats] streamStats: " + streamStats);
    }

    @Override
    public void onStreamPaused() {
        AcLog.d(TAG, "[onStreamPaused]");
    }

    @Override
    public void onStreamResumed() {
        AcLog.d(TAG, "[onStreamResumed]");
    }

    @Override
    public void onWarning(int warningCode, String warningMessage) {
        AcLog.d(TAG, "[onWarning] warningCode: " + warningCode + ", warningMessage: " + warningMessage);
    }

    @Override
    public void onDetectDelay(long detectDelay) {
        // The measured delay is shown in both the side menu and the floating button; the menu text
        // is skipped if the menu has not been built.
        AcLog.d(TAG, "[onDetectDelay] detectDelay: " + detectDelay);
        if (delayText != null) {
            delayText.setText(detectDelay + "ms");
        }
        CloudPhoneHelper.get(this).setDelayText(detectDelay + "ms");
    }

    @Override
    public void onNetworkQuality(int networkQuality) {
        AcLog.d(TAG, "[onNetworkQuality] quality: " + networkQuality);
    }

    @Override
    public void onPodExit(int reasonCode, String reason) {
        AcLog.d(TAG, "[onPodExit] reasonCode: " + reasonCode + ", reasonMessage: " + reason);
        // The remote pod ended the session, so a dialog is shown whose only action leaves the
        // activity.
        showPodExitDialog();
    }

    @Override
    public void onServiceInit() {
        AcLog.d(TAG, "[onServiceInit]");
        messageChannel = VeGameEngine.getInstance().getMessageChannel();
        if (messageChannel != null) {
            messageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onError(int code, String msg) {
                    AcLog.d(TAG, "[onError] errorCode: " + code + ", errorMessage: " + msg);
                }

                @Override
                public void ready() {
                    AcLog.d(TAG, "[ready]");
                }

                @Override
                public void onReceiveBinaryMessage(IMessageChannel.IChannelBinaryMessage iChannelBinaryMessage) {

                }

                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    // Any text message from the remote side opens BrowserCloudPayActivity with the
                    // message payload.
                    BrowserCloudPayActivity.start(CloudVeGameHangupActivity.this, message.getPayload(), true, true);
                    AcLog.d(TAG, "[onReceiveMessage] message: " + message);
                }

                @Override
                public void onRemoteOnline(String channelId) {
                    AcLog.d(TAG, "[onRemoteOnline] channelUid: " + channelId);
                }

                @Override
                public void onRemoteOffline(String channelId) {
                    AcLog.d(TAG, "[onRemoteOffline] channelUid: " + channelId);
                }

                @Override
                public void onSentResult(boolean success, String messageId) {
                    AcLog.d(TAG, "[onSentResult] success: " + success + ", messageId: " + messageId);
                }
            });
        }

        streamProfileManager = VeGameEngine.getInstance().getClarityService();
        if (streamProfileManager != null) {
            // Switching results come back here, whether the request came from either clarity menu
            // or from the engine.
            streamProfileManager.setStreamProfileChangeListener(new StreamProfileChangeCallBack() {
                @Override
                public void onVideoStreamProfileChange(boolean isChanged, int oldProfileId, int newProfileId) {
                    if (isChanged) {
                        clarityId = newProfileId;
                        if (qualityText != null) {
                            // Profile 14 is labelled 高清, 16 is 超清 and 2 is 流畅. Every other id,
                            // including the 6 sent by the standard option, falls to default and is
                            // labelled 标清; the position of default in the switch does not change
                            // this.
                            switch (clarityId) {
                                case 14:
                                    qualityText.setText("高清");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至高清");
                                    break;
                                default:
                                    qualityText.setText("标清");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至标清");
                                    break;
                                case 16:
                                    qualityText.setText("超清");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至超清");
                                    break;
                                case 2:
                                    qualityText.setText("流畅");
                                    ToastUtils.showSuccess(CloudVeGameHangupActivity.this, "切换至流畅");
                                    break;
                            }
                        }
                    } else {
                        // isChanged false means the requested profile was not applied, so
                        // clarityId keeps its old value.
                        ToastUtils.showFailure(CloudVeGameHangupActivity.this, "清晰度切换失败");
                    }
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    ToastUtils.showFailure(CloudVeGameHangupActivity.this, "清晰度切换失败");
                }
            });
        }

        podControlService = VeGameEngine.getInstance().getGamePodControlService();
        if (podControlService != null) {
            podControlService.setListener(new GamePodControlService.SessionModeListener() {
                @Override
                public void onResult(int mode, boolean isImmediateChange) {
                    // Mode 1 is shown as entering hangup mode; every other mode is shown as
                    // leaving it.
                    if (mode == 1) {
                        ToastUtils.showInfo("进入挂机模式");
                    } else {
                        ToastUtils.showInfo("退出挂机模式");
                    }
                    AcLog.d(TAG, "[onResult] mode: " + mode + ", result: " + isImmediateChange);
                }
            });
        }

        localInputManager = VeGameEngine.getInstance().getLocalInputManager();
        if (localInputManager != null) {
            // Remote keyboard callbacks are only logged; onMyClick uses this manager to turn the
            // remote keyboard off.
            localInputManager.setRemoteInputCallBack(new LocalInputManager.RemoteInputCallBack() {
                @Override
                public void onPrepare(String hintText, int inputType) {
                    AcLog.d(TAG, "[onPrepare] hintText: " + hintText + ", inputType: " + inputType);
                }

                @Override
                public void onTextChange(String text) {
                    AcLog.d(TAG, "[onTextChange] text: " + text);
                }

                @Override
                public void onCommandShow() {
                    AcLog.d(TAG, "[onCommandShow]");
                }

                @Override
                public void onCommandHide() {
                    AcLog.d(TAG, "[onCommandHide]");
                }

                @Override
                public void onTextInputEnableStateChanged(boolean enable) {
                    AcLog.d(TAG, "[onTextInputEnableStateChanged] enable: " + enable);
                }

                @Override
                public void onRemoteKeyBoardEnabled(boolean enable) {
                    AcLog.d(TAG, "[keyBoardEnable] enable: " + enable);
                }
            });
        }
    }

    @Override
    public void onQueueUpdate(List<QueueInfo> list) {
        // Only the first queue entry is read to show the user's position in the queue.
        queueLayout.setVisibility(View.VISIBLE);
        QueueInfo info = list.get(0);
        queueText.setText("前面还有" + info.userPosition + "位玩家");
        AcLog.d(TAG, "[onQueueUpdate] list: " + list);
    }

    @Override
    public void onQueueSuccessAndStart(int remainTime) {
        // The queue has finished, so the queue banner is hidden once the game starts.
        queueLayout.setVisibility(View.GONE);
        AcLog.d(TAG, "[onQueueSuccessAndStart] remainTime: " + remainTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the stream while the activity is in the background and lets the screen turn off;
        // onResume reverses both.
        VeGameEngine.getInstance().pause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        VeGameEngine.getInstance().resume();
        // Registers the same message listener as onServiceInit. On the first resume this field is
        // still null, because the service has not started yet.
        if (messageChannel != null) {
            messageChannel.setMessageListener(new IMessageChannel.IMessageReceiver() {
                @Override
                public void onError(int code, String msg) {
                    AcLog.d(TAG, "[onError] errorCode: " + code + ", errorMessage: " + msg);
                }

                @Override
                public void ready() {
                    AcLog.d(TAG, "[ready]");
                }

                @Override
                public void onReceiveBinaryMessage(IMessageChannel.IChannelBinaryMessage iChannelBinaryMessage) {

                }

                @Override
                public void onReceiveMessage(IMessageChannel.IChannelMessage message) {
                    BrowserCloudPayActivity.start(CloudVeGameHangupActivity.this, message.getPayload(), true, true);
                    AcLog.d(TAG, "[onReceiveMessage] message: " + message);
                }

                @Override
                public void onRemoteOnline(String channelId) {
                    AcLog.d(TAG, "[onRemoteOnline] channelUid: " + channelId);
                }

                @Override
                public void onRemoteOffline(String channelId) {
                    AcLog.d(TAG, "[onRemoteOffline] channelUid: " + channelId);
                }

                @Override
                public void onSentResult(boolean success, String messageId) {
                    AcLog.d(TAG, "[onSentResult] success: " + success + ", messageId: " + messageId);
                }
            });
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        UserManager.getInstance().isLogin();
    }

    @Override
    public void onRotation(int rotation) {
        AcLog.d(TAG, "[onRotation] rotation: " + rotation);
        setOrientationByRotation(rotation);
    }

    @Override
    public void onPointerCaptureChanged(final boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and shows a confirmation dialog instead of closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // Event code 30005 stops the engine if it is playing and closes the activity.
        if (eventMessage.getEventCode() == 30005) {
            if (VeGameEngine.getInstance().isPlaying()) {
                VeGameEngine.getInstance().stop();
            }
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit path goes through here, so the engine is stopped even when an earlier
        // isPlaying check was false.
        VeGameEngine.getInstance().stop();
        super.finish();
    }

    private void bindView() {
        container = findViewById(R.id.container);
        queueLayout = findViewById(R.id.queueLayout);
        queueText = findViewById(R.id.queueText);
        errorLayout = findViewById(R.id.errorLayout);
        progressBar = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.loadingText);
        // 开始游戏前的模拟进度,最多走到80%
        loadingTimer = new Timer();
        loadingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (loadProgress < 80) {
                    loadProgress += 2;
                    runOnUiThread(() -> {
                        loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
                        progressBar.setProgress(loadProgress);
                    });
                } else {
                    runOnUiThread(() -> {
                        loadingText.setText("游戏加载中..." + "(" + loadProgress + "%)");
                        progressBar.setProgress(loadProgress);
                    });
                    loadingTimer.cancel();
                }
            }
        }, 0, 100);
        ShapeableImageView imageView = findViewById(R.id.icon);
        TextView textView = findViewById(R.id.gameName);
        TextView textViewOtherName = findViewById(R.id.otherName);
        textView.setText(gameName);
        textViewOtherName.setText(otherName);
        // Uses the placeholder image both while the icon loads and when loading fails.
        ImageLoader2.with(this).load(icon).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder).into(imageView);
        // Shows the floating button with a starting delay of 0ms. Registering this activity as its
        // listener routes taps to onMyClick.
        CloudPhoneHelper.get(this).init();
        CloudPhoneHelper.get(this).setIcon(R.mipmap.ic_fragment_cloud_vegame_2);
        CloudPhoneHelper.get(this).setDelayText("0ms");
        CloudPhoneHelper.get(this).show();
        CloudPhoneHelper.get(this).setListener(this);

        menuView = LayoutInflater.from(this).inflate(R.layout.layout_vegame_menu, null);
        delayText = menuView.findViewById(R.id.delay);
        qualityText = menuView.findViewById(R.id.quality);
        // Builds the side menu once here and keeps it in menuPopup; the menu is rebuilt with the
        // *Rotated handlers in onConfigurationChanged.
        menuView.findViewById(R.id.kefu).setOnClickListener(this::openCustomerService);
        qualityText.setOnClickListener(this::showClarityMenu);
        menuPopup = new MenuPopup.MenuPopupBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(menuView)
                .size(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                .create();
        menuView.findViewById(R.id.exitPlay).setOnClickListener(this::exitGame);
    }

    private void initEngine() {
        // AppConfig.prepared is a process-wide flag, so later instances skip prepare once the
        // engine has reported a ready status.
        if (AppConfig.prepared) {
            return;
        }
        VeGameEngine engine = VeGameEngine.getInstance();
        engine.prepare(getApplication());
        engine.addCloudCoreManagerListener(new ICloudCoreManagerStatusListener() {
            @Override
            public void onInitialed() {

            }

            @Override
            public void onPrepared() {
                // Only status 2 marks the engine as prepared. Any other status leaves the flag
                // false, so the next activity instance calls prepare again.
                if (engine.getStatus() == 2) {
                    AppConfig.prepared = true;
                } else {
                    AppConfig.prepared = false;
                }
                AcLog.d("VeGameEngine","onPrepared :"+engine.getStatus());
            }
        });

        VeGameEngine.setDebug(true);
    }

    /**
     * Refreshes the clarity label from clarityId, then places the popup beside the floating button
     * at the button's screen y.
     */
    private void showMenu(View view) {
        if (menuPopup == null) {
            return;
        }
        if (this.qualityText != null) {
            switch (clarityId) {
                case 14:
                    this.qualityText.setText("高清");
                    break;
                default:
                    this.qualityText.setText("标清");
                    break;
                case 16:
                    this.qualityText.setText("超清");
                    break;
                case 2:
                    this.qualityText.setText("流畅");
                    break;
            }
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Log.d(TAG, "showMenu: " + menuView.getWidth());
        // An inflated view reports width 0 until it has been laid out, so the last measured width,
        // or the 645 default, is kept until then.
        if (menuView.getWidth() != 0) {
            menuWidth = menuView.getWidth();
        }
        int y = location[1];
        try {
            // 菜单显示在悬浮按钮所在的一侧
            int dockSide = CloudPhoneHelper.get(this).getDockSide();
            if (dockSide == CloudPhoneHelper.FloatButton.DOCK_LEFT) {
                // Left dock: the menu starts 20 px past the button's right edge.
                menuPopup.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, view.getWidth() + 20, y);
            } else if (dockSide == CloudPhoneHelper.FloatButton.DOCK_RIGHT) {
                // Right dock: x = screen width − menu width − button width − 20. For example, 2400
                // − 645 − 120 − 20 = 1615. For any other dock value nothing is shown, and
                // exceptions from positioning are swallowed.
                menuPopup.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, DensityUtils.getScreenWidth(this) - menuWidth - view.getWidth() - 20, y);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stops a playing session before finishing; finish() then calls stop again in every case.
     */
    private void exitGame(View view) {
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        finish();
    }

    private void exitGameRotated(View view) {
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        finish();
    }

    private void openCustomerService(View view) {
        // Opens the customer-service fragment inside FragmentHolderActivity while the game
        // activity stays in the back stack.
        FragmentHolderActivity.startFragment(this, new KefuFragment(), true);
    }

    private void openCustomerServiceRotated(View view) {
        FragmentHolderActivity.startFragment(this, new KefuFragment(), true);
    }

    /**
     * Builds a new clarity popup on every tap and centres it on the window. Each option receives
     * this popup so its handler can dismiss it.
     */
    private void showClarityMenu(View view) {
        View menuView = LayoutInflater.from(this).inflate(R.layout.menu_cloud_vegame_clarity, null);
        MenuPopup menuPopup = new MenuPopup.MenuPopupBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(menuView)
                .size(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                .create();
        menuView.findViewById(R.id.clarity_smooth).setOnClickListener(v -> switchClaritySmoothPopup(menuPopup, v));
        menuView.findViewById(R.id.clarity_standard).setOnClickListener(v -> switchClarityStandardPopup(menuPopup, v));
        menuView.findViewById(R.id.clarity_high).setOnClickListener(v -> switchClarityHighPopup(menuPopup, v));
        menuView.findViewById(R.id.clarity_super).setOnClickListener(v -> switchClaritySuperPopup(menuPopup, v));
        menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Requests profile 2. The outcome arrives through the listener set in onServiceInit, which
     * updates clarityId and the label. If the service is missing, nothing is requested, but the
     * popup still closes.
     */
    private void switchClaritySmoothPopup(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(2);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    /**
     * Requests profile 6, which the change listener labels 标清 through its default case.
     */
    private void switchClarityStandardPopup(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(6);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    /**
     * Requests profile 14, the same profile startGame asks for at launch.
     */
    private void switchClarityHighPopup(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(14);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    /**
     * Requests profile 16, which the change listener labels 超清.
     */
    private void switchClaritySuperPopup(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(16);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    /**
     * Same popup as showClarityMenu, bound to the handler set used after a configuration change;
     * both sets request the same profile ids.
     */
    private void showClarityMenuRotated(View view) {
        View menuView = LayoutInflater.from(this).inflate(R.layout.menu_cloud_vegame_clarity, null);
        MenuPopup menuPopup = new MenuPopup.MenuPopupBuilder(this)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .setView(menuView)
                .size(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                .create();
        menuView.findViewById(R.id.clarity_smooth).setOnClickListener(v -> switchClaritySmooth(menuPopup, v));
        menuView.findViewById(R.id.clarity_standard).setOnClickListener(v -> switchClarityStandard(menuPopup, v));
        menuView.findViewById(R.id.clarity_high).setOnClickListener(v -> switchClarityHigh(menuPopup, v));
        menuView.findViewById(R.id.clarity_super).setOnClickListener(v -> switchClaritySuper(menuPopup, v));
        menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void switchClaritySmooth(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(2);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    private void switchClarityStandard(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(6);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    private void switchClarityHigh(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(14);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    private void switchClaritySuper(MenuPopup menuPopup, View v) {
        if (streamProfileManager != null) {
            streamProfileManager.switchVideoStreamProfileId(16);
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        }
    }

    private void showPodExitDialog() {
        // Bottom sheet spanning the full width. Only the OK button is wired, and it stops the
        // session and finishes.
        final CustomDialog dialog = new CustomDialog(this, LayoutInflater.from(this).inflate(2131493538, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> confirmExitRotated(dialog, v));
        try {
            dialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onMyClick(View view) {
        if (menuPopup == null) {
            return;
        }
        if (localInputManager != null) {
            if (localInputManager.getKeyboardEnable()) {
                localInputManager.setKeyBoardEnable(false);
            }
        }
        if (menuPopup.getPopupWindow().isShowing()) {
            menuPopup.dismiss();
        } else {
            showMenu(view);
        }
    }

    private void showExitConfirmDialog() {
        // Confirmation sheet for the back key: OK stops the session and finishes, while Cancel
        // only dismisses the sheet.
        final CustomDialog dialog = new CustomDialog(this, LayoutInflater.from(this).inflate(2131493539, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> confirmExit(dialog, v));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        try {
            dialog.show();
        } catch (Exception e) {

        }
    }

    private void confirmExit(CustomDialog dialog, View view) {
        // Closes the dialog before finishing, so its window is not left attached to the closing
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        finish();
    }

    private static void dismissDialog(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same outcome as confirmExit, but the engine is stopped before the dialog is dismissed.
     */
    private void confirmExitRotated(CustomDialog dialog, View view) {
        if (VeGameEngine.getInstance().isPlaying()) {
            VeGameEngine.getInstance().stop();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    /**
     * Launch path for an existing reservation. onPlaySuccess skips startHangup, and startGame
     * passes reservedId instead of queuePriority.
     */
    public static void startWithReservedId(Activity activity, String gid, String tsGameId, String gameId, String icon, String gameName, String otherName, String reservedId, int queuePriority) {
        Intent intent = new Intent(activity, CloudVeGameHangupActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("ts_gameId", tsGameId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("icon", icon);
        intent.putExtra("gameName", gameName);
        intent.putExtra("otherName", otherName);
        intent.putExtra("reservedId", reservedId);
        intent.putExtra("queuePriority", queuePriority);
        activity.startActivity(intent);
    }

    /**
     * Launch path without a reservation. The empty reservedId makes startGame queue with
     * queuePriority and makes onPlaySuccess call startHangup.
     */
    public static void start(Activity activity, String gid, String tsGameId, String gameId, String icon, String gameName, String otherName, int queuePriority) {
        Intent intent = new Intent(activity, CloudVeGameHangupActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("ts_gameId", tsGameId);
        intent.putExtra("gameId", gameId);
        intent.putExtra("icon", icon);
        intent.putExtra("gameName", gameName);
        intent.putExtra("otherName", otherName);
        intent.putExtra("reservedId", "");
        intent.putExtra("queuePriority", queuePriority);
        activity.startActivity(intent);
    }

    private void fetchVeToken() {
        // Fetches the engine credentials for this gid and hands them to startGame; no onFailure
        // handling is done here.
        mViewModel.getVeToken(gid, new HttpCallback2<VeTokenVo>() {
            @Override
            public void onBefore() {
                showSuccess();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(VeTokenVo data) {
                startGame(data);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void startGame(VeTokenVo data) {
        // The credentials sit under data.getData().getResult(). If either level is null, the game
        // is not started and only a toast is shown.
        if (data.getData() != null && data.getData().getResult() != null) {
            String ak = data.getData().getResult().getAk();
            String sk = data.getData().getResult().getSk();
            String token = data.getData().getResult().getToken();
            String uid = data.getData().getUid();
            Map<String, String> extra = new HashMap<>();
            // When a user is logged in, roundId becomes "roundId_" plus their uid and get_extra
            // becomes uid_token_ds. Otherwise these stay "roundId_" and an empty string.
            String roundId = "roundId_";
            String userId = "";
            if (UserManager.getInstance().isLogin()) {
                UserInfoVo.DataBean bean = UserManager.getInstance().getUserInfo();
                roundId = "roundId_" + bean.getUid();
                userId = bean.getUid() + "_" + bean.getToken() + "_ds";
            }
            // Storage settings are nested under "config" in a map that Gson serialises and passes
            // to the engine as extra "debug_info".
            Map<String, String> config = new HashMap<>();
            config.put("ak", ak);
            config.put("sk", sk);
            config.put("bucket", "batu_game");
            config.put("endpoint", "tos-cn-beijing.volces.com");
            config.put("region", "cn-beijing");
            config.put("ak", ak);
            mapToJson(config);
            // The archive key comes from tsGameId; for example, "42" gives
            // "test/batu_game_42.zip".
            String key = "test/batu_game_" + tsGameId + ".zip";
            Map<String, Object> init = new HashMap<>();
            init.put("config", config);
            init.put("schema","btd_tos");
            init.put("key",key);
            Gson gson = new Gson();
            String json = gson.toJson(init);

            extra.put("debug_info", json);
            Log.d(TAG, "roundId: " +roundId);
            Log.d(TAG, "userId: " +uid);
            Log.d(TAG, "gameId: " +gameId);
            Log.d(TAG, "reservedId: " +reservedId);
            extra.put("get_extra", userId);
            extra.put("enable_browser", "true");
            // The engine userId comes from the token response's uid, not the local userId string
            // built above. The stream renders into container and starts at profile 14.
            playConfigBuilder = new GamePlayConfig.Builder();
            playConfigBuilder
                    .userId(uid)
                    .ak(ak)
                    .sk(sk)
                    .token(token)
                    .container(container)
                    .extra(extra)
                    .roundId(roundId)
                    .gameId(gameId)
                    .videoStreamProfileId(14)
                    .streamListener(this);
            // Exactly one of reservedId or queuePriority goes to the engine, chosen by whether a
            // reservation was passed in.
            if (!reservedId.isEmpty()) {
                playConfigBuilder.reservedId(reservedId);
            } else {
                playConfigBuilder.queuePriority(queuePriority);
            }
            playConfig = playConfigBuilder.build();
            // Passing this as the player listener routes onPlaySuccess, onError, the queue
            // callbacks and onServiceInit back to this activity.
            VeGameEngine.getInstance().start(playConfig, this);
        } else {
            ToastUtils.showError("数据异常,稍后重试");
        }
    }

    // 手动将Map拼接为JSON字符串
    private String mapToJson(Map<String, String> map) {
        // Builds "key":"value" pairs in HashMap order and then replaces the trailing comma with
        // "}". For example, {a=1} becomes {"a":"1"}, while an empty map loses its "{" and yields
        // "}".
        String _jsonString = "";
        _jsonString += "{";
        for (String key : map.keySet()) {
            _jsonString += "\"" + key + "\":\"" + map.get(key) + "\",";
        }
        _jsonString = _jsonString.substring(0, _jsonString.length() - 1) + "}";
        return _jsonString;
    }
}
