package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;

import com.mvvm.base.ContentFragment;
import com.dalnonor.shenqi.R;

import java.util.Map;
import java.util.TreeMap;

/**
 * Game hall content (style 1): the games of one genre, or of all genres when the genre id is 0,
 * paged in an XGMainGameChildListFragment.
 */
public class XGMainGameClassification1Fragment extends ContentFragment {

    private int game_genre_id;

    private XGMainGameChildListFragment mGameListFragment;

    public static XGMainGameClassification1Fragment newInstance(int game_type, int game_genre_id, boolean is_show_back) {
        XGMainGameClassification1Fragment fragment = new XGMainGameClassification1Fragment();
        Bundle args = new Bundle();
        args.putInt("game_type", game_type);
        args.putInt("game_genre_id", game_genre_id);
        args.putBoolean("is_show_back", is_show_back);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_activity_container;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            game_genre_id = getArguments().getInt("game_genre_id", 0);
        }
        super.initView(savedInstanceState);
        mGameListFragment = new XGMainGameChildListFragment();
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mGameListFragment).commitAllowingStateLoss();
        showSuccess();
    }

    /**
     * The list is loaded the first time this page shows; by then the child list has its view and
     * view model.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Map<String, String> params = new TreeMap<>();
        // 0 means no genre filter: the whole game list.
        if (game_genre_id > 0) {
            params.put("genre_ids", String.valueOf(game_genre_id));
        }
        mGameListFragment.refreshGameList(params, null);
    }
}
