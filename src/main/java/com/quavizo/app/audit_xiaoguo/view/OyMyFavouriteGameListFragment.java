/*
 * Loads the user's favourite games page by page through the view model and shows them in a
 * multi-type list, with a placeholder item when the first page comes back empty. Refresh, state
 * refresh and lazy load all go through loadNetWork, which resets page to 1; load-more goes through
 * loadMoreNetWork, which increments it; both then call getMyFavouriteGameData, which reads that
 * shared page. An empty later page sets page to -1, which blocks further load-more until a refresh
 * resets it. Tapping a game opens its details screen, and setGameUnFavorite removes a favourite
 * and then asks the list to refresh.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.data.OyMyFavouriteGameListVo;
import com.quavizo.app.audit_xiaoguo.view.holder.OyFavouriteGameItemHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import view.holder.EmptyDataHolder;

import constants.StateEventKeys;

import callback.HttpCallback;

import app.util.ToastUtils;

public class OyMyFavouriteGameListFragment extends BaseListFragment<OYMainViewModel> {

    private int page = 1;
    private int pageCount = 12;

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("我的收藏");
        // When this list is nested, the parent fragment is attached to the adapter instead of this
        // one, so holders can reach the enclosing screen; otherwise both tags hold this fragment.
        BaseFragment hostFragment = (getParentFragment() == null) ? this : (BaseFragment) getParentFragment();
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(DataBean.class, new OyFavouriteGameItemHolder(_mActivity))
                .build()
                .setTag(2131298354, hostFragment)
                .setTag(2131298372, this);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof DataBean)
            {
                DataBean game = (DataBean) item;
                if (!game.getGameid().isEmpty() )
                {
                    // Ids may arrive in decimal form, so they are parsed as a double and
                    // truncated: "123.0" becomes 123, while "123" takes the integer path.
                    if( game.getGameid().contains("."))
                    {
                        startFragment(XGGameDetailsFragment.newInstance((int) Double.parseDouble(game.getGameid())));
                    }else
                    {
                        startFragment(XGGameDetailsFragment.newInstance(Integer.parseInt(game.getGameid())));
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected String getUmengPageName() {
        return "我的游戏（子）";
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadNetWork();
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerObserver(StateEventKeys.FAVOURITE_RESPONSE_EVENT, BaseResponseVo.class)
                .observe(this, o -> {

                });
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.FAVOURITE_LIST_STATE;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadNetWork();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadNetWork();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative page marks that the server has no more items (see onSuccess). For example,
        // after pages 1 and 2 return data and page 3 is empty, page is -1 and no request is sent.
        if (page < 0) {
            return;
        }
        loadMoreNetWork();
    }

    private void loadNetWork() {
        if (mViewModel != null) {
            // Always restarting from 1 keeps load-more counting from the first page after any
            // refresh.
            page = 1;
            getMyFavouriteGameData();
        }
    }

    private void loadMoreNetWork() {
        if (mViewModel != null) {
            page ++;
            getMyFavouriteGameData();
        }
    }

    private void getMyFavouriteGameData() {
        mViewModel.getMyFavouriteGameData(page, pageCount, new HttpCallback<OyMyFavouriteGameListVo>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the refresh and load-more indicators from onAfter, so they stop whether the
                // request succeeded or not.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(OyMyFavouriteGameListVo data) {
                showSuccess();
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            // A non-empty page is appended to the items already in the list.
                            addAllData(data.getData());
                            notifyData();
                        } else {
                            // Only an empty first page means the user has no favourites; an empty
                            // later page just means the list is exhausted.
                            if (page == 1) {
                                clearData();
                                addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            } else {
                                page = -1;
                            }
                            setListNoMore(true);
                        }
                    } else {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Shows a loading state from onBefore and clears it in onAfter; on success a toast confirms
     * the removal and setRefresh reloads the list so the removed game disappears.
     */
    public void setGameUnFavorite(int gameId) {
        if (mViewModel != null) {
            mViewModel.setGameUnFavorite(gameId, new HttpCallback<BaseVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastUtils.showGreenToastRes(_mActivity, R.string.self_cancel_favorites_success);
                            setRefresh();
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

}
