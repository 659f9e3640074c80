package com.quavizo.app.core.view.bipartition;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.db.BipartitionGameVo;
import app.game.launch.GameLauncher;
import app.game.list.FeatureAdapter;
import app.game.list.GameDownloadAdapter;
import app.util.AppUtils;
import app.util.ToastUtils;
import callback.HttpCallback;
import view.holder.EmptyDataHolder;
import viewmodel.GameListViewModel;
import viewmodel.GameViewModel;

/**
 * 双开: the dual-open plugin's entry, then the games that can be opened in it: those downloaded
 * for it (BipartitionGameStore) first, then the server's game list. A row launches a game the
 * plugin holds (PackageCacheStore) or opens the game's download page.
 */
public class BipartitionFragment extends BaseListFragment<GameListViewModel> {

    private static final String FEATURE_PLUGIN = "双开插件";

    private int page = 1;
    private final Set<Integer> storedGameIds = new HashSet<>();

    public static BipartitionFragment newInstance() {
        return new BipartitionFragment();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("双开");
        return new MultiTypeAdapter.Builder<>()
                .bind(String.class, new FeatureAdapter(_mActivity))
                .bind(BipartitionGameVo.class, new GameDownloadAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadGames(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadGames(1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadGames(page + 1);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Back from a game's download page: its row now reads the stored download.
        if (mRecyclerView != null) {
            notifyData();
        }
    }

    private void loadGames(int page) {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(getPageCount()));
        mViewModel.getGameList(params, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data == null || !data.isStateOK()) {
                    refreshAndLoadMoreComplete();
                    return;
                }
                BipartitionFragment.this.page = page;
                if (page == 1) {
                    clearData();
                    addData(FEATURE_PLUGIN);
                    storedGameIds.clear();
                    List<BipartitionGameVo> stored = SQLite.select().from(BipartitionGameVo.class).where()
                            .orderBy(OrderBy.fromNameAlias(NameAlias.of("add_time")).descending())
                            .queryList();
                    for (BipartitionGameVo game : stored) {
                        storedGameIds.add(game.getGameid());
                    }
                    addAllData(stored);
                }
                List<BipartitionGameVo> games = new ArrayList<>();
                if (data.getData() != null) {
                    for (GameInfoVo info : data.getData()) {
                        if (!storedGameIds.contains(info.getGameid())) {
                            games.add(toBipartitionGame(info));
                        }
                    }
                }
                addAllData(games);
                if (page == 1 && storedGameIds.isEmpty() && games.isEmpty()) {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                }
                setListNoMore(data.getData() == null || data.getData().size() < getPageCount());
                notifyData();
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onFailure(String message) {
                refreshAndLoadMoreComplete();
            }
        });
    }

    private static BipartitionGameVo toBipartitionGame(GameInfoVo info) {
        BipartitionGameVo game = new BipartitionGameVo();
        game.gameid = info.getGameid();
        game.gamename = info.getGamename();
        game.gameicon = info.getGameicon();
        game.game_type = info.getGame_type();
        game.genre_str = info.getGenre_str();
        game.game_download_tag = BipartitionGameFragment.downloadTag(info.getGameid());
        return game;
    }

    /**
     * The plugin's own entry: it opens the plugin app, which must be installed on the device.
     */
    public void onFeatureClick() {
        if (!isPluginInstalled()) {
            ToastUtils.showRedToast("双开插件未安装");
            return;
        }
        Intent launch = _mActivity.getPackageManager().getLaunchIntentForPackage(AppConfig.appInfo.package_name);
        if (launch != null) {
            startActivity(launch);
        }
    }

    /** Whether the dual-open plugin app the start named is installed on the device. */
    boolean isPluginInstalled() {
        return AppConfig.appInfo != null && !TextUtils.isEmpty(AppConfig.appInfo.package_name)
                && AppUtils.isPackageInstalled(_mActivity, AppConfig.appInfo.package_name);
    }

    /**
     * A long press on a game: 0 for one the plugin holds (it is started again), 1 for one not in
     * it (its download page opens).
     */
    public void onGameLongClick(BipartitionGameVo game, int state) {
        if (state == 0) {
            if (!isPluginInstalled()) {
                ToastUtils.showRedToast("双开插件未安装");
                return;
            }
            GameLauncher.startGameActivity(_mActivity, null, game.getGameid(), game.getPackage_name(),
                    String.valueOf(game.getGame_type()), game.getGamename(), game.getGameicon(), new ArrayList<>(), "start");
        } else {
            startFragment(BipartitionGameFragment.newInstance(game.getGameid(), false));
        }
    }

    /**
     * Tells the server how long the record's download took, through the activity's view model: the
     * download may end after this page has closed.
     */
    public void reportDownloadTime(int id, int type, long downloadTime, int gameId) {
        new ViewModelProvider(_mActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(_mActivity.getApplication()))
                .get(GameViewModel.class).reportDownloadTime(id, type, downloadTime, gameId, null);
    }
}
