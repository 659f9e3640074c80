/*
 * Shows the H5 games screen: a header with an optional cover banner and two tabs, above a list
 * filled from one request that returns two game lists. initView reads the starting tab, turns off
 * paging and pull-to-refresh, adds the header and calls loadH5Games. On success that stores the
 * response in htmlData, loads the cover and calls refreshList, which shows selection_list for tab
 * 1 or new_list for tab 2. Clicking a tab only restyles the header and calls refreshList again on
 * the stored response, without a new request.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameHtmlItemVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.game.holder.GameVideoHolder;
import app.util.DensityUtils;
import app.util.ToastUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import view.holder.EmptyDataHolder;

import image.ImageLoader2;

import callback.HttpCallback;

import viewmodel.GameViewModel;

public class H5GameTabFragment extends BaseListFragment<GameViewModel> {

    /**
     * 1 shows selection_list and 2 shows new_list. initView overwrites this from "tab_id" and uses
     * 0 when the key is missing; with 0, refreshList adds no rows until a tab is clicked.
     */
    private int tabType = 1;

    /**
     * Cover image view in the header. It is shown only when the response has a first cover entry,
     * and hidden otherwise.
     */
    private ImageView coverView;

    /**
     * Fetches the whole H5 game data in a single request. The request has no page parameter, and
     * this screen has no refresh or load-more path to call it again.
     */
    private void loadH5Games() {
        if (mViewModel == null) {
            return;
        }
        mViewModel.gameH5List(new HttpCallback<GameHtmlItemVo>() {
            @Override
            public void onSuccess(GameHtmlItemVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            // Kept so that tab switches can rebuild the list later without another
                            // request.
                            htmlData = data;
                            if (data.getData().getCover() != null && !data.getData().getCover().isEmpty() && data.getData().getCover().get(0) != null) {
                                coverView.setVisibility(View.VISIBLE);
                                BannerVo vo = data.getData().getCover().get(0);
                                // Loaded as a Bitmap into a custom target so that its real size
                                // can be read before the view is resized.
                                ImageLoader2.with(_mActivity).asBitmap().load(vo.getPic()).placeholder(R.mipmap.img_placeholder_v_2).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        if (bitmap != null && coverView.getLayoutParams() != null) {
                                            coverView.setImageBitmap(bitmap);
                                            ViewGroup.LayoutParams params = coverView.getLayoutParams();

                                            // Scale the cover to the screen width, keeping its aspect ratio
                                            int width = DensityUtils.getScreenWidth(_mActivity);
                                            // Multiplying before dividing keeps integer precision.
                                            // Example: a 750x300 bitmap on a 1080-pixel-wide
                                            // screen gives 300 * 1080 / 750 = 432.
                                            int height = bitmap.getHeight() * width / bitmap.getWidth();

                                            params.width = width;
                                            params.height = height;
                                            coverView.setLayoutParams(params);

                                        }
                                    }
                                });
                                // Captures the same cover entry, so a click opens the page
                                // described by its page_type and param.
                                coverView.setOnClickListener(v -> onBannerClick(vo, v));
                            } else {
                                coverView.setVisibility(View.GONE);
                            }
                            // Runs whether or not a cover was found, so the list always reflects
                            // the stored response.
                            refreshList();
                        }

                    } else {
                        // On an error state the message is shown and any earlier htmlData stays in
                        // use.
                        ToastUtils.showRedToast(data.getMsg());
                    }
                }
            }

            // Builds a new jump helper on each click from the banner's page type and parameter.
            private void onBannerClick(BannerVo vo, View v) {
                AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(vo.getPage_type(), vo.getParam());
                AppJumpHelper appJumpHelper = new AppJumpHelper(_mActivity);
                appJumpHelper.jump(jumpInfoBean);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after every request, so the screen leaves its loading state even on
                // failure.
                showSuccess();
            }
        });
    }

    /**
     * Most recent successful response. It stays null until the first success, and until then
     * refreshList does nothing.
     */
    private GameHtmlItemVo htmlData;

    /**
     * Darkens the left label, whitens the left background and greys the right, then shows the
     * selection list. Before data arrives only the styling changes.
     */
    private void selectFirstTab(View headerView, View v) {
        ((TextView) headerView.findViewById(R.id.tv_top_label_1)).setTextColor(Color.parseColor("#232323"));
        ((TextView) headerView.findViewById(R.id.tv_top_label_2)).setTextColor(Color.parseColor("#9B9B9B"));
        headerView.findViewById(R.id.view_left).setBackgroundResource(R.drawable.shape_ffffff_bg_8dp);
        headerView.findViewById(R.id.view_right).setBackgroundColor(Color.parseColor("#F2F2F2"));

        tabType = 1;
        refreshList();
    }

    /**
     * Mirror of selectFirstTab for the right tab, which shows the new-game list.
     */
    private void selectSecondTab(View headerView, View v) {
        ((TextView) headerView.findViewById(R.id.tv_top_label_1)).setTextColor(Color.parseColor("#9B9B9B"));
        ((TextView) headerView.findViewById(R.id.tv_top_label_2)).setTextColor(Color.parseColor("#232323"));
        headerView.findViewById(R.id.view_left).setBackgroundColor(Color.parseColor("#F2F2F2"));
        headerView.findViewById(R.id.view_right).setBackgroundResource(R.drawable.shape_ffffff_bg_8dp);

        tabType = 2;
        refreshList();
    }

    /**
     * The type given here becomes the starting tab read in initView.
     */
    public static H5GameTabFragment newInstance(int type) {
        H5GameTabFragment fragment = new H5GameTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            // Read before super.initView runs.
            tabType = getArguments().getInt("tab_id", 0);
        }
        super.initView(state);

        initActionBackBarAndTitle("H5游戏");

        setListViewBackgroundColor(Color.parseColor("#F2F2F2"));

        // All rows come from the single request, so paging and pull-to-refresh are turned off.
        setLoadingMoreEnabled(false);
        setPullRefreshEnabled(false);

        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_top_tab_h5_game, null);
        // Both tab click handlers capture this header, so they restyle the same views that are
        // added to the list.
        coverView = headerView.findViewById(R.id.iv_cover);
        headerView.findViewById(R.id.rl_left).setOnClickListener(v -> selectFirstTab(headerView, v));
        headerView.findViewById(R.id.rl_right).setOnClickListener(v -> selectSecondTab(headerView, v));

        addHeaderView(headerView);

        loadH5Games();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameVideoHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.game_a, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    /**
     * Replaces the rows with the list for the current tab, or with one placeholder row when that
     * list is null or empty. It does nothing until a response is stored.
     */
    private void refreshList() {
        if (htmlData != null && htmlData.getData() != null) {
            if (tabType == 2) {
                clearData();
                if (htmlData.getData().getNew_list() != null && !htmlData.getData().getNew_list().isEmpty()) {
                    // setData is given the whole list after clearData, so switching tabs never
                    // mixes rows from both lists.
                    setData(htmlData.getData().getNew_list());
                } else {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
            } else if (tabType == 1) {
                clearData();
                if (htmlData.getData().getSelection_list() != null && !htmlData.getData().getSelection_list().isEmpty()) {
                    setData(htmlData.getData().getSelection_list());
                } else {
                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
            }
            // Also reached when tabType is neither 1 nor 2; in that case the rows are left
            // unchanged.
            notifyData();
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }


    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }
}
