/*
 * Shows a game ranking screen whose hot, new and discount tabs each fetch a ranked list with a
 * cover banner. initView reads the starting tab from the arguments, builds the views, the loading
 * dialog, the swipe refresh and the adapter, then fires a click on the matching tab. That click is
 * what starts the first load: onClick stores the tab in type, restyles the tabs and calls
 * loadRankData(type). Responses for a tab that has since been left are dropped. A second loader,
 * keyed by rankType, fills a separate list and builds a row of server-supplied ranking labels;
 * tapping a label sets rankType and reloads.
 */
package com.quavizo.app.core.view.game;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainGameRankDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;
import com.quavizo.app.widget.LoadingDialog;

import app.game.holder.GameInfoItemDelegate;
import app.util.DensityUtils;
import app.util.ToastUtils;
import constants.StateEventKeys;
import callback.HttpCallback;
import viewmodel.GameViewModel;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import view.holder.EmptyDataHolder;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class GameRankFragment extends BaseFragment<GameViewModel> implements View.OnClickListener {
    private TextView tabHot, tabNew, tabDiscount;
    private RecyclerView recyclerView;

    private ImageView bannerImage;

    private LoadingDialog loadingDialog;

    private MultiTypeAdapter adapter;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * The selected tab, "hot", "new" or "discount". onSuccess compares it with the type a request
     * was sent for.
     */
    private String type;


    /**
     * Stays false until the first request starts. That first request therefore runs without the
     * loading dialog, and every later one shows it.
     */
    private boolean loaded  = false;

    private RecyclerView gameListView;
    private RecyclerView tabRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;
    private NestedScrollView scrollView;
    /**
     * Ranking category sent by the no-argument loadRankData. When it is empty, no type parameter
     * is sent, and the response's own type is adopted.
     */
    private String rankType;

    /**
     * Swipe-to-refresh reloads whichever tab is currently selected.
     */
    private void reloadData(){
        loadRankData(type);
    }

    private void stopRefresh() {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * The empty bundle still counts as arguments, so initView falls back to its "hot" default.
     */
    public static GameRankFragment newInstance() {
        GameRankFragment gameRankFragment = new GameRankFragment();
        Bundle bundle = new Bundle();
        gameRankFragment.setArguments(bundle);
        return gameRankFragment;
    }

    public static GameRankFragment newInstance(String type) {

        GameRankFragment fragment = new GameRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The type parameter is captured by the callback. Example: tap hot, then new before hot
     * answers; the hot response carries "hot" while the field now holds "new", so it is dropped.
     */
    public void loadRankData(String type) {
        if (mViewModel != null) {
            Map<String, String> map = new HashMap<>();
            map.put("type", type);
            mViewModel.getGameRank(map, new HttpCallback<MainGameRankDataVo>() {
                // Builds a jump from the banner's page type and param and hands it to
                // AppJumpHelper.
                private void jumpToBanner(BannerVo item, View view) {
                    AppBaseJumpInfoBean bean = new AppBaseJumpInfoBean(item.getPage_type(), item.getParam());
                    new AppJumpHelper(_mActivity).jump(bean);
                }

                @Override
                public void onSuccess(MainGameRankDataVo data) {
                    // A response for a tab that is no longer selected is dropped.
                    if (!TextUtils.equals(type, GameRankFragment.this.type)) {
                        return;
                    }
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.data != null) {
                                // With a cover, the server's picture is shown and made clickable;
                                // without one, a bundled image is shown with no click action.
                                BannerVo item = data.data.cover;
                                if (item != null) {


                                    bannerImage.setVisibility(View.VISIBLE);
                                    Glide.with(_mActivity)
                                            .asBitmap()
                                            .load(item.getPic())
                                            .placeholder(R.mipmap.img_placeholder_v_2)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                                    if (resource != null && bannerImage.getLayoutParams() != null) {
                                                        bannerImage.setImageBitmap(resource);

                                                        // scale the banner to the screen width, keeping its aspect ratio
                                                        ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
                                                        int screenWidth = DensityUtils.getScreenWidth(_mActivity);
                                                        // The height keeps the bitmap's aspect ratio at full
                                                        // screen width; multiplying before dividing keeps
                                                        // integer precision. Example: a 750x300 bitmap on a
                                                        // 1080-pixel screen gets a height of 300 * 1080 /
                                                        // 750 = 432.
                                                        int height = resource.getHeight() * screenWidth / resource.getWidth();
                                                        layoutParams.width = screenWidth;
                                                        layoutParams.height = height;

                                                        bannerImage.setLayoutParams(layoutParams);
                                                    }
                                                }
                                            });
                                    // The lambda captures this response's banner, so a tap opens
                                    // the banner of the tab that was loaded last.
                                    bannerImage.setOnClickListener(view -> {
                                        jumpToBanner(item, view);
                                    });
                                } else {
                                    Glide.with(_mActivity)
                                            .asBitmap()
                                            .load(R.mipmap.ic_game_ranking_1)
                                            .placeholder(R.mipmap.img_placeholder_v_2)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                                    if (resource != null && bannerImage.getLayoutParams() != null) {
                                                        bannerImage.setImageBitmap(resource);

                                                        // scale the banner to the screen width, keeping its aspect ratio
                                                        ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
                                                        int screenWidth = DensityUtils.getScreenWidth(_mActivity);
                                                        int height = resource.getHeight() * screenWidth / resource.getWidth();
                                                        layoutParams.width = screenWidth;
                                                        layoutParams.height = height;

                                                        bannerImage.setLayoutParams(layoutParams);
                                                    }
                                                }
                                            });
                                    // Removes the listener a previous tab's cover may have set, so
                                    // the bundled image does nothing when tapped.
                                    bannerImage.setOnClickListener(null);
                                }
                                // Cleared on every good response. A null or empty list leaves the
                                // adapter empty, without a placeholder.
                                adapter.clear();

                                if (data.data.list != null && !data.data.list.isEmpty()) {
                                    // Ranks are numbered from 1 in server order, so a three-item
                                    // list gets 1, 2 and 3. Numbering is redone on every response.
                                    int position = 1;
                                    for (GameInfoVo ele : data.data.list) {
                                        ele.setIndexPosition(position);
                                        position++;
                                    }
                                    adapter.addAllData(data.data.list);
                                }
                                adapter.notifyDataSetChanged();
                                // Each newly loaded tab starts at its first rank.
                                recyclerView.smoothScrollToPosition(0);
                            }
                        } else {
                            // A state that is not OK only shows a red toast; the list and banner
                            // keep their old contents.
                            ToastUtils.showRedToast(data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Ends the page loading state, the swipe spinner and the loading dialog
                    // whatever the response held.
                    showSuccess();
                    stopRefresh();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    // the first request runs without the loading dialog
                    if (!loaded) {
                        loaded = true;
                    } else {
                        loadingDialog.show();
                    }

                }
            });
        }
    }

    @Override
    public int getContentResId() {
        return R.id.fl_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_rank;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_PAGE_KEY;
    }

    @Override
    protected String getStateEventTag() {
        // The tag follows the currently selected tab.
        return String.valueOf(type);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (getArguments() != null) {
            // A missing "type" key gives "hot".
            type = getArguments().getString("type", "hot");
        }

        findViewById(R.id.cl_back_bar_title).setOnClickListener((v) -> {
            pop();
        });


        tabHot = findViewById(R.id.tv_rank_hot);
        tabNew = findViewById(R.id.tv_rank_new);
        tabDiscount = findViewById(R.id.tv_rank_discount);

        bannerImage = findViewById(R.id.game_rank_banner);

        recyclerView = findViewById(R.id.fragment_recycler_view);
        // The views that the no-argument loadRankData shows and hides.
        gameListView = findViewById(R.id.youxiphb);
        tabRecyclerView = findViewById(R.id.rv_tab);
        emptyView = findViewById(R.id.empty_v);
        scrollView = findViewById(R.id.scrollview);
        // Gives the background image a top margin equal to the status bar height and makes it full
        // width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils.getStatusBarHeight(_mActivity), 0, 0);
        findViewById(R.id.iv_game_rank_bg).setLayoutParams(params);
        // The dialog cannot be cancelled by back or by touching outside, so it stays until onAfter
        // dismisses it.
        loadingDialog = new LoadingDialog.LoadingDialogBuilder(_mActivity)
                .setMessage("加载中")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();

        swipeRefresh = findViewById(R.id.fragment_swipe_refresh);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(() -> reloadData());
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(manager);
        // Binds game rows, empty placeholders and end-of-list rows to their holders, and tags the
        // adapter with this fragment under the item root view id.
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(GameInfoVo.class, new GameInfoItemDelegate(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .setTag(R.id.rl_root_view_game_info_item,GameRankFragment.this);
        recyclerView.setAdapter(adapter);
        // Only game rows react to taps; they open the game with its id and game type.
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof GameInfoVo) {
                GameInfoVo vo = (GameInfoVo) data;
                goGameDetail(vo.getGameid(),vo.getGame_type());
            }
        });
        tabHot.setOnClickListener(this);
        tabNew.setOnClickListener(this);
        tabDiscount.setOnClickListener(this);
        // performClick runs onClick, which makes the first request for the starting tab; an
        // unknown type falls back to hot.
        if(type.equals("hot")){
            tabHot.performClick();
        }else if(type.equals("new")){
            tabNew.performClick();
        }else if(type.equals("discount")){
            tabDiscount.performClick();
        }else{
            tabHot.performClick();
        }
    }

    /**
     * Adds no request of its own; the first load comes from the tab click in initView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Only delegates to the base class; no ranking request is made here.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each branch sets type before calling loadRankData, so both the request and the
        // stale-response check see the new tab. The selected tab gets the rounded drawable and
        // #0089F8 text; the other two lose their background and turn white.
        switch (view.getId()) {
            case R.id.tv_rank_hot:
                type = "hot";
                tabHot.setBackgroundResource(R.drawable.shape_70bcff_50);
                tabNew.setBackground(null);
                tabDiscount.setBackground(null);
                tabHot.setTextColor(Color.parseColor("#0089F8"));
                tabNew.setTextColor(Color.parseColor("#FFFFFF"));
                tabDiscount.setTextColor(Color.parseColor("#FFFFFF"));
                loadRankData(type);
                break;
            case R.id.tv_rank_new:
                type = "new";
                tabHot.setBackground(null);
                tabNew.setBackgroundResource(R.drawable.shape_70bcff_50);
                tabDiscount.setBackground(null);
                tabHot.setTextColor(Color.parseColor("#FFFFFF"));
                tabNew.setTextColor(Color.parseColor("#0089F8"));
                tabDiscount.setTextColor(Color.parseColor("#FFFFFF"));
                loadRankData(type);
                break;
            case R.id.tv_rank_discount:
                type = "discount";
                tabHot.setBackground(null);
                tabNew.setBackground(null);
                tabDiscount.setBackgroundResource(R.drawable.shape_70bcff_50);
                tabHot.setTextColor(Color.parseColor("#FFFFFF"));
                tabNew.setTextColor(Color.parseColor("#FFFFFF"));
                tabDiscount.setTextColor(Color.parseColor("#0089F8"));
                loadRankData(type);
                break;
            default:
                break;
        }

    }

    // Pull-to-refresh is only allowed while the content is scrolled to the top
    private void updateRefreshEnabled() {
        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * Reloads through the rankType-keyed loader, not the tab-keyed one.
     */
    private void onRefresh() {
        loadRankData();
    }

    /**
     * Sends rankType when set. The response's type marks the matching ranking label as selected
     * and is stored back into rankType, so later reloads keep the same category.
     */
    public void loadRankData() {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(this.rankType)) {
            map.put("type", this.rankType);
        }
        mViewModel.getGameRankData(map, new HttpCallback<MainGameRankDataVo>() {
            @Override
            public void onSuccess(MainGameRankDataVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.data != null) {
                            adapter.clear();

                            // A non-empty list shows the list view and hides the empty view;
                            // otherwise the reverse. Ranking labels are only marked in the
                            // non-empty case.
                            if (data.data.list != null && !data.data.list.isEmpty()) {
                                gameListView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                int i = 1;
                                for (GameInfoVo gameInfoVo : data.data.list) {
                                    gameInfoVo.setIndexPosition(i++);
                                }

                                // Only entries whose type equals the response's type are set to
                                // selected; no other entry is cleared here. The top tag text is
                                // copied only when the response has a type and the top tag row is
                                // visible.
                                if (data.data.ranking != null && data.data.ranking.size() > 0) {
                                    for (int k = 0; k < data.data.ranking.size(); k++) {
                                        if (data.data.type.equals(data.data.ranking.get(k).type)) {

                                            data.data.ranking.get(k).isLabelSelect = true;
                                            if (!TextUtils.isEmpty(data.data.type) && findViewById(R.id.ll_tag_top).getVisibility() == View.VISIBLE) {
                                                ((TextView) findViewById(R.id.tv_tag_top)).setText(data.data.ranking.get(k).label);
                                            }
                                            rankType = data.data.type;
                                        }
                                    }
                                }
                                adapter.addAllData(data.data.list);
                            } else {
                                gameListView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }

                            adapter.notifyDataSetChanged();

                            // Jumps straight to the top, then issues a smooth scroll to the same
                            // point.
                            scrollView.scrollTo(0, 0);
                            scrollView.smoothScrollTo(0, 0);

                            // The label adapter is created only once, and it reads labels and
                            // selection flags from the response that created it.
                            if (tabRecyclerView.getAdapter() == null) {
                                tabRecyclerView.setAdapter(new RecyclerView.Adapter() {
                                    @Override
                                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                        return new RankTabViewHolder(LayoutInflater.from(_mActivity).inflate(R.layout.item_game_rank_tab, parent, false));
                                    }

                                    // Exactly one index matches, so loadRankData runs once.
                                    // Example: tapping the third of three labels sets the flags to
                                    // false, false, true and stores that entry's type in rankType.
                                    private void selectTab(MainGameRankDataVo data, int position, View v) {
                                        for (int j = 0; j < data.data.ranking.size(); j++) {
                                            if (position == j) {
                                                data.data.ranking.get(j).isLabelSelect = true;
                                                rankType = data.data.ranking.get(j).type;
                                                loadRankData();
                                            } else {
                                                data.data.ranking.get(j).isLabelSelect = false;
                                            }
                                        }
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                        RankTabViewHolder rankTabViewHolder = (RankTabViewHolder) holder;
                                        rankTabViewHolder.label.setText(data.data.ranking.get(position).label);
                                        if (data.data.ranking.get(position).isLabelSelect) {
                                            rankTabViewHolder.label.setTextColor(Color.parseColor("#4E76FF"));
                                            rankTabViewHolder.label.setBackgroundResource(R.drawable.tag_rank_select_bg_1);
                                            rankTabViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                        } else {
                                            rankTabViewHolder.label.setTextColor(Color.parseColor("#666666"));
                                            rankTabViewHolder.label.setBackgroundResource(R.drawable.tag_rank_select_bg);
                                            rankTabViewHolder.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                        }
                                        // The listener keeps the position it was bound with, and
                                        // selectTab passes it on to pick the label.
                                        holder.itemView.setOnClickListener(v -> selectTab(data, position, v));
                                    }

                                    @Override
                                    public int getItemCount() {
                                        return data.data.ranking.size();
                                    }


                                    // Each label is given a fixed size of 80 by 30 dp, converted
                                    // to pixels.
                                    class RankTabViewHolder extends RecyclerView.ViewHolder {

                                        private TextView label;

                                        public RankTabViewHolder(View itemView) {
                                            super(itemView);
                                            label = itemView.findViewById(R.id.tv_label);

                                            ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
                                            layoutParams.width = DensityUtils.dp2px(_mActivity, 80);
                                            layoutParams.height = DensityUtils.dp2px(_mActivity, 30);
                                            label.setLayoutParams(layoutParams);
                                        }
                                    }
                                });
                            }


                        }
                    } else {
                        ToastUtils.showRedToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                // Ends the pull-to-refresh spinner, if there is one, once this request finishes.
                stopRefreshing();
            }

            @Override
            public void onBefore() {
                super.onBefore();
            }
        });
    }



    /**
     * The null check lets this run when no refresh layout has been set.
     */
    private void stopRefreshing() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * Jumps the scroll view to the top, then smooth-scrolls to the same point.
     */
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.smoothScrollTo(0, 0);
    }

}
