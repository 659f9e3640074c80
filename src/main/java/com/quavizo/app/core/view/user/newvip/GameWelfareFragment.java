/*
 * Shows a paged list of games for a member welfare page, with a guide header above the list and
 * pages of twelve games fetched through the member view model into a multi-type adapter. Opening,
 * pull-to-refresh and state refresh all reset pageIndex to 1 and request again, while load-more
 * bumps pageIndex first. Each request captures its page number, and the callbacks use it to
 * confirm, roll back or end paging. A pageIndex of -1 marks that no more pages exist and blocks
 * further load-more calls.
 */
package com.quavizo.app.core.view.user.newvip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import constants.StateEventKeys;

import usermodel.MemberViewModel;

import view.holder.EmptyDataHolder;

import callback.HttpCallback;

import app.util.DensityUtils;
import app.util.ToastUtils;

public class GameWelfareFragment extends BaseListFragment<MemberViewModel> {

    /**
     * Page the next request fetches, starting at 1; -1 is the end-of-list mark that onLoadMore
     * checks.
     */
    private int pageIndex = 1;
    /**
     * A response with fewer games than this ends paging; getPageCount also reports it.
     */
    private int pageSize = 12;

    private View headerView;


    @Override
    protected String getStateEventTag() {
        return null;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_WELFARE;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("游戏专属福利");
        setTitleLayout(2);
        setListViewBackgroundColor(Color.parseColor("#FFFFFF"));

        // The header is added before the first request so it sits above the first page of results.
        inflateHeader();

        // The cast holds only while the list sits in a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.setMargins(DensityUtils.dp2px(_mActivity, 20f), 0, DensityUtils.dp2px(_mActivity, 20f), 0);
        mRecyclerView.setLayoutParams(layoutParams);

        initData();
    }


    private void inflateHeader() {
        headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_header_game_welfare_guide, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height of its content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        headerView.setLayoutParams(params);
        addHeaderView(headerView);
    }


    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    public static GameWelfareFragment newInstance() {
        GameWelfareFragment fragment = new GameWelfareFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getNetWorkData() {
        if (mViewModel != null) {
            // Copy of pageIndex at send time, so the callbacks act on the page this request asked
            // for even if pageIndex changes meanwhile.
            final int page = pageIndex;
            mViewModel.getWelfareGameList(page, new HttpCallback<GameListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // This comes before onSuccess: the page steps back here and onSuccess takes
                    // it again when its games came.
                    if (page > 1 && pageIndex == page) {
                        // Rolls back only when nothing else has moved pageIndex. For example, page
                        // 3 sent with pageIndex still 3 leaves 2, but a refresh that reset it to
                        // 1, or an end mark of -1, is kept.
                        pageIndex = page - 1;
                    }
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onSuccess(GameListVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            pageIndex = page;
                            if (data.getData() != null && data.getData().size() > 0) {
                                if (page == 1) {
                                    clearData();
                                }
                                if (page == 1) {
                                    setData(data.getData());
                                } else {
                                    addAllData(data.getData());
                                }

                                // With pageSize 12, 7 games end paging. Exactly 12 keep load-more
                                // on, and if the next page then comes back empty, the else branch
                                // below ends it.
                                if (data.getData().size() < pageSize) {
                                    pageIndex = -1;
                                    setListNoMore(true);
                                } else {
                                    setListNoMore(false);
                                }
                                notifyData();
                            } else {
                                // Only an empty first page shows the placeholder; an empty later
                                // page keeps the games already shown.
                                if (page == 1) {
                                    clearData();
                                    addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                }
                                pageIndex = -1;
                                setListNoMore(true);
                                notifyData();
                            }

                        } else {
                            // A failed state only shows the server message; pageIndex and the list
                            // are not touched here.
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }


    }

    private void initData() {
        pageIndex = 1;
        getNetWorkData();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // EmptyDataVo needs its own holder because an empty first page puts one in the list in
        // place of games.
        return new MultiTypeAdapter.Builder()
                .register(GameInfoVo.class, new GameInfoHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageCount() {
        return pageSize;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative value means the last page already arrived, so no request is sent.
        if (pageIndex < 0) {
            return;
        }
        pageIndex++;
        getNetWorkData();
    }
}
