/*
 * Shows one home page as a vertical list of mixed sections, fetched through the view model for the
 * page id passed in the fragment arguments. On each load the server's section list is walked in
 * order, and each entry is wrapped in a model class chosen by its render type. The adapter built
 * in bindView maps each model class to the holder that draws it, and the list ends with either a
 * no-more-data footer or an empty-state row. Pull-to-refresh reruns the same load, and it is
 * allowed only while the surrounding scroll view sits at its top, which a scroll listener keeps
 * track of.
 */
package app.homepage;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import model.BannerRichVo;
import model.BannerSectionVo;
import model.CommonListWithMediaVo;
import model.GameListMultiRowVo;
import model.GameListSimpleVo;
import model.GameListSimpleV2Vo;
import model.GameListTabVo;
import model.HotGameWithMenuVo;
import model.LunboGameListVo;
import model.GameContainerVo;
import model.IconMenuVo;
import model.PhotoCarouselVo;
import model.SingleGameVo;
import model.SlideGameListVo;
import model.SlideGameListV2Vo;
import model.MenuInGameListVo;
import model.NarrowPicNavigationVo;
import model.NewGameHeavyVo;
import model.ScrollGameMenuVo;
import model.ScrollIconMenuVo;
import model.SingleGameListVo;
import model.SingleRowSlideGameListVo;
import model.SlideListWithMediaVo;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.homepage.holder.HomeGameGridHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomeImageGridHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomeBannerHolder;
import com.quavizo.app.core.view.main.homepage.holder.AutoScrollBannerHolder;
import com.quavizo.app.core.view.main.homepage.holder.VideoBannerHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomePageDateHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomePageImageGridHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomePageVideoHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomePageGameListHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomePageGridHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomePageListHolder;
import com.quavizo.app.core.view.main.homepage.holder.ImageSectionHolder;
import com.quavizo.app.core.view.main.homepage.holder.TabbedSectionHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomeSectionHolder;
import com.quavizo.app.core.view.main.homepage.holder.BannerHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomeSectionGridAdapter;
import com.quavizo.app.core.view.main.homepage.holder.HomeGameSliderAdapter;
import com.quavizo.app.core.view.main.homepage.holder.HomeBannerAdapter;
import com.quavizo.app.core.view.main.homepage.holder.ImageStripHolder;
import com.quavizo.app.core.view.main.homepage.holder.SlideMediaListHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomeSlideListHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomePageMenuHolder;
import com.quavizo.app.core.view.main.homepage.holder.HomeRichBannerHolder;
import view.holder.EmptyDataHolder;
import mainpage.NoMoreDataAdapter;
import callback.HttpCallback;
import app.util.ToastUtils;
import viewmodel.HomePageViewModel;

/**
 * Lifecycle order matters here: initView reads the page id, then bindView creates the views and
 * the adapter, and only then does initData start a request whose callback writes into that
 * adapter.
 */
public class HomePageFragment extends BaseFragment<HomePageViewModel> {

    /**
     * Page identifier sent with every home page request; newInstance stores it under the "page_id"
     * key, and it stays null when the fragment has no arguments.
     */
    private String pageId;

    /**
     * Looked up in bindView; the scroll view's vertical offset decides whether this layout accepts
     * a pull.
     */
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private NestedScrollView scrollView;

    /**
     * Holds the rows of the current page. It is cleared and refilled only when a response reports
     * an OK state, so a response whose state is not OK leaves the previous rows on screen.
     */
    private MultiTypeAdapter adapter;

    /**
     * Reloads the whole page through the same request as the first load; the spinner started by
     * the swipe is turned off in the success callback.
     */
    private void onRefresh() {
        initData();
    }

