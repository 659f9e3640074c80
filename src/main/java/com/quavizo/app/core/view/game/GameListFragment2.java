/*
 * Shows a paged list of games narrowed by one filter, always sorted by "hot". newInstance puts the
 * type, name and value into the arguments, and initView reads them back, sets the title and adds a
 * hint header for the data_exchange, cloud and accelerate types before the first load. onRefresh
 * resets the page to 1 and onLoadMore advances it; both call loadGames. Its callback replaces the
 * rows on page 1, appends them on later pages, and ends further loading when a page comes back
 * empty.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;

import app.util.DensityUtils;
import app.util.ToastUtils;

import viewmodel.GameListViewModel;

import view.holder.EmptyDataHolder;

public class GameListFragment2 extends BaseListFragment<GameListViewModel> {

    /**
     * Page number sent with the next request. It starts at 1 and is changed only by onRefresh,
     * onLoadMore and the callbacks in loadGames.
     */
    private int page = 1;

    /**
     * Read from the "type" argument in initView, and compared with equals both there and in
     * loadGames, so it must be set before either of them runs.
     */
    private String filterType;

    private String title;

    private String filterValue;

    /**
     * Builds the query from the filter and the current page, then asks the view model for that
     * page. The isFirst, unshared and refund types send "1" and ignore the value argument. A type
     * that matches none of the branches sends only order and page, which gives the unfiltered hot
     * list.
     */
    private void loadGames() {
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new TreeMap<>();

        if (filterType.equals("isFirst")) {
            map.put("is_first", "1");
        } else if (filterType.equals("genre")) {
            map.put("genre_ids", filterValue);
        } else if (filterType.equals("rebate")) {
            map.put("rebate_type", filterValue);
        } else if (filterType.equals("game_mode")) {
            map.put("game_mode", filterValue);
        } else if (filterType.equals("data_exchange")) {
            map.put("data_exchange", filterValue);
        } else if (filterType.equals("accelerate")) {
            map.put("accelerate", filterValue);
        } else if (filterType.equals("cloud")) {
            map.put("cloud", filterValue);
        } else if (filterType.equals("unshared")) {
            map.put("unshared", "1");
        } else if (filterType.equals("refund")) {
            map.put("refund", "1");
        }

        map.put("order", "hot");
        map.put("page", String.valueOf(page));

        // Captured so both callbacks know which page this request asked for, even if the field has
        // moved before they run.
        final int requestedPage = page;
        mViewModel.getGameList(map, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        // Commits the requested page once the server reports success, which undoes
                        // any step back taken in onAfter.
                        page = requestedPage;
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            if (page == 1) {
                                clearData();
                            }
                            addAllData(data.getData());
                            notifyData();
                        } else {
                            // An empty first page shows a single placeholder row. An empty later
                            // page leaves the shown rows in place and only stops further load-more
                            // calls.
                            if (page == 1) {
                                clearData();
                                addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            }
                            setListNoMore(true);
                            notifyData();
                        }
                    } else {
                        // On an error state the server message is shown, page is not committed,
                        // and the list is left as it was.
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs when each request finishes, so the loading state and the refresh and
                // load-more indicators stop whether or not data arrived.
                showSuccess();
                refreshAndLoadMoreComplete();
                // onAfter comes before onSuccess: the page steps back here and onSuccess takes it
                // again when its games came.
                if (requestedPage > 1 && page == requestedPage) {
                    // Example: onLoadMore moves page from 2 to 3. If that request brings no
                    // successful response, page falls back to 2, so the next load-more asks for
                    // page 3 again.
                    page--;
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Game rows use GameInfoHolder and the empty-result placeholder uses EmptyDataHolder. The
        // fragment itself is attached under the game_a tag.
        return new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameInfoHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.game_a, this);
    }

    @Override
    public int getPageCount() {
        // Page size reported to the base list. The request in loadGames does not send it.
        return 12;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    public static GameListFragment2 newInstance(String type, String name, String value) {
        GameListFragment2 fragment = new GameListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", name);
        bundle.putString("value", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Without arguments all three fields stay null.
        if (getArguments() != null) {
            filterType = getArguments().getString("type");
            title = getArguments().getString("name");
            filterValue = getArguments().getString("value");
        }

        initActionBackBarAndTitle(title);
        mRecyclerView.setLoadingMoreEnabled(true);
        // The cast requires the RecyclerView's layout params to be LinearLayout params. 20dp is
        // added on the left and right.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(DensityUtils.dp2px(_mActivity, 20), 0, DensityUtils.dp2px(_mActivity, 20), 0);
        mRecyclerView.setLayoutParams(params);


        // Header explaining the selected filter, shown only for some filter types
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_tips_data_exchange, null);
        TextView label = headView.findViewById(R.id.tv_desc);
        if (filterType.equals("data_exchange")) {


            // Any value other than "1", including null, gets the text saying role data is not
            // shared.
            if ("1".equals(filterValue)) {
                label.setText("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设置玩的角色是相同的。");

            } else {
                label.setText("安卓端和苹果端角色数据不互通。例如，你使用安卓设备只能获取安卓角色数据，无法获取苹果数据。");

            }
            mRecyclerView.addHeaderView(headView);

        } else if (filterType.equals("cloud")) {
            label.setText("以下游戏可通过“个人中心-云挂机”入口进行游戏挂机。不占手机内存，24小时不掉线哦！");
            mRecyclerView.addHeaderView(headView);
        } else if (filterType.equals("accelerate")) {
            label.setText("以下游戏支持加速功能。安装进入游戏后，通过游戏内加速浮标开启加速。\n*可能存在部分机型适配问题无法正常加速");
            mRecyclerView.addHeaderView(headView);

        }


        // The first load runs with page still at 1.
        loadGames();


    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadGames();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Incremented before the request; stepped back again if the request does not succeed.
        page++;
        loadGames();
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }
}
