/*
 * Hosts three child game lists (recent, favorites and all) and switches between them with tab
 * buttons. bindView creates the children and wires each tab's click to switchFragment, then to
 * updateTabStyle with that tab's style index. The first tab is chosen by simulating a click, so
 * start-up runs the same path as a user tap. switchFragment adds each child once and afterwards
 * only hides or shows it, so every child keeps its views while another tab is shown. initView must
 * read the "tab" argument before bindView runs.
 */
package app.reserve;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.mvvm.base.LazyFragment;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import constants.StateEventKeys;
import viewmodel.GameViewModel;

public class MyGamesFragment extends BaseFragment<GameViewModel> {
    /**
     * tabIndex 0 opens recent, 1 opens favorites and 2 opens all; any other value falls back to
     * recent.
     */
    public static MyGamesFragment newInstance(int tabIndex) {
        MyGamesFragment fragment = new MyGamesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each child is created once in bindView and the same instance is reused on every switch.
     */
    LazyFragment allGamesFragment;
    LazyFragment favoriteFragment;
    LazyFragment recentFragment;
    /**
     * The child currently shown; it is null until the first switch.
     */
    private LazyFragment currentFragment;

    private TextView allGamesTab, favoriteTab, recentTab, hintText;
    private int tabIndex;

    private void bindView() {
        allGamesTab = (TextView) findViewById(R.id.tv_all);
        favoriteTab = (TextView) findViewById(R.id.tv_favorite);
        recentTab = (TextView) findViewById(R.id.tv_recent);
        hintText = (TextView) findViewById(R.id.hint_text);

        allGamesFragment = new AllGamesFragment();
        favoriteFragment = new FavoriteGamesFragment();
        recentFragment = new RecentGamesFragment();

        recentTab.setOnClickListener(v -> {
            switchFragment(recentFragment);
            updateTabStyle(0);
        });

        favoriteTab.setOnClickListener(v -> {
            switchFragment(favoriteFragment);
            updateTabStyle(1);
        });

        allGamesTab.setOnClickListener(v -> {
            switchFragment(allGamesFragment);
            updateTabStyle(2);
        });

        // Example: with tabIndex 1, favoriteTab.performClick runs switchFragment(favoriteFragment)
        // and then updateTabStyle(1).
        if (tabIndex == 0) {
            recentTab.performClick();
        } else if (tabIndex == 1) {
            favoriteTab.performClick();
        } else if (tabIndex == 2) {
            allGamesTab.performClick();
        } else {
            recentTab.performClick();
        }
    }

    private void switchFragment(LazyFragment target) {
        // Tapping the active tab again returns early, which avoids an empty transaction.
        if (currentFragment == target) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // A child is added to fl_content on its first selection and only shown afterwards. The
        // previous child is hidden rather than removed, so its loaded content survives.
        if (!target.isAdded()) {
            if (currentFragment != null) ft.hide(currentFragment);
            // commitAllowingStateLoss lets the switch run even after the state has been saved, at
            // the cost that this change may not be restored.
            ft.add(R.id.fl_content, target).commitAllowingStateLoss();
        } else {
            if (currentFragment != null) ft.hide(currentFragment);
            ft.show(target).commitAllowingStateLoss();
        }
        // Updated right away even though the commit runs asynchronously, so a quick second tap
        // compares against the new target.
        currentFragment = target;
    }

    /**
     * Indexes match the click handlers (0 recent, 1 favorites, 2 all). Each case restyles all
     * three tabs so no old highlight is left behind, and any other index changes nothing.
     */
    private void updateTabStyle(int index) {
        switch (index) {
            case 0:
                recentTab.setTextColor(Color.parseColor("#4E76FF"));
                recentTab.setBackgroundResource(R.drawable.bg_fill_ffff_blue_5050);
                recentTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
                favoriteTab.setTextColor(Color.parseColor("#666666"));
                favoriteTab.setBackgroundResource(R.drawable.bg_fill_ffff_stroke_e5e5e5);
                favoriteTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                allGamesTab.setTextColor(Color.parseColor("#666666"));
                allGamesTab.setBackgroundResource(R.drawable.bg_fill_ffff_stroke_e5e5e5);
                allGamesTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                // Recent shows a grey caption on a transparent background.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText("— 近期30日内登陆过的游戏 —");
                hintText.setTextColor(Color.parseColor("#ADADAD"));
                hintText.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case 1:
                recentTab.setTextColor(Color.parseColor("#666666"));
                recentTab.setBackgroundResource(R.drawable.bg_fill_ffff_stroke_e5e5e5);
                recentTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                favoriteTab.setTextColor(Color.parseColor("#4E76FF"));
                favoriteTab.setBackgroundResource(R.drawable.bg_fill_ffff_blue_5050);
                favoriteTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
                allGamesTab.setTextColor(Color.parseColor("#666666"));
                allGamesTab.setBackgroundResource(R.drawable.bg_fill_ffff_stroke_e5e5e5);
                allGamesTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                // Favorites reuses the same hint view with dark text on a drawable background.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText("长按可取消收藏");
                hintText.setTextColor(Color.parseColor("#232323"));
                hintText.setBackgroundResource(R.drawable.ic_game_tips_bg);
                break;
            case 2:
                recentTab.setTextColor(Color.parseColor("#666666"));
                recentTab.setBackgroundResource(R.drawable.bg_fill_ffff_stroke_e5e5e5);
                recentTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                favoriteTab.setTextColor(Color.parseColor("#666666"));
                favoriteTab.setBackgroundResource(R.drawable.bg_fill_ffff_stroke_e5e5e5);
                favoriteTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                allGamesTab.setTextColor(Color.parseColor("#4E76FF"));
                allGamesTab.setBackgroundResource(R.drawable.bg_fill_ffff_blue_5050);
                allGamesTab.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
                // The all-games tab hides the hint entirely.
                hintText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MY_GAME;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_games;
    }

    @Override
    protected String getUmengPageName() {
        return "我的游戏";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing arguments leave tabIndex at 0, which opens the recent tab.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("tab");
        }
        super.initView(savedInstanceState);
        // Shown as loaded at once because this container makes no request of its own; the children
        // load their own data.
        showSuccess();
        initActionBackBarAndTitle("我的游戏");
        bindView();
    }
}
