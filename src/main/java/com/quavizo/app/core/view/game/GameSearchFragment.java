package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.game.holder.GameInfoItemDelegate;
import app.search.SearchGameRepository;
import app.search.SearchGameVo;
import app.util.ToastUtils;
import callback.HttpCallback;
import view.holder.EmptyDataHolder;
import viewmodel.GameListViewModel;

/**
 * The game library's search: a keyword searches the games by name; each keyword searched is kept
 * in the search history (SearchGameRepository), whose latest words are shown to search again.
 */
public class GameSearchFragment extends BaseFragment<GameListViewModel> {

    /** The search_type of this screen's history rows. */
    private static final int SEARCH_TYPE = 1;

    private EditText searchView;
    private FlexboxLayout historyLayout;
    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_game_search_layout;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        findViewById(R.id.btn_back).setOnClickListener(v -> pop());
        searchView = findViewById(R.id.et_search);
        historyLayout = findViewById(R.id.flex_box_layout);
        findViewById(R.id.iv_ad).setVisibility(View.GONE);
        findViewById(R.id.btn_search).setOnClickListener(v -> search(searchView.getText().toString().trim()));
        findViewById(R.id.iv_clear_search).setOnClickListener(v -> {
            SearchGameRepository.getInstance().deleteById(SEARCH_TYPE);
            showHistory();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameInfoItemDelegate(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.mTag1, this);
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof GameInfoVo) {
                goGameDetail(((GameInfoVo) data).getGameid(), ((GameInfoVo) data).getGame_type());
            }
        });
        recyclerView.setAdapter(adapter);
        showHistory();
    }

    /** The latest words searched, each a tag that searches it again. */
    private void showHistory() {
        historyLayout.removeAllViews();
        List<SearchGameVo> history = SearchGameRepository.getInstance().getRecentSearches(SEARCH_TYPE);
        if (history == null) {
            return;
        }
        for (SearchGameVo item : history) {
            TextView tag = new TextView(_mActivity);
            tag.setText(item.getGamename());
            tag.setPadding(20, 10, 20, 10);
            tag.setOnClickListener(v -> {
                searchView.setText(item.getGamename());
                search(item.getGamename());
            });
            historyLayout.addView(tag);
        }
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showDarkToast("请输入要搜索的游戏名称哦~");
            return;
        }
        SearchGameVo searched = new SearchGameVo();
        searched.gamename = keyword;
        searched.search_type = SEARCH_TYPE;
        SearchGameRepository.getInstance().save(searched);
        showHistory();
        hideSoftInput();
        if (mViewModel == null) {
            return;
        }
        Map<String, String> map = new TreeMap<>();
        map.put("kw", keyword);
        map.put("page", "1");
        mViewModel.getGameList(map, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data == null) {
                    return;
                }
                if (!data.isStateOK()) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                    return;
                }
                adapter.clear();
                if (data.getData() != null && !data.getData().isEmpty()) {
                    adapter.addAllData(data.getData());
                } else {
                    adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
