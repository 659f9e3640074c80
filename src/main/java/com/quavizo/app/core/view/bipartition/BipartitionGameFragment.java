package com.quavizo.app.core.view.bipartition;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.game.GameDownloadLogVo;
import com.quavizo.app.core.data.model.game.GameExtraVo;

import java.io.File;
import java.util.ArrayList;

import app.db.BipartitionGameStore;
import app.db.BipartitionGameVo;
import app.game.launch.GameLauncher;
import app.util.AppUtils;
import app.util.ToastUtils;
import callback.HttpCallback;
import download.DownloadHelper;
import filecache.StorageManager;
import image.ImageLoader2;
import viewmodel.GameViewModel;

/**
 * A game's download for the dual-open plugin: the server names its package, the download runs with
 * its progress shown, and the finished package is handed to the plugin to install. With download
 * set the download starts (or goes on) at once; without it the page only follows it.
 */
public class BipartitionGameFragment extends BaseFragment<GameViewModel> {

    private static final String LISTENER_KEY = "bipartition_game";

    private int gameId;
    private boolean download;
    private DownloadTask task;

    private ImageView icon;
    private TextView name;
    private ProgressBar progressBar;
    private TextView status;
    private TextView action;

    public static BipartitionGameFragment newInstance(int gameId, boolean download) {
        BipartitionGameFragment fragment = new BipartitionGameFragment();
        Bundle args = new Bundle();
        args.putInt("gameid", gameId);
        args.putBoolean("download", download);
        fragment.setArguments(args);
        return fragment;
    }

    /** The tag the game's download is stored under (BipartitionGameVo.game_download_tag). */
    static String downloadTag(int gameId) {
        return "bipartition_" + gameId;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bipartition_game;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("双开下载");
        if (getArguments() != null) {
            gameId = getArguments().getInt("gameid");
            download = getArguments().getBoolean("download");
        }
        icon = findViewById(R.id.iv_game_icon);
        name = findViewById(R.id.tv_game_name);
        progressBar = findViewById(R.id.progress_bar);
        status = findViewById(R.id.tv_status);
        action = findViewById(R.id.tv_action);
        action.setOnClickListener(v -> onActionClick());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Progress stored = DownloadManager.getInstance().get(downloadTag(gameId));
        if (stored != null) {
            follow(stored);
            return;
        }
        status.setText("获取下载地址…");
        mViewModel.gameDownloadLog(gameId, new HttpCallback<GameDownloadLogVo>() {
            @Override
            public void onSuccess(GameDownloadLogVo data) {
                if (data == null || !data.isStateOK() || data.getData() == null) {
                    status.setText(data == null ? "下载失败" : data.getMsg());
                    return;
                }
                GameExtraVo game = data.getData().getGame();
                Progress progress = new Progress();
                progress.tag = downloadTag(gameId);
                progress.url = data.getData().getUrl();
                progress.filePath = new File(StorageManager.getInstance().getCacheDir(), progress.tag + ".apk").getPath();
                progress.extra1 = game;
                progress.extra2 = data.getData().getRecord();
                DownloadManager.getInstance().replace(progress);
                BipartitionGameVo bipartitionGame = new BipartitionGameVo();
                bipartitionGame.gameid = gameId;
                bipartitionGame.gamename = game.getGamename();
                bipartitionGame.gameicon = game.getGameicon();
                bipartitionGame.package_name = game.getClient_package_name();
                bipartitionGame.game_download_tag = progress.tag;
                BipartitionGameStore.getInstance().save(bipartitionGame);
                follow(progress);
            }
        });
    }

    /** Shows the game's download, follows it, and starts it when asked to. */
    private void follow(Progress progress) {
        GameExtraVo game = (GameExtraVo) progress.extra1;
        if (game != null) {
            ImageLoader2.loadImage(_mActivity, game.getGameicon(), icon);
            name.setText(game.getGamename());
        }
        task = OkDownload.restore(progress);
        task.register(new DownloadListener(LISTENER_KEY) {
            @Override
            public void onStart(Progress p) {
                show(p);
            }

            @Override
            public void onProgress(Progress p) {
                show(p);
                DownloadHelper.getInstance().updateProgress(p);
            }

            @Override
            public void onError(Progress p) {
                show(p);
            }

            @Override
            public void onFinish(File file, Progress p) {
                show(p);
            }

            @Override
            public void onRemove(Progress p) {
            }
        });
        show(progress);
        if (download) {
            task.start();
        }
    }

    private void show(Progress progress) {
        progressBar.setProgress((int) (progress.fraction * 100));
        switch (progress.status) {
            case Progress.FINISH:
                status.setText("下载完成");
                action.setText("安装到双开");
                break;
            case Progress.LOADING:
            case Progress.WAITING:
                status.setText("下载中 " + (int) (progress.fraction * 100) + "%");
                action.setText("下载中");
                break;
            case Progress.ERROR:
                status.setText("下载失败");
                action.setText("重试");
                break;
            default:
                status.setText("未下载");
                action.setText("下载");
                break;
        }
    }

    private void onActionClick() {
        Progress current = DownloadManager.getInstance().get(downloadTag(gameId));
        if (current == null) {
            // Dropped after a failed download: the server is asked for the package again.
            lazyLoad();
            return;
        }
        if (current.status != Progress.FINISH) {
            task.start();
            return;
        }
        // The plugin installs the package into its own space: it has to be on the device.
        if (AppConfig.appInfo == null || !AppUtils.isPackageInstalled(_mActivity, AppConfig.appInfo.package_name)) {
            ToastUtils.showRedToast("双开插件未安装");
            return;
        }
        GameExtraVo game = (GameExtraVo) current.extra1;
        GameLauncher.startGameActivity(_mActivity, new File(current.filePath), gameId, game.getClient_package_name(),
                game.getGame_type(), game.getGamename(), game.getGameicon(), new ArrayList<>(), "install");
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            task.unRegister(LISTENER_KEY);
        }
        super.onDestroyView();
    }
}
