package com.quavizo.app.core.view.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.banner.BannerListVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameMainPageTodayVo;
import com.quavizo.app.core.data.model.game.GameSearchVo;
import com.quavizo.app.core.data.model.game.bt.MainBTPageGameVo;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;
import com.quavizo.app.core.data.model.mainpage.AntiAddictionVo;
import com.quavizo.app.core.data.model.mainpage.ChoiceListVo;
import com.quavizo.app.core.data.model.mainpage.GameTagVo;
import com.quavizo.app.core.data.model.mainpage.H5PlayedVo;
import com.quavizo.app.core.data.model.mainpage.boutique.BoutiqueGameListVo;
import com.quavizo.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;
import com.quavizo.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.quavizo.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.quavizo.app.core.data.model.mainpage.tabgame.TabGameInfoVo;
import com.quavizo.app.core.data.model.nodata.MoreGameDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.data.model.video.GameVideoInfoVo;

import java.util.HashMap;
import java.util.Map;

import app.mainpage.MainPageAdapterFactory;
import app.util.ToastUtils;
import callback.HttpCallback;
import viewmodel.MainViewModel;

/**
 * The main page, a tab of the main interface: the server's modules (index/game_list) in one list
 * through MainPageAdapterFactory's main adapter, each module's "type" naming its row. Its rows
 * switch the main interface's tab (switchTab) and open a genre's game list (openGenreList).
 */
public class MainPageFragment extends BaseFragment<MainViewModel> {

    /** The row class of each module type. */
    private static final Map<String, Class<?>> MODULES = new HashMap<>();

    static {
        MODULES.put("game_search", GameSearchVo.class);
        MODULES.put("banner", BannerListVo.class);
        MODULES.put("boutique", BoutiqueGameListVo.class);
        MODULES.put("tab_game", TabGameInfoVo.class);
        MODULES.put("game", GameInfoVo.class);
        MODULES.put("app_jump", AppJumpInfoBean.class);
        MODULES.put("game_album", GameAlbumVo.class);
        MODULES.put("figure_push", GameFigurePushVo.class);
        MODULES.put("navigation", GameNavigationListVo.class);
        MODULES.put("game_album_list", GameAlbumListVo.class);
        MODULES.put("h5_played", H5PlayedVo.class);
        MODULES.put("try_game", TryGameItemVo.class);
        MODULES.put("game_video", GameVideoInfoVo.class);
        MODULES.put("no_more", NoMoreDataVo.class);
        MODULES.put("anti_addiction", AntiAddictionVo.class);
        MODULES.put("choice_list", ChoiceListVo.class);
        MODULES.put("more_game", MoreGameDataVo.class);
        MODULES.put("game_tag", GameTagVo.class);
        MODULES.put("bt_game", MainBTPageGameVo.class);
        MODULES.put("today_games", GameMainPageTodayVo.class);
    }

    private CardRecyclerAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_page;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = MainPageAdapterFactory.getInstance().buildMainAdapter(_mActivity);
        adapter.setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        mViewModel.getMainPage(new HttpCallback<JsonArray>() {
            @Override
            public void onSuccess(JsonArray modules) {
                Gson gson = new Gson();
                adapter.clear();
                for (JsonElement module : modules) {
                    // a type this version does not know is left out
                    Class<?> row = MODULES.get(module.getAsJsonObject().get("type").getAsString());
                    if (row != null) {
                        adapter.addData(gson.fromJson(module, row));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showRedToast(msg);
            }
        });
    }

    /** Shows the main interface's tab at position, when this page is one of its tabs. */
    public void switchTab(int position) {
        if (getParentFragment() instanceof MainFragment) {
            ((ViewPager) getParentFragment().getView().findViewById(R.id.view_pager)).setCurrentItem(position);
        }
    }

    /** Opens the game list of a game type and genre. */
    public void openGenreList(String gameType, String genreId) {
        startFragment(XGNewMainGameFragment.newInstance(Integer.parseInt(gameType), Integer.parseInt(genreId), true));
    }
}
