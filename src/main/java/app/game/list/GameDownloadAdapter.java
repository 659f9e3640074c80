/*
 * Binds BipartitionGameVo rows to an icon, a name and an action button whose label and colors show
 * either that the game is installed, per AppConfig's package list, or how far its OkGo download
 * has come. For a game with a stored download record, binding restores the DownloadTask and
 * registers a listener that repaints the button, forwards progress to DownloadHelper and, on
 * finish, reports download time and may launch the game. The holder keeps that listener's key and
 * task so unbindTask can remove it before a rebind or when the row detaches. Clicks and long
 * presses go to the owning fragment.
 */
package app.game.list;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.IOUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quavizo.app.App;
import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.PackageBean;
import com.quavizo.app.core.data.model.game.GameDownloadTimeExtraVo;
import com.quavizo.app.core.data.model.game.GameExtraVo;
import com.quavizo.app.core.view.bipartition.BipartitionFragment;
import com.quavizo.app.core.view.bipartition.BipartitionGameFragment;
import com.quavizo.app.utils.GameFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.db.BipartitionGameVo;

import app.util.AppUtils;
import app.util.ToastUtils;

import device.DeviceUtils;

import download.DownloadHelper;

import image.ImageLoader2;

import app.game.launch.GameLauncher;

public class GameDownloadAdapter extends BaseItemHolder<BipartitionGameVo, GameDownloadAdapter.GameViewHolder> {

    /**
     * Holds the row's views plus the download task and listener key registered for it; the last
     * two stay null until bindTask runs.
     */
    public class GameViewHolder extends CachedViewHolder {

        private ConstraintLayout container;
        private ImageView icon;
        private TextView name;
        private TextView actionButton;
        private DownloadTask task;
        private String downloadTag;

        public GameViewHolder(View itemView) {
            super(itemView);
            container = (ConstraintLayout) itemView.findViewById(R.id.container);
            icon = (ImageView) itemView.findViewById(R.id.iv_divide_screen_game_icon);
            name = (TextView) itemView.findViewById(R.id.tv_divide_screen_game_name);
            actionButton = (TextView) itemView.findViewById(R.id.tv_action);
        }

        /**
         * Call after registering a listener on the task, with the same key, so unbindTask can
         * later remove exactly that listener.
         */
        public void bindTask(String downloadTag, DownloadTask task) {
            this.downloadTag = downloadTag;
            this.task = task;
        }

        /**
         * Does nothing until bindTask has stored both values; the fields are not cleared
         * afterwards, so they keep pointing at the last bound task.
         */
        public void unbindTask() {
            if (downloadTag != null && task != null) {
                task.unRegister(downloadTag);
            }
        }
    }

