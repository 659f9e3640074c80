/*
 * Shows a market screen with a list of game categories as tabs and a three-column grid of the
 * games in the selected category. initView reads the arguments, sets up the grid and requests the
 * category types; when they arrive, SubTabAdapter is built over typeList and tab 0 is selected.
 * Selecting a tab through setCurrentPosition writes that category's id into the fragment's typeid
 * field and calls getMainGame, which requests games for typeid and replaces the grid contents.
 * Pull-to-refresh reloads the current category, and load-more does nothing. Tapping a game opens
 * XGTransactionSingleMainListFragment for it.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.adapter.abs.BaseLabelAdapter;
import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeMainListGameHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback2;
import view.holder.EmptyDataHolder;

/**
 * @description 市场
 */
public class XGMainGameListFragment extends BaseFragment<OYMainViewModel> {
    int select = 0;
    /**
     * 0 hides the back button; any other value shows it.
     */
    int type;
    /**
     * Defaults to "交易中心" when the arguments lack a title.
     */
    String title;
    int gameid;
    private MultiTypeAdapter mAdapter;
    private RecyclerView mRecyclerViewTab;

    private XRecyclerView recyclerView;
    boolean priceIsDown = false;
    /**
     * Category list, shared by reference with SubTabAdapter; filled when the type request
     * succeeds.
     */
    List<MainGameType> typeList = new ArrayList<>();

    SubTabAdapter subTabAdapter;
    /**
     * Index of the last tab tapped, passed on to setCurrentPosition.
     */
    private int lastTabPosition = 0;

    /**
     * Games of the selected category; cleared and refilled on each load, then copied into
     * mAdapter.
     */
    public List<MainGame> mDataGame = new ArrayList<>();


    /**
     * Factory for use with a type and a selected index; title and gameid fall back to their
     * defaults.
     */
    public static XGMainGameListFragment newInstance(int type, int select) {
        XGMainGameListFragment fragment = new XGMainGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("select", select);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Factory for a screen opened with its own title and game id; select falls back to 0.
     */
    public static XGMainGameListFragment newInstance(int type, String title, int gameid) {
        XGMainGameListFragment fragment = new XGMainGameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xg_main_market_view;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            select = getArguments().getInt("select", 0);
            type = getArguments().getInt("type", 0);
            title = getArguments().getString("title", "交易中心");
            gameid = getArguments().getInt("gameid", 0);
        }
        super.initView(savedInstanceState);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);

        findViewById(R.id.iv_back).setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            pop();
        });

        mRecyclerViewTab = findViewById(R.id.rv_tab);
        recyclerView = findViewById(R.id.recyclerView);
        // Games are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));

        mAdapter = new MultiTypeAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .register(MainGame.class, new XGHomeMainListGameHolder(_mActivity))
                .register(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build()
                .bindTarget(2131298354, this);
        recyclerView.setAdapter(mAdapter);
        // A category's games arrive in one request, so the list is marked finished and the
        // onLoadMore below is left empty.
        recyclerView.setNoMore(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the games for the category currently in typeid.
                getMainGame();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Only MainGame rows respond to taps; the detail screen gets type 1 plus the game's name
        // and id.
        mAdapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof MainGame) {
                MainGame game = (MainGame) data;
                XGTransactionSingleMainListFragment fragment = XGTransactionSingleMainListFragment.newInstance(1, game.getGamename(), game.getGameid());
                _mActivity.start(fragment);
            }
        });
        getMainTypeGame();
    }

    public void getMainGame() {
        Map<String, String> map = new TreeMap<>();
        // typeid is the fragment field written by SubTabAdapter.setCurrentPosition; it stays 0
        // until a tab is selected.
        map.put("typeid", "" + typeid);
        mViewModel.marketGameList(map, new HttpCallback2<MainGame>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess(MainGame games) {
                // The previous category's games are cleared first. The adapter is refilled only
                // when data arrives.
                mDataGame.clear();
                mAdapter.clear();
                if (!games.getData().isEmpty()) {
                    mDataGame.addAll(games.getData());

                    mAdapter.addAllData(mDataGame);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                // Ends the pull-refresh spinner after the request completes.
                recyclerView.refreshComplete();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void getMainTypeGame() {
        mViewModel.marketGameTypeList(new HttpCallback2<MainGameType>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess(MainGameType gameTypes) {
                // showSuccess is also called on failure, so the loading state ends either way.
                showSuccess();

                // Types are appended to typeList, which the new adapter below then displays.
                typeList.addAll(gameTypes.getData());
                subTabAdapter = new SubTabAdapter(_mActivity, typeList);
                // A tap records the position and selects that tab, which reloads the grid for the
                // tapped category.
                subTabAdapter.setOnItemClickListener((view, position, data) -> {
                    lastTabPosition = position;
                    subTabAdapter.setCurrentPosition(lastTabPosition);
                    subTabAdapter.notifyDataSetChanged();
                });
                mRecyclerViewTab.setLayoutManager(new LinearLayoutManager(_mActivity));
                mRecyclerViewTab.setAdapter(subTabAdapter);
                // Selecting tab 0 here triggers the first game load. With an empty type list no
                // tab is selected.
                if (!typeList.isEmpty()) {
                    subTabAdapter.setCurrentPosition(0);
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFailure(String msg) {
                showSuccess();
                // The request's error message is shown as a short toast.
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    int page = 1;
    /**
     * Category id sent by getMainGame; updated each time a tab is selected.
     */
    int typeid = 0;

    /**
     * Tab adapter over typeList that tracks the selected index; selecting a tab fetches its games
     * and restyles the tab rows.
     */
    class SubTabAdapter extends BaseLabelAdapter<MainGameType> {
        private int currentPosition = 0;

        public SubTabAdapter(Context context, List<MainGameType> list) {
            super(context, list);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_tab_sub_label_style2;
        }

        public List<MainGameType> getTabVoList() {
            return mLabels;
        }

        /**
         * Returns null instead of throwing when currentPosition lies outside mLabels, since the
         * exception is caught.
         */
        private MainGameType getSelectedSubTvo() {
            try {
                return mLabels.get(currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        /**
         * The index must lie within the list or get() throws. Example: selecting index 2 takes the
         * third type's typeid, and getMainGame then requests games for it.
         */
        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;

            typeid = getTabVoList().get(currentPosition).getTypeid();

            getMainGame();
            // Rebinds the rows so the old and new tab both get their selected or unselected style.
            notifyDataSetChanged();
        }


        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, MainGameType mainGameTypeVo, int position) {
            ViewHolder vh = (ViewHolder) holder;
            boolean isSelected = false;
            // The selected tab gets red bold text on light grey with the marker visible; the
            // others get grey normal text on white with the marker hidden.
            if (currentPosition == position) {
                isSelected = true;
            }
            vh.mTvSubTitle.setText(mainGameTypeVo.getGame_type());
            vh.mTvSubTitle.setTextColor(Color.parseColor(isSelected ? "#FF3000" : "#9B9B9B"));
            vh.mTvSubTitle.setBackgroundColor(Color.parseColor(isSelected ? "#F4F4F4" : "#FFFFFF"));
            vh.mTvSubTitle.setTextSize(14);
            vh.mTvSubTitle.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));

            vh.mLayoutTagSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        class ViewHolder extends BaseViewHolder {
            private TextView mTvSubTitle;
            private View mLayoutTagSelected;

            public ViewHolder(View itemView) {
                super(itemView);
                mTvSubTitle = findViewById(R.id.tv_sub_title);
                mLayoutTagSelected = findViewById(R.id.v_tag_selected);
            }
        }


    }
}
