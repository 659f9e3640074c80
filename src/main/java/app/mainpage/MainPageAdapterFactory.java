/*
 * Builds the list adapters for the main page from one shared factory object. getInstance creates
 * that object on first use, and each build method chains Builder.bind calls that pair a data class
 * with a holder for that kind of item, ending in build(). Neither method keeps the adapter it
 * returns, so every call yields a fresh adapter with fresh holders tied to the given Context.
 * buildGameAdapter covers a plain game list with its no-more-data and empty states, while
 * buildMainAdapter covers the many section types of the main feed.
 */
package app.mainpage;

import android.content.Context;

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
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.MoreGameDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.data.model.tryplay.TryGameItemVo;
import com.quavizo.app.core.data.model.video.GameVideoInfoVo;
import com.quavizo.app.core.view.main.holder.AntiAddictionHolder;
import com.quavizo.app.core.view.main.holder.AppJumpHolder;
import com.quavizo.app.core.view.main.holder.GameFigurePushHolder;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;
import com.quavizo.app.core.view.main.holder.GameSearchHolder;
import com.quavizo.app.core.view.main.holder.GameTagHolder;
import app.game.holder.GameVideoHolder;
import com.quavizo.app.core.view.main.holder.H5PlayedHolder;
import com.quavizo.app.core.view.main.holder.MoreGameHolder;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.core.view.main.holder.TodayGamesHolder;
import view.holder.EmptyDataHolder;

/**
 * 主页面Adapter工厂类
 */

public class MainPageAdapterFactory
{
    /**
     * Set lazily by getInstance and then returned for the rest of the process; the factory has no
     * other state.
     */
    private static MainPageAdapterFactory instance;

    public static MainPageAdapterFactory getInstance()
    {
        // The first check skips the lock once the instance exists, so later calls cost only a
        // field read.
        if (instance == null)
        {
            // Locking on the class object makes threads that both saw null enter one at a time.
            synchronized (MainPageAdapterFactory.class)
            {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited; without it two factories could be made.
                if (instance == null)
                {
                    instance = new MainPageAdapterFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Adapter for a plain game list: game rows, a no-more-data footer and an empty-data
     * placeholder.
     */
    public CardRecyclerAdapter buildGameAdapter(Context context)
    {
        return new CardRecyclerAdapter.Builder<>().bind(GameInfoVo.class, new GameInfoHolder(context))
                                                .bind(NoMoreDataVo.class, new NoMoreDataHolder(context))
                                                .bind(EmptyDataVo.class, new EmptyDataHolder(context))
                                                .build();
    }

    /**
     * Adapter for the main feed. Several data classes share a holder type, but each bind gets its
     * own instance: GameInfoHolder with the true flag serves GameInfoVo, TryGameItemVo and
     * MainBTPageGameVo; TodayGamesHolder serves BoutiqueGameListVo, ChoiceListVo and
     * GameMainPageTodayVo; GameFigurePushHolder serves GameAlbumVo and GameFigurePushVo.
     */
    public CardRecyclerAdapter buildMainAdapter(Context context)
    {
        // A data class missing from this chain has no holder paired with it here, so a new feed
        // item type needs its own bind call.
        return new CardRecyclerAdapter.Builder<>().bind(GameSearchVo.class, new GameSearchHolder(context))
                                                .bind(BannerListVo.class, new com.quavizo.app.core.view.main.homepage.holder.BannerHolder(context))
                                                .bind(BoutiqueGameListVo.class, new TodayGamesHolder(context))
                                                .bind(TabGameInfoVo.class, new com.quavizo.app.core.view.main.homepage.holder.TabbedSectionHolder(context))
                                                .bind(GameInfoVo.class,
                                                        new GameInfoHolder(context, true))
                                                .bind(AppJumpInfoBean.class, new AppJumpHolder(context))
                                                .bind(GameAlbumVo.class, new GameFigurePushHolder(context))
                                                .bind(GameFigurePushVo.class, new GameFigurePushHolder(context))
                                                .bind(GameNavigationListVo.class, new com.quavizo.app.core.view.main.homepage.holder.HomeImageGridHolder(context))
                                                .bind(GameAlbumListVo.class, new com.quavizo.app.core.view.main.homepage.holder.HomeBannerHolder(context))
                                                .bind(H5PlayedVo.class, new H5PlayedHolder(context))
                                                .bind(TryGameItemVo.class, new GameInfoHolder(context, true))
                                                .bind(GameVideoInfoVo.class, new GameVideoHolder(context))
                                                .bind(NoMoreDataVo.class, new NoMoreDataHolder(context))
                                                .bind(AntiAddictionVo.class, new AntiAddictionHolder(context))
                                                .bind(ChoiceListVo.class, new TodayGamesHolder(context))
                                                .bind(MoreGameDataVo.class, new MoreGameHolder(context))
                                                .bind(GameTagVo.class, new GameTagHolder(context))
                                                .bind(MainBTPageGameVo.class, new GameInfoHolder(context, true)).bind(GameMainPageTodayVo.class,new TodayGamesHolder(context))
                                                .build();
    }
}