    // Pull-to-refresh is only allowed while the scroll view is at its top
    private void updateRefreshEnabled() {
        // Runs after scroll changes of the scroll view: scrollY 0 enables the gesture, while any
        // offset such as 120 disables it, so dragging down from the middle of the page scrolls the
        // content back instead of starting a reload.
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * The key "page_id" must match the one initView reads back; the returned fragment loads
     * nothing until its view is initialised.
     */
    public static HomePageFragment newInstance(String pageId) {
        Bundle args = new Bundle();
        args.putString("page_id", pageId);
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.rl_content_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "首页-homepage";
    }


    /**
     * The page id is read before super.initView and before initData, so the first request already
     * carries it. bindView must run before initData because the success callback clears and fills
     * the adapter that bindView creates.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() is null when the fragment was constructed directly rather than through
        // newInstance; pageId then stays null and is passed to the request as null.
        if(getArguments() != null){
            pageId = getArguments().getString("page_id");
        }
        super.initView(savedInstanceState);
        bindView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Wires the list, the adapter, the refresh colors and the two listeners; it runs once per
     * initView, and initData depends on the adapter it creates.
     */
    private void bindView() {
        recyclerView = findViewById(R.id.recyclerView);
        scrollView = findViewById(R.id.scrollView);
        // A linear layout manager stacks every section as one full-width row, one below the other.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // Each model class is bound to the holder that renders it, so the class of an object
        // passed to addData selects its row layout. Keep this table in step with the switch in
        // initData: a new render type needs both a model class there and a bind entry here. The
        // two tags store this fragment in the adapter under the refresh and reload button ids.
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(NarrowPicNavigationVo.class, new BannerHolder(_mActivity))
                .bind(MenuInGameListVo.class, new HomeSectionHolder(_mActivity))
                .bind(SingleRowSlideGameListVo.class, new HomePageGameListHolder(_mActivity))
                .bind(SlideListWithMediaVo.class, new SlideMediaListHolder(_mActivity))
                .bind(CommonListWithMediaVo.class, new HomePageVideoHolder(_mActivity))//common_list_with_media
                .bind(GameContainerVo.class, new HomePageMenuHolder(_mActivity))//game_container
                .bind(SingleGameVo.class, new VideoBannerHolder(_mActivity))//signle_game
                .bind(HotGameWithMenuVo.class, new HomeSectionGridAdapter(_mActivity))//hot_game_with_menu
                .bind(SlideGameListVo.class, new HomePageImageGridHolder(_mActivity))//slide_game_list
                .bind(PhotoCarouselVo.class, new HomeBannerHolder(_mActivity))
                .bind(IconMenuVo.class, new HomeImageGridHolder(_mActivity))//icon_menu
                .bind(LunboGameListVo.class, new HomeBannerAdapter(_mActivity))//lunbo_game_list
                .bind(ScrollIconMenuVo.class, new AutoScrollBannerHolder(_mActivity, 5))
                .bind(ScrollGameMenuVo.class, new HomeGameGridHolder(_mActivity))
                .bind(GameListTabVo.class, new TabbedSectionHolder(_mActivity))//game_list_tab
                .bind(SingleGameListVo.class, new HomePageDateHolder(_mActivity))//signle_game_list
                .bind(GameListSimpleVo.class, new HomePageListHolder(_mActivity))//game_list_simple
                .bind(GameListMultiRowVo.class, new HomePageGridHolder(_mActivity))//game_list_multi_row
                .bind(BannerRichVo.class, new HomeRichBannerHolder(_mActivity))
                .bind(BannerSectionVo.class, new ImageStripHolder(_mActivity))
                .bind(SlideGameListV2Vo.class, new HomeSlideListHolder(_mActivity))
                .bind(NewGameHeavyVo.class, new HomeGameSliderAdapter(_mActivity))
                .bind(GameListSimpleV2Vo.class, new ImageSectionHolder(_mActivity))//game_list_simple_v2
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataAdapter(_mActivity))
                .build()
                .setTag(R.id.btn_refresh, this)
                .setTag(R.id.btn_reload, this);

        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorBlue,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Registered on the view tree observer, so updateRefreshEnabled rechecks the scroll view's
        // offset after scroll changes in this view tree, including those made by scrollToTop.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    /**
     * Requests the page for pageId and rebuilds the list in the callback; when mViewModel is null
     * no request is made. Only the success callback is handled here.
     */
    private void initData() {
        if (mViewModel != null) {
            mViewModel.getHomePageData(pageId, new HttpCallback<MainHomePageDataVo>() {

                @Override
                public void onSuccess(MainHomePageDataVo data) {
                    // The content state is shown first, even when data is null or its state is not
                    // OK, and the refresh spinner is stopped for every response that reaches this
                    // callback.
                    showSuccess();

                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    // A null body changes nothing else: the rows already in the adapter stay as
                    // they are.
                    if (data != null) {
                        if (data.isStateOK()) {
                            // Clearing happens only here, after the response is known to be OK, so
                            // the old page stays visible until a good response replaces it.
                            adapter.clear();
                            boolean have_data = false;
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Entries are added in the server's order, so the sections appear
                                // in the same order in which they arrive.
                                for (int i = 0; i < data.getData().size(); i++) {
                                    MainHomePageDataVo.DateBean dataBean = data.getData().get(i);
                                    // Each render type maps to its own list item model
                                    switch (dataBean.getRender_type()) {
                                        case "banner_rich":
                                            BannerRichVo bannerRichVo = new BannerRichVo();
                                            bannerRichVo.setDateBean(dataBean);
                                            adapter.addData(bannerRichVo);
                                            break;
                                        case "banner_section":
                                            BannerSectionVo bannerSectionVo = new BannerSectionVo();
                                            bannerSectionVo.setDateBean(dataBean);
                                            adapter.addData(bannerSectionVo);
                                            break;
                                        case "common_list_with_media":
                                            CommonListWithMediaVo commonListWithMediaVo = new CommonListWithMediaVo();
                                            commonListWithMediaVo.setDateBean(dataBean);
                                            adapter.addData(commonListWithMediaVo);
                                            break;
                                        case "game_list_multi_row":
                                            GameListMultiRowVo gameListMultiRowVo = new GameListMultiRowVo();
                                            gameListMultiRowVo.setDateBean(dataBean);
                                            adapter.addData(gameListMultiRowVo);
                                            break;
                                        case "game_list_simple":
                                            GameListSimpleVo gameListSimpleVo = new GameListSimpleVo();
                                            gameListSimpleVo.setDateBean(dataBean);
                                            adapter.addData(gameListSimpleVo);
                                            break;
                                        case "game_list_simple_v2":
                                            GameListSimpleV2Vo gameListSimpleV2Vo = new GameListSimpleV2Vo();
                                            gameListSimpleV2Vo.setDateBean(dataBean);
                                            adapter.addData(gameListSimpleV2Vo);
                                            break;
                                        case "game_list_tab":
                                            GameListTabVo gameListTabVo = new GameListTabVo();
                                            gameListTabVo.setDateBean(dataBean);
                                            adapter.addData(gameListTabVo);
                                            break;
                                        case "hot_game_with_menu":
                                            HotGameWithMenuVo hotGameWithMenuVo = new HotGameWithMenuVo();
                                            hotGameWithMenuVo.setDateBean(dataBean);
                                            adapter.addData(hotGameWithMenuVo);
                                            break;
                                        case "lunbo_game_list":
                                            LunboGameListVo lunboGameListVo = new LunboGameListVo();
                                            lunboGameListVo.setDateBean(dataBean);
                                            adapter.addData(lunboGameListVo);
                                            break;
                                        case "game_container":
                                            GameContainerVo gameContainerVo = new GameContainerVo();
                                            gameContainerVo.setDateBean(dataBean);
                                            adapter.addData(gameContainerVo);
                                            break;
                                        case "icon_menu":
                                            IconMenuVo iconMenuVo = new IconMenuVo();
                                            iconMenuVo.setDateBean(dataBean);
                                            adapter.addData(iconMenuVo);
                                            break;
                                        case "photo_carousel":
                                            PhotoCarouselVo photoCarouselVo = new PhotoCarouselVo();
                                            photoCarouselVo.setDateBean(dataBean);
                                            // A carousel with a null or empty item list adds no
                                            // row; its model object is simply dropped.
                                            if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                                                adapter.addData(photoCarouselVo);
                                            }
                                            break;
                                        case "signle_game":
                                            SingleGameVo singleGameVo = new SingleGameVo();
                                            singleGameVo.setDateBean(dataBean);
                                            adapter.addData(singleGameVo);
                                            break;
                                        case "slide_game_list":
                                            SlideGameListVo slideGameListVo = new SlideGameListVo();
                                            slideGameListVo.setDateBean(dataBean);
                                            adapter.addData(slideGameListVo);
                                            break;
                                        case "slide_game_list_v2":
                                            SlideGameListV2Vo slideGameListV2Vo = new SlideGameListV2Vo();
                                            slideGameListV2Vo.setDateBean(dataBean);
                                            adapter.addData(slideGameListV2Vo);
                                            break;
                                        case "menu_in_gamelist":
                                            MenuInGameListVo menuInGameListVo = new MenuInGameListVo();
                                            menuInGameListVo.setDateBean(dataBean);
                                            adapter.addData(menuInGameListVo);
                                            break;
                                        case "narrow_pic_navigation":
                                            NarrowPicNavigationVo narrowPicNavigationVo = new NarrowPicNavigationVo();
                                            narrowPicNavigationVo.setDateBean(dataBean);
                                            // Same guard as the photo carousel: a navigation strip
                                            // without items adds no row, which can leave the page
                                            // with zero rows even though entries arrived.
                                            if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                                                adapter.addData(narrowPicNavigationVo);
                                            }
                                            break;
                                        case "new_game_heavy":
                                            NewGameHeavyVo newGameHeavyVo = new NewGameHeavyVo();
                                            newGameHeavyVo.setDateBean(dataBean);
                                            adapter.addData(newGameHeavyVo);
                                            break;
                                        case "scroll_game_menu":
                                            ScrollGameMenuVo scrollGameMenuVo = new ScrollGameMenuVo();
                                            scrollGameMenuVo.setDateBean(dataBean);
                                            adapter.addData(scrollGameMenuVo);
                                            break;
                                        case "scroll_icon_menu":
                                            ScrollIconMenuVo scrollIconMenuVo = new ScrollIconMenuVo();
                                            scrollIconMenuVo.setDateBean(dataBean);
                                            adapter.addData(scrollIconMenuVo);
                                            break;
                                        case "signle_game_list":
                                            SingleGameListVo singleGameListVo = new SingleGameListVo();
                                            singleGameListVo.setDateBean(dataBean);
                                            adapter.addData(singleGameListVo);
                                            break;
                                        case "single_row_slide_game_list":
                                            SingleRowSlideGameListVo singleRowSlideGameListVo = new SingleRowSlideGameListVo();
                                            singleRowSlideGameListVo.setDateBean(dataBean);
                                            adapter.addData(singleRowSlideGameListVo);
                                            break;
                                        case "slide_list_with_media":
                                            SlideListWithMediaVo slideListWithMediaVo = new SlideListWithMediaVo();
                                            slideListWithMediaVo.setDateBean(dataBean);
                                            adapter.addData(slideListWithMediaVo);
                                            break;
                                    }
                                }
                                // The footer choice follows the number of rows added, not the
                                // number of entries received.
                                have_data = adapter.getItemCount() > 0;
                                // Example: three entries, two "icon_menu" and one "photo_carousel"
                                // with an empty list, give two rows followed by the no-more-data
                                // footer. If every entry were skipped, the count would stay 0 and
                                // the empty-state row would be shown instead.
                                if (have_data) {
                                    adapter.addData(new NoMoreDataVo());
                                } else {
                                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                }
                            } else {
                                // A null or empty section list shows the same empty-state image as
                                // a list whose entries were all skipped.
                                adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                            }

                            // One full notify after the rebuild covers the clear, the section rows
                            // and the footer together.
                            adapter.notifyDataSetChanged();
                        } else {
                            // A state that is not OK only shows the server message in a red toast;
                            // the adapter is not cleared, so the earlier rows remain.
                            ToastUtils.showRedToast(data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Jumps the scroll view to the origin at once, then issues a smooth scroll to the same point.
     * Reaching offset 0 lets the scroll listener turn pull-to-refresh back on.
     */
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
    }
}