    public GameDownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_bipartition_game;
    }

    @Override
    public GameViewHolder createViewHolder(View itemView) {
        return new GameViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(GameViewHolder holder, final BipartitionGameVo game) {
        // Drop the listener of whatever game this recycled holder showed before, otherwise that
        // task's callbacks would keep repainting this row.
        holder.unbindTask();
        ImageLoader2.loadImage(mContext, game.getGameicon(), holder.icon);
        holder.name.setText(game.getGamename());
        holder.icon.setOnClickListener(v -> openGameDetail(game, v));
        // Installed state comes from AppConfig's package list; an installed game skips all
        // download handling.
        if (isInstalled(game.getPackage_name())) {
            holder.actionButton.setText("启动");
            holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_2);
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            if (hasDownloadTask(game.getGame_download_tag())) {
                try {
                    // Restore the task from its persisted Progress record; an exception thrown
                    // before updateButton runs lands in the catch below and leaves the button
                    // showing its previous state.
                    Progress progress = DownloadManager.getInstance().get(game.getGame_download_tag());
                    DownloadTask task = OkDownload.restore(progress);
                    // extra1 is expected to hold a GameExtraVo; this copy is captured by onFinish
                    // for the game id, package and launch details.
                    final GameExtraVo gameExtra = (GameExtraVo) progress.extra1;//获取游戏信息

                    // The same key is used to register and later unregister, e.g. tag "g42" gives
                    // "g42_bipartition".
                    final String listenerKey = game.getGame_download_tag() + "_bipartition";
                    // Paint the stored state now, so the row reflects the record before any
                    // listener callback arrives.
                    updateButton(holder, progress);

                    if (task != null) {
                        task.register(new DownloadListener(listenerKey) {
                            @Override
                            public void onStart(Progress progress) {

                            }

                            @Override
                            public void onProgress(Progress p) {
                                // Repaint first, which also accumulates download time into extra2,
                                // then pass the progress on to DownloadHelper.
                                updateButton(holder, p);
                                DownloadHelper.getInstance().updateProgress(p);
                            }

                            @Override
                            public void onError(Progress p) {
                                // On failure the game is dropped from DownloadHelper by the id in
                                // this callback's extra1, and a short error toast is shown.
                                p.exception.printStackTrace();
                                GameExtraVo gameExtra = (GameExtraVo) p.extra1;
                                DownloadHelper.getInstance().removeDownload(gameExtra.getGameid());
                                Toast.makeText(mContext, R.string.download_error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinish(File file, Progress p) {//下载完成之后进入安装
                                // Existence is checked on the path stored in the Progress, not on
                                // the file argument.
                                final File downloadedFile = new File(p.filePath);
                                if (downloadedFile.exists()) {
                                    // extra2, when present, carries the accumulated download time;
                                    // it is reported to the fragment with its id, type and the
                                    // game id before any install step.
                                    final GameDownloadTimeExtraVo downloadTimeExtraVo = (GameDownloadTimeExtraVo) p.extra2;
                                    if (downloadTimeExtraVo != null) {
                                        ((BipartitionFragment) _mFragment).reportDownloadTime(downloadTimeExtraVo.getId(), downloadTimeExtraVo.getType(), downloadTimeExtraVo.getDownload_time(), gameExtra.getGameid());
                                    }
                                    // Install handling and launch happen only when App.canInstall
                                    // allows it; a missing file or a false result ends the
                                    // callback.
                                    if (App.canInstall()) {
                                        try {
                                            // Only type 2 downloads get handleFile. An exception
                                            // from it skips the launch.
                                            if (downloadTimeExtraVo != null && downloadTimeExtraVo.getType() == 2) {
                                                GameFileUtils.handleFile(downloadedFile, (GameExtraVo) p.extra1);
                                            }
                                            // Launching in "install" mode with the downloaded file
                                            // happens only while the fragment is visible, so a
                                            // finish that arrives off screen does not open the
                                            // game.
                                            if (_mFragment != null && _mFragment.isVisible()) {
                                                GameLauncher.startGameActivity(mContext, downloadedFile, gameExtra.getGameid(), gameExtra.getClient_package_name(), String.valueOf(gameExtra.getGame_type()), gameExtra.getGamename(), gameExtra.getGameicon(), new ArrayList<>(), "install");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onRemove(Progress p) {
                                // A removed download is also dropped from DownloadHelper by game
                                // id.
                                GameExtraVo gameExtra = (GameExtraVo) p.extra1;
                                DownloadHelper.getInstance().removeDownload(gameExtra.getGameid());
                            }
                        });
                        // Record the registration only when a listener was actually registered on
                        // a restored task.
                        holder.bindTask(listenerKey, task);
                    }
                } catch (Exception e) {
                    // 恢复下载任务失败时忽略
                }
            } else {
                // A recycled row may still show another game's state.
                holder.actionButton.setText("下载");
                holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_1);
                holder.actionButton.setTextColor(Color.parseColor("#4E76FF"));
            }
        }
        // Handlers are set on every bind, whichever branch ran, so they refer to the game now
        // shown in this row.
        holder.actionButton.setOnClickListener(v -> onActionClick(game, v));
        holder.icon.setOnLongClickListener(v -> {
            onActionLongClick(game, v);
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    @Override
    public void onViewDetachedFromWindow(GameViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbindTask();
    }

    /**
     * Linear scan over every stored Progress record for one whose tag equals the given one; a null
     * or empty list gives false.
     */
    private boolean hasDownloadTask(String tag) {
        List<Progress> progressList = DownloadManager.getInstance().getAll();
        if (progressList != null && progressList.size() > 0) {
            for (int i = 0; i < progressList.size(); i++) {
                Progress progress = progressList.get(i);
                if (progress != null && progress.tag.equals(tag)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 前往详情页
     */
    private void openGameDetail(BipartitionGameVo game, View v) {
        // Needs a fragment; passes the game's id and type on to its detail page.
        if (_mFragment != null) {
            ((BipartitionFragment) _mFragment).goGameDetail(game.getGameid(), game.getGame_type());        }
    }

    /**
     * 启动或下载点击
     */
    private void onActionClick(BipartitionGameVo game, View v) {
        // Runs only with a fragment and a passing checkLogin, then requires device support. An
        // installed game is launched in "start" mode with no file and its package name. Otherwise
        // the download record picks the flag for BipartitionGameFragment.newInstance: no record,
        // or status FINISH, PAUSE, ERROR, NONE or WAITING, gives true; any other status, such as
        // LOADING, gives false.
        if (_mFragment != null && _mFragment.checkLogin()) {
            if (DeviceUtils.isFeatureSupported(mContext)) {
                if (isInstalled(game.getPackage_name())) {
                    GameLauncher.startGameActivity(mContext, null, game.getGameid(), game.getPackage_name(), String.valueOf(game.getGame_type()), game.getGamename(), game.getGameicon(), new ArrayList<>(), "start");
                } else {
                    Progress progress = DownloadManager.getInstance().get(game.getGame_download_tag());
                    if (progress != null) {
                        if (progress.status == Progress.FINISH) {
                            if (_mFragment != null) {
                                _mFragment.startFragment(BipartitionGameFragment.newInstance(game.getGameid(), true));
                            }
                        } else if (progress.status == Progress.PAUSE || progress.status == Progress.ERROR || progress.status == Progress.NONE || progress.status == Progress.WAITING) {
                            if (_mFragment != null) {
                                _mFragment.startFragment(BipartitionGameFragment.newInstance(game.getGameid(), true));
                            }
                        } else {
                            if (_mFragment != null) {
                                _mFragment.startFragment(BipartitionGameFragment.newInstance(game.getGameid(), false));
                            }
                        }
                    } else {
                        if (_mFragment != null) {
                            _mFragment.startFragment(BipartitionGameFragment.newInstance(game.getGameid(), true));
                        }
                    }
                }
            } else {
                ToastUtils.showRedToast("当前设备不支持此功能!");
            }
        }
    }

    private boolean onActionLongClick(BipartitionGameVo game, View v) {
        // The fragment gets mode 0 for an installed game and 1 for any other; the returned boolean
        // is always false.
        if (_mFragment != null && _mFragment.checkLogin()) {
            if (isInstalled(game.package_name)) {
                ((BipartitionFragment) _mFragment).onGameLongClick(game, 0);
            } else {
                ((BipartitionFragment) _mFragment).onGameLongClick(game, 1);
            }
        }
        return false;
    }

    /**
     * Null or empty names count as not installed; otherwise this is an exact, case-sensitive match
     * against AppConfig's package list, and false when that list is null or empty.
     */
    public boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;

        List<PackageBean> packageBeanList = AppConfig.getPackageList();
        if (packageBeanList != null && packageBeanList.size() > 0) {
            for (int i = 0; i < packageBeanList.size(); i++) {
                String pn = packageBeanList.get(i).getPackage_name();
                if (packageName.equals(pn)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 动态改变文本框的状态
     *
     * @param holder
     * @param progress
     */
    private void updateButton(GameViewHolder holder, Progress progress) {
        // A null progress changes nothing, and statuses not listed in the switch keep the button's
        // current look.
        if (progress == null) {
            return;
        }
        switch (progress.status) {
            case Progress.PAUSE:
                holder.actionButton.setText("继续");
                holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_1);
                holder.actionButton.setTextColor(Color.parseColor("#4E76FF"));
                break;
            case Progress.NONE:
                holder.actionButton.setText("继续");
                holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_1);
                holder.actionButton.setTextColor(Color.parseColor("#4E76FF"));
                break;
            case Progress.ERROR:
                holder.actionButton.setText("中断");
                holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_1);
                holder.actionButton.setTextColor(Color.parseColor("#4E76FF"));
                break;
            case Progress.WAITING:
            // WAITING and LOADING show the fraction as a percent with up to two decimals: fraction
            // 0.5 gives round(5000) = 5000, then 5000 / 100f = 50.0, shown as "50.0%".
            case Progress.LOADING:
                holder.actionButton.setText(Math.round(progress.fraction * 10000) * 1.0f / 100 + "%");
                holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_1);
                holder.actionButton.setTextColor(Color.parseColor("#4E76FF"));
                break;
            case Progress.FINISH:
                // For a finished download, AppUtils.isPackageInstalled is asked about the client
                // package; if it is not installed, an existing file shows install and a missing
                // file falls back to the launch look.
                GameExtraVo gameExtraVo = (GameExtraVo) progress.extra1;
                String packageName = gameExtraVo.getClient_package_name();
                if (!TextUtils.isEmpty(packageName) && AppUtils.isPackageInstalled(mContext, packageName)) {
                    holder.actionButton.setText("启动");
                    holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_2);
                    holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    File file = new File(progress.filePath);
                    if (file.exists()) {
                        holder.actionButton.setText("安装");
                        holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_1);
                        holder.actionButton.setTextColor(Color.parseColor("#4E76FF"));
                    } else {
                        holder.actionButton.setText("启动");
                        holder.actionButton.setBackgroundResource(R.drawable.item_game_btn_2);
                        holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
                break;
            default:
                break;
        }

        GameDownloadTimeExtraVo gameDownloadTimeExtraVo = (GameDownloadTimeExtraVo) progress.extra2;
        if (gameDownloadTimeExtraVo == null) {
            return;
        }

        // Time is counted only between updates less than one second apart: a refresh 400 ms ago
        // adds 400, one 3000 ms ago adds nothing. The stamp is reset either way, so a pause or the
        // first update never inflates the total.
        if (progress.status == Progress.LOADING || progress.status == Progress.WAITING) {
            long downloadTime = gameDownloadTimeExtraVo.getDownload_time();
            if ((System.currentTimeMillis() - gameDownloadTimeExtraVo.getLast_refresh_time()) < 1000) {
                downloadTime += (System.currentTimeMillis() - gameDownloadTimeExtraVo.getLast_refresh_time());
                gameDownloadTimeExtraVo.setDownload_time(downloadTime);
            }
            gameDownloadTimeExtraVo.setLast_refresh_time(System.currentTimeMillis());

            // The updated extra2 is serialized and written back to the record with this tag, so
            // the total survives a later restore.
            ContentValues contentValues = new ContentValues();
            contentValues.put("extra2", IOUtils.toByteArray(progress.extra2));
            DownloadManager.getInstance().update(contentValues, progress.tag);
            Log.e("progress", "" + ((GameDownloadTimeExtraVo) progress.extra2).getDownload_time());
        }
    }

}
