/*
 * Shows a vertical list of game categories beside a three-column grid of the games in the selected
 * category. initView reads the arguments, sets up the header and the grid, and then calls
 * getMainTypeGame to fetch the categories. When the categories arrive, the first one is selected
 * through SubTabAdapter.setCurrentPosition. That call writes the category id into the fragment's
 * typeid field and calls getMainGame, which fetches that category's games with run_type "3" and
 * replaces the grid contents. Pull-to-refresh and later tab taps reuse the same typeid path, and
 * tapping a game opens XGOverseasDetailFragment for that game's id.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import view.holder.EmptyDataHolder;
import callback.HttpCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XGMainOverseasGameListFragment extends BaseFragment<OYMainViewModel> {
    int select = 0;
    /**
     * Entry type from the arguments: 0 hides the back arrow, and any other value shows it so a tap
     * pops this fragment.
     */
    int type;
    int gameid;
    String title;
    boolean priceIsDown = false;
    private RecyclerView mRecyclerViewTab;
    SubTabAdapter subTabAdapter;

    /**
     * Category rows from getMainTypeGame. They are appended here and never cleared, and this same
     * list is handed to SubTabAdapter.
     */
    List<MainGameType> typeList = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    private XRecyclerView recyclerView;

    /**
     * Puts only type and select into the arguments, so initView falls back to the default title
     * and a gameid of 0.
     */
    public static XGMainOverseasGameListFragment newInstance(int type,int select) {
        XGMainOverseasGameListFragment fragment = new XGMainOverseasGameListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("select", select);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Puts type, title and gameid into the arguments; select is absent, so initView reads it as 0.
     */
    public static XGMainOverseasGameListFragment newInstance(int type,String title, int gameid) {
        XGMainOverseasGameListFragment fragment = new XGMainOverseasGameListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        args.putInt("gameid", gameid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xg_main_overseas_game_list;
    }


    @Override
    public int getContentResId() {
        return 2131296936;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        Bundle args = getArguments();
        // With no arguments every field keeps its initializer, and title stays null instead of
        // taking the default.
        if (null != args) {
            select = getArguments().getInt("select", 0);
            type = getArguments().getInt("type", 0);
            // The default applies only when the "title" key is absent, as with the first factory.
            title = getArguments().getString("title", "交易中心");
            gameid = getArguments().getInt("gameid", 0);
        }
        super.initView(state);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        mRecyclerViewTab = findViewById(R.id.recycler_view_tab);
        recyclerView = this.findViewById(R.id.recyclerView);
        // Starts as a three-column grid; getMainGame switches to a single column for the empty
        // placeholder and back to the grid when games arrive.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // Each row class is bound to its own holder, and the fragment itself is stored on the
        // adapter under the onEmptyViewOnClick tag.
        mAdapter = new MultiTypeAdapter.Builder()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(MainGame.class, new XGHomeMainListGameHolder(_mActivity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(_mActivity))
                .build().setTag(R.id.onEmptyViewOnClick, this);
        recyclerView.setAdapter(mAdapter);
        // No paging here: onLoadMore does nothing, and every request returns one whole category.
        recyclerView.setNoMore(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whatever category typeid currently holds.
                getMainGame();

            }

            @Override
            public void onLoadMore() {

            }
        });
        mAdapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof MainGame) {
                // The numeric game id is turned into a String by concatenation, e.g. 17 becomes
                // "17".
                startFragment(XGOverseasDetailFragment.newInstance("" + ((MainGame) data).getGameid()));
            }
        });

        // Games are not requested here; the first request comes only after the categories load and
        // one is selected.
        getMainTypeGame();
    }

    /**
     * Category id sent with each game request. It is written by SubTabAdapter.setCurrentPosition
     * and stays 0 until a category is selected.
     */
    int typeid = 0;

    int page = 1;


    /**
     * Builds the request from the current typeid. The TreeMap orders keys alphabetically, so
     * typeid 5 gives {run_type=3, typeid=5}.
     */
    public void getMainGame() {
        Map<String, String> params = new TreeMap<>();
        params.put("typeid", "" + typeid);
        params.put("run_type", "3");
        mViewModel.marketGameList(params, new HttpCallback2<MainGame>() {
            @Override
            public void onBefore() {
                // Both pull indicators are stopped as the request starts. The null check covers a
                // call made before the list view exists.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(MainGame readData) {
                // A non-empty answer restores the grid and replaces mDataGame and the adapter
                // contents with this category's games.
                if (!readData.getData().isEmpty()) {
                    recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
                    mDataGame.clear();
                    mDataGame.addAll(readData.getData());
                    mAdapter.clear();
                    mAdapter.addAllData(mDataGame);
                } else {
                    mAdapter.clear();
                    recyclerView.setNoMore(true);
                    // The empty placeholder gets a single-column layout so it spans the full
                    // width. Its top padding is 24 scaled by density, so density 3 gives 72
                    // pixels.
                    recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
                    EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_2)
                            .setLayout(2)
                            .setPaddingTop((int) (24 * density))
                            .setWhiteBg(true);
                    mAdapter.addData(emptyDataVo);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the list is emptied, with no placeholder, and the message is shown as
                // a toast.
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private int lastTabPosition = 0;


    /**
     * Copy of the last non-empty game list, cleared and refilled on each such answer.
     */
    public List<MainGame> mDataGame = new ArrayList<>();

    public void getMainTypeGame() {
        Map<String, String> param = new HashMap<>();
        param.put("run_type", "3");
        mViewModel.marketGameTypeList(param, new HttpCallback2<MainGameType>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuccess(MainGameType readData) {
                showSuccess();
                // Categories are appended to typeList, then a fresh SubTabAdapter is built over
                // it.
                typeList.addAll(readData.getData());
                subTabAdapter = new SubTabAdapter(_mActivity, typeList);
                // A tap records the position, and setCurrentPosition then reloads the games for
                // that category and redraws the tabs.
                subTabAdapter.setOnItemClickListener((view, position, data) -> {
                    lastTabPosition = position;
                    subTabAdapter.setCurrentPosition(lastTabPosition);
                    subTabAdapter.notifyDataSetChanged();
                });
                mRecyclerViewTab.setLayoutManager(new LinearLayoutManager(_mActivity));
                mRecyclerViewTab.setAdapter(subTabAdapter);
                // The first tab is selected only when categories exist, because setCurrentPosition
                // indexes into the list. With none, no game request is made.
                if (!typeList.isEmpty()) {
                    subTabAdapter.setCurrentPosition(0);
                }
            }

            @Override
            public void onFailure(String msg) {
                showSuccess();
                Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Inner class, so it can write the fragment's typeid and call getMainGame when the selection
     * changes.
     */
    class SubTabAdapter extends BaseLabelAdapter<MainGameType> {

        public SubTabAdapter(Context context, List<MainGameType> labels) {
            super(context, labels);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_xg_main_game_type;
        }

        @Override
        public ViewHolder createViewHolder(View item) {
            return new ViewHolder(item);
        }

        /**
         * Returns null instead of throwing when currentPosition is outside the label list.
         */
        private MainGameType getSelectedSubTvo() {
            try {
                return mLabels.get(currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Index of the highlighted tab; 0 until a category is selected.
         */
        private int currentPosition = 0;

        public int getCurrentPosition() {
            return currentPosition;
        }

        public List<MainGameType> getTabVoList() {
            return mLabels;
        }

        // Selecting a tab switches the game type and reloads the game list
        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            // typeid is set before getMainGame because the request reads that field. A position
            // outside the list throws here, before any request is made.
            typeid = getTabVoList().get(currentPosition).getTypeid();
            getMainGame();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, MainGameType item, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            boolean isSelected = currentPosition == position;

            viewHolder.mTvSubTitle.setText(item.getGame_type());
            viewHolder.mTvSubTitle.setTextColor(Color.parseColor(isSelected ? "#FF172C" : "#9B9B9B"));
            viewHolder.mTvSubTitle.setBackgroundColor(Color.parseColor(isSelected ? "#FFFFFF" : "#F4F4F4"));
            // setTextSize with a plain number is in sp, so every tab uses 14 sp.
            viewHolder.mTvSubTitle.setTextSize(14);
            viewHolder.mTvSubTitle.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
            viewHolder.mLayoutTagSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        class ViewHolder extends BaseLabelAdapter.BaseViewHolder {

            private TextView mTvSubTitle;
            private View mLayoutTagSelected;

            public ViewHolder(View itemView) {
                super(itemView);
                mTvSubTitle = findViewById(R.id.tv_subtitle);
                mLayoutTagSelected = findViewById(R.id.layout_tag_selected);

            }

        }
    }
}
