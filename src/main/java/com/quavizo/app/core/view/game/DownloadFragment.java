package com.quavizo.app.core.view.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameExtraVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import java.io.File;
import java.util.List;

import app.util.AppUtils;
import image.ImageLoader2;
import view.holder.EmptyDataHolder;

/**
 * 下载管理: the game downloads stored on this device, each with its state; a finished one installs
 * its APK, any other one (re)starts its download.
 */
public class DownloadFragment extends BaseListFragment {

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("下载管理");
        return new MultiTypeAdapter.Builder<>()
                .bind(Progress.class, new DownloadItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        setLoadingMoreEnabled(false);
        loadDownloads();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadDownloads();
    }

    private void loadDownloads() {
        clearData();
        List<Progress> list = DownloadManager.getInstance().getAll();
        if (list != null && !list.isEmpty()) {
            addAllData(list);
        } else {
            addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
        }
        notifyData();
        refreshAndLoadMoreComplete();
    }

    /**
     * One stored download: the game from the task's extra info, its state, and the action button.
     */
    static class DownloadItemHolder extends BaseItemHolder<Progress, DownloadItemHolder.ViewHolder> {

        DownloadItemHolder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_download_manage;
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, Progress progress) {
            if (progress.extra1 instanceof GameExtraVo) {
                GameExtraVo game = (GameExtraVo) progress.extra1;
                ImageLoader2.loadImage(mContext, game.getGameicon(), holder.icon);
                holder.name.setText(game.getGamename());
            } else {
                holder.name.setText(progress.tag);
            }
            holder.unbindTask();
            DownloadTask task = OkDownload.restore(progress);
            holder.bindTask(progress.tag, task);
            task.register(new DownloadListener(progress.tag) {
                @Override
                public void onStart(Progress p) {
                    showState(holder, p);
                }

                @Override
                public void onProgress(Progress p) {
                    showState(holder, p);
                }

                @Override
                public void onError(Progress p) {
                    showState(holder, p);
                }

                @Override
                public void onFinish(File file, Progress p) {
                    showState(holder, p);
                }

                @Override
                public void onRemove(Progress p) {
                }
            });
            showState(holder, progress);
            holder.action.setOnClickListener(v -> {
                // The stored row is read again: the task may have moved on since this bind.
                Progress current = DownloadManager.getInstance().get(progress.tag);
                if (current != null && current.status == Progress.FINISH) {
                    AppUtils.installApk(mContext, new File(current.filePath));
                } else {
                    task.start();
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.unbindTask();
        }

        private void showState(ViewHolder holder, Progress progress) {
            switch (progress.status) {
                case Progress.FINISH:
                    holder.status.setText("下载完成");
                    holder.action.setText("安装");
                    break;
                case Progress.LOADING:
                    holder.status.setText("下载中 " + (int) (progress.fraction * 100) + "%");
                    holder.action.setText("下载中");
                    break;
                case Progress.WAITING:
                    holder.status.setText("等待下载");
                    holder.action.setText("等待");
                    break;
                case Progress.ERROR:
                    holder.status.setText("下载失败");
                    holder.action.setText("重试");
                    break;
                default:
                    holder.status.setText("已暂停 " + (int) (progress.fraction * 100) + "%");
                    holder.action.setText("继续");
                    break;
            }
        }

        class ViewHolder extends CachedViewHolder {
            private ImageView icon;
            private TextView name;
            private TextView status;
            private TextView action;
            private DownloadTask task;
            private String downloadTag;

            ViewHolder(View itemView) {
                super(itemView);
                icon = findViewById(R.id.iv_game_icon);
                name = findViewById(R.id.tv_game_name);
                status = findViewById(R.id.tv_status);
                action = findViewById(R.id.tv_action);
            }

            void bindTask(String downloadTag, DownloadTask task) {
                this.downloadTag = downloadTag;
                this.task = task;
            }

            void unbindTask() {
                if (downloadTag != null && task != null) {
                    task.unRegister(downloadTag);
                }
            }
        }
    }
}
