/*
 * Hosts a game-library screen: a title bar with back, search, download and message buttons above
 * one child content fragment placed in fl_content. initView reads the arguments first, then
 * bindViews wires the bar, and initFragment creates the child, the Classification1 fragment when
 * style is 1 and the Classification2 one otherwise, keeping it in btFragment. changeTabFragment
 * hides whatever child is shown and adds or re-shows the requested one, tracking it in mContent.
 * The newInstance overloads fill different argument keys, and keys left out fall back to the
 * defaults in initView.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.mvvm.base.ContentFragment;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.game.DownloadFragment;
import config.FeatureFlags;

public class XGNewMainGameFragment extends BaseFragment {

    /**
     * Child currently shown in fl_content; null until initFragment runs.
     */
    private ContentFragment mContent;
    private ImageView mIvMainHomePageDownload, mIvMainHomePageMesssage, mIvMainHomePageSearch;
    private int page_index;
    private int game_genre_id;
    private boolean is_show_back;

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return 2131297556;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mpy_main_fragment_type5;
    }

    private int tab_id;

    /**
     * Chooses the child in initFragment: 1 gives Classification1, any other value gives
     * Classification2.
     */
    private int style = 1;
    private int game_type = 1;

    @Override
    protected String getUmengPageName() {
        return "游戏库";
    }

    private void bindViews() {

        // Tapping the title bar opens search, just as the search icon does.
        findViewById(R.id.layout_title).setOnClickListener(view -> {
            startFragment(new XGGameSearchFragment());
        });

        // A page_index of 0 hides the back arrow unless is_show_back is set. The newInstance
        // overloads that take game_type never set page_index, so they rely on is_show_back.
        findViewById(R.id.iv_title_tab_back).setVisibility(page_index==0&&!is_show_back?View.GONE:View.VISIBLE);
        findViewById(R.id.iv_title_tab_back).setOnClickListener(view -> {
            pop();
        });

        ((TextView)findViewById(R.id.tv_title_tab)).setText(title);

        mIvMainHomePageSearch = (ImageView) findViewById(R.id.iv_main_home_page_type5_search);
        mIvMainHomePageDownload = (ImageView) findViewById(R.id.iv_main_home_page_type5_download);
        mIvMainHomePageMesssage = (ImageView) findViewById(R.id.iv_main_home_page_type5_message);

        mIvMainHomePageDownload.setOnClickListener(v -> {
            // With the feature flag on, the download page opens directly; otherwise checkLogin is
            // called and must return true.
            if (FeatureFlags.enabled || checkLogin()) {
                startFragment(new DownloadFragment());
            }
        });

        mIvMainHomePageMesssage.setOnClickListener(v -> {
            goKefuCenter();
        });

        mIvMainHomePageSearch.setOnClickListener(v -> {
            startFragment(new XGGameSearchFragment());

        });
    }

    /**
     * Fragment显示切换
     */
    private void changeTabFragment(ContentFragment wantShowFragment) {
        // Asking for the child already on screen does nothing; this also returns early when both
        // are null, as they are before initFragment.
        if (this.mContent == wantShowFragment) {
            return;
        }
        // commitAllowingStateLoss below lets the switch go through even after the host has saved
        // its state, at the cost of the change being lost if that state is restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // A fragment not yet added is added into fl_content; one added before is only shown again,
        // so the same instance is reused instead of being rebuilt.
        if (!wantShowFragment.isAdded()) {    // 先判断是否被add过
            if (mContent != null) {
                transaction.hide(mContent);
            }
            transaction.add(R.id.fl_content, wantShowFragment).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个
        } else {
            if (mContent != null) {
                transaction.hide(mContent);
            }
            transaction.show(wantShowFragment).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
        }

        // Recorded after the commit so the next call hides this fragment.
        this.mContent = wantShowFragment;
    }

    private void initFragment() {
        if (style == 1) {
            // The child is created once here and stored in btFragment, which the selectPage
            // methods re-show; game_genre_id passes through from the arguments.
            changeTabFragment(btFragment = XGMainGameClassification1Fragment.newInstance(1, game_genre_id, false));
        } else {
            changeTabFragment(btFragment = XGMainGameClassification2Fragment.newInstance(1, game_genre_id, false));
        }
    }

    String title = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments every field keeps its initializer: style 1, game_type 1, page_index 0
        // and an empty title.
        if (getArguments() != null) {
            page_index = getArguments().getInt("page_index", 0);

            game_genre_id = getArguments().getInt("game_genre_id", 0);
            is_show_back = getArguments().getBoolean("is_show_back", false);
            game_type = getArguments().getInt("game_type", 1);
            // tab_id falls back to 0 when the key is absent.
            tab_id = getArguments().getInt("tab_id");
            style = getArguments().getInt("style",1);

            title = getArguments().getString("title", "");
        }
        super.initView(savedInstanceState);
        // bindViews needs page_index, is_show_back and title, and initFragment needs style and
        // game_genre_id, so both run only after the arguments are read.
        bindViews();
        initFragment();
        showSuccess();
    }

    public static XGNewMainGameFragment newInstance(int page_index,String title) {
        XGNewMainGameFragment fragment = new XGNewMainGameFragment();
        Bundle args = new Bundle();
        args.putInt("page_index", page_index);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    public static XGNewMainGameFragment newInstance(int page_index,String title,int style) {
        XGNewMainGameFragment fragment = new XGNewMainGameFragment();
        Bundle args = new Bundle();
        args.putInt("page_index", page_index);
        args.putInt("style", style);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    public static XGNewMainGameFragment newInstance(int page_index,int game_genre_id,String title) {
        XGNewMainGameFragment fragment = new XGNewMainGameFragment();
        Bundle args = new Bundle();
        args.putInt("page_index", page_index);
        args.putInt("game_genre_id", game_genre_id);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates with is_show_back false, so with page_index unset the back arrow is hidden.
     */
    public static XGNewMainGameFragment newInstance(int game_type, int game_genre_id) {
        return newInstance(game_type, game_genre_id, false);
    }

    /**
     * Stores no title, so the title bar text comes out empty.
     */
    public static XGNewMainGameFragment newInstance(int game_type, int game_genre_id, boolean is_show_back) {
        XGNewMainGameFragment fragment = new XGNewMainGameFragment();
        Bundle args = new Bundle();
        args.putInt("game_type", game_type);
        args.putInt("game_genre_id", game_genre_id);
        args.putBoolean("is_show_back", is_show_back);
        fragment.setArguments(args);
        return fragment;
    }

    ContentFragment btFragment;

    /**
     * Re-shows the child made in initFragment; while that child is already visible, the call
     * returns at once.
     */
    public void selectPageByGenreId() {
        changeTabFragment(btFragment);

    }

    /**
     * Ignores tid and does the same as selectPageByGenreId.
     */
    public void selectPageItem(int tid) {
        changeTabFragment(btFragment);

    }
}
