/*
 * Builds a game-library screen whose title bar offers back, search, download and message actions
 * and whose body is a single Classification3 child fragment shown in fl_content. initView copies
 * the arguments into fields, then bindViews wires the bar from page_index, is_show_back and title,
 * and initFragment creates the child and stores it in btFragment. changeTabFragment performs the
 * switch by hiding the current child held in mContent and adding or re-showing the target in one
 * transaction. Argument keys that a newInstance overload leaves out take the defaults given in
 * initView.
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

public class XGNewMainGameFragment1 extends BaseFragment {

    /**
     * Child now visible in fl_content; it starts out null.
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

    private int style = 1;
    private int game_type = 1;

    @Override
    protected String getUmengPageName() {
        return "游戏库";
    }

    private void bindViews() {

        // The whole title bar opens the game search page.
        findViewById(R.id.layout_title).setOnClickListener(view -> {
            startFragment(new XGGameSearchFragment());
        });

        // A page_index of 0 hides the back arrow unless is_show_back is set. The overloads taking
        // game_type leave page_index unset, so the arrow follows is_show_back for them.
        findViewById(R.id.iv_title_tab_back).setVisibility(page_index==0 && !is_show_back?View.GONE:View.VISIBLE);
        findViewById(R.id.iv_title_tab_back).setOnClickListener(view -> {
            pop();
        });

        ((TextView)findViewById(R.id.tv_title_tab)).setText(title);

        mIvMainHomePageSearch = (ImageView) findViewById(R.id.iv_main_home_page_type5_search);
        mIvMainHomePageDownload = (ImageView) findViewById(R.id.iv_main_home_page_type5_download);
        mIvMainHomePageMesssage = (ImageView) findViewById(R.id.iv_main_home_page_type5_message);

        mIvMainHomePageDownload.setOnClickListener(v -> {
            // Login is checked only when the feature flag is off, since || stops at a true flag.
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
        // Returns early when the target is already shown, including the case where both are still
        // null.
        if (this.mContent == wantShowFragment) {
            return;
        }
        // commitAllowingStateLoss below lets the transaction run even after state was saved; such
        // a change may be dropped if that state is later restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Adding only the first time keeps one instance per fragment; later calls just show it
        // again.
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

        // Updated after the commit so the next switch hides this child.
        this.mContent = wantShowFragment;
    }

    private void initFragment() {
        // Always Classification3, whatever style holds; game_genre_id comes from the arguments.
        changeTabFragment(btFragment = XGMainGameClassification3Fragment.newInstance(1, game_genre_id, false));
    }

    String title = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no arguments, fields keep their initializers: style 1, game_type 1, page_index 0
        // and an empty title.
        if (getArguments() != null) {
            page_index = getArguments().getInt("page_index", 0);
            is_show_back = getArguments().getBoolean("is_show_back", false);

            game_genre_id = getArguments().getInt("game_genre_id", 0);
            game_type = getArguments().getInt("game_type", 1);
            tab_id = getArguments().getInt("tab_id");
            style = getArguments().getInt("style",1);

            title = getArguments().getString("title", "");
        }
        super.initView(savedInstanceState);
        // bindViews and initFragment both rely on fields set from the arguments above, so they
        // must come after that step.
        bindViews();
        initFragment();
        showSuccess();
    }

    public static XGNewMainGameFragment1 newInstance(int page_index, String title) {
        XGNewMainGameFragment1 fragment = new XGNewMainGameFragment1();
        Bundle args = new Bundle();
        args.putInt("page_index", page_index);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    public static XGNewMainGameFragment1 newInstance(int page_index, String title, int style) {
        XGNewMainGameFragment1 fragment = new XGNewMainGameFragment1();
        Bundle args = new Bundle();
        args.putInt("page_index", page_index);
        args.putInt("style", style);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    public static XGNewMainGameFragment1 newInstance(int page_index, int game_genre_id, String title) {
        XGNewMainGameFragment1 fragment = new XGNewMainGameFragment1();
        Bundle args = new Bundle();
        args.putInt("page_index", page_index);
        args.putInt("game_genre_id", game_genre_id);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as passing is_show_back false, which with page_index left at 0 hides the back arrow.
     */
    public static XGNewMainGameFragment1 newInstance(int game_type, int game_genre_id) {
        return newInstance(game_type, game_genre_id, false);
    }

    /**
     * No title key is stored, so the title bar shows an empty string.
     */
    public static XGNewMainGameFragment1 newInstance(int game_type, int game_genre_id, boolean is_show_back) {
        XGNewMainGameFragment1 fragment = new XGNewMainGameFragment1();
        Bundle args = new Bundle();
        args.putInt("game_type", game_type);
        args.putInt("game_genre_id", game_genre_id);
        args.putBoolean("is_show_back", is_show_back);
        fragment.setArguments(args);
        return fragment;
    }

    ContentFragment btFragment;

    /**
     * Re-shows btFragment; when it is already the visible child, this returns without a
     * transaction.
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
