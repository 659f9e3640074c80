/*
 * Hosts three game lists that share one genre id, one per game type, and lets the user switch
 * between them from a drop-down popup opened by tapping the title. The factory methods pack
 * arguments into a Bundle. initView reads them, binds the header views, builds the three list
 * fragments and shows the one matching gameType. All switching goes through switchFragment, which
 * tracks the visible list in currentFragment. The popup views are only created on the first title
 * tap, so updateTabStyle and the popup handlers rely on showPopupMenu having run first.
 */
package com.quavizo.app.core.view.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.mvvm.base.TabFragment;
import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.view.game.GameListFragment;
import com.quavizo.app.core.view.game.GameRankFragment;
import com.quavizo.app.core.view.game.GameSearchFragment;
import config.FeatureFlags;

public class GameLibraryFragment extends BaseFragment {

    private RelativeLayout rootLayout;
    private ImageView ivEntryH5;
    private ImageView ivEntryPromo;
    private ImageView ivEntryKefu;
    private TextView tvTitle;

    /** 三个子Tab Fragment */
    TabFragment btFragment;

    TabFragment discountFragment;

    TabFragment h5Fragment;

    /**
     * The list now visible in R.id.fragment_container; null until the first switchFragment call.
     */
    private TabFragment currentFragment;

    /** 当前页面索引 */
    private int pageIndex;

    /** gameType 1:BT 2:折扣 3:H5 */
    private int gameType = 1;

    /**
     * genreId is passed unchanged to all three lists; tabId is read from the arguments and
     * defaults to 0 when the key is absent.
     */
    private int genreId, tabId;

    /**
     * Each list is added to the container only on its first use; after that, switching just hides
     * and shows, so every list keeps its loaded state. targetFragment must not be null.
     */
    private void switchFragment(TabFragment targetFragment) {
        // Selecting the list already shown does nothing, so no empty transaction is started.
        if (currentFragment == targetFragment) {
            return;
        }

        // The transaction goes through the host activity's support fragment manager, not a child
        // manager of this fragment.
        FragmentTransaction transaction = _mActivity.getSupportFragmentManager().beginTransaction();

        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment_container, targetFragment).commitAllowingStateLoss();
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(targetFragment).commitAllowingStateLoss();
        }

        currentFragment = targetFragment;
    }

    /** 弹窗 */
    private PopupWindow popupWindow;
    private View popupView;
    private LinearLayout llPopupBt;
    private TextView tvPopupBt;
    private ImageView ivPopupBtCheck;

    private LinearLayout llPopupDiscount;
    private TextView tvPopupDiscount;
    private ImageView ivPopupDiscountCheck;

    private LinearLayout llPopupH5;
    private TextView tvPopupH5;
    private ImageView ivPopupH5Check;

    private void onPopupDismissClick(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Highlights the popup row, renames the title, closes the popup, then swaps the list. The
     * three row handlers differ only in index, title and target.
     */
    private void onPopupBtClick(View v) {
        updateTabStyle(0);
        tvTitle.setText("BT游戏");
        popupWindow.dismiss();
        switchFragment(btFragment);
    }

    private void onPopupDiscountClick(View v) {
        updateTabStyle(1);
        tvTitle.setText("折扣游戏");
        popupWindow.dismiss();
        switchFragment(discountFragment);
    }

    private void onPopupH5Click(View v) {
        updateTabStyle(2);
        tvTitle.setText("H5游戏");
        popupWindow.dismiss();
        switchFragment(h5Fragment);
    }

    /**
     * Stores only "page_index". initView then falls back to gameType 1, so the BT list is shown
     * first.
     */
    public static GameLibraryFragment newInstanceByPageIndex(int pageIndex) {
        GameLibraryFragment fragment = new GameLibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_index", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }


    public static GameLibraryFragment newInstanceByGenre(int gameType, int genreId) {
        return newInstanceWithOptions(gameType, genreId, false);
    }

    /**
     * Example: newInstanceWithOptions(2, 15, true) makes initView set gameType 2 and genreId 15,
     * so all three lists get genre 15 and the discount list opens with the title "折扣游戏".
     */
    public static GameLibraryFragment newInstanceWithOptions(int gameType, int genreId, boolean isShowBack) {
        GameLibraryFragment fragment = new GameLibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("game_type", gameType);
        bundle.putInt("game_genre_id", genreId);
        bundle.putBoolean("is_show_back", isShowBack);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_library;
    }

    @Override
    protected String getUmengPageName() {
        return "游戏库";
    }

    @Override
    public int getContentResId() {
        return R.id.layout_content_view;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Arguments are read before super.initView and before the views are bound. bindViews must run
     * before initFragment, because selectPageItem writes to tvTitle.
     */
    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("page_index", 0);
            genreId = getArguments().getInt("game_genre_id", 0);
            gameType = getArguments().getInt("game_type", 1);
            tabId = getArguments().getInt("tab_id");
        }
        super.initView(state);

        bindViews();
        initFragment();

        showSuccess();
    }

    private void bindViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        ivEntryH5 = (ImageView) findViewById(R.id.iv_entry_h5_base);
        ivEntryPromo = (ImageView) findViewById(R.id.iv_entry_promo);
        ivEntryKefu = (ImageView) findViewById(R.id.iv_entry_kefu);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTitle.setOnClickListener(v -> showPopupMenu());

        // If FeatureFlags.skipLoginCheck is set, the search page opens directly. Otherwise it
        // opens only when checkLogin returns true.
        ivEntryPromo.setOnClickListener(v -> {
            if (FeatureFlags.skipLoginCheck) {
                startFragment(new GameSearchFragment());
                return;
            }
            if (checkLogin()) {
                startFragment(new GameSearchFragment());
            }
        });

        ivEntryKefu.setOnClickListener(v -> {
            goKefuCenter();
        });

        ivEntryH5.setOnClickListener(v -> {
            startFragment(new GameRankFragment());
        });

    }

    /**
     * All three lists share the same genreId. The list matching gameType is shown first.
     */
    private void initFragment() {
        // The first argument is the list's game type, using the same 1/2/3 codes as gameType.
        btFragment = GameListFragment.newInstance(1, genreId);
        discountFragment = GameListFragment.newInstance(2, genreId);
        h5Fragment = GameListFragment.newInstance(3, genreId);
        selectPageItem(gameType);
    }

    /**
     * All three rows are reset to normal grey text with the check mark hidden, then only the
     * chosen row is set to bold blue with its mark shown. Valid positions are 0 to 2 (BT,
     * discount, H5). Any other value leaves every row reset.
     */
    private void updateTabStyle(int position) {
        tvPopupBt.setTextColor(Color.parseColor("#232323"));
        tvPopupBt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivPopupBtCheck.setVisibility(View.GONE);

        tvPopupDiscount.setTextColor(Color.parseColor("#232323"));
        tvPopupDiscount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivPopupDiscountCheck.setVisibility(View.GONE);

        tvPopupH5.setTextColor(Color.parseColor("#232323"));
        tvPopupH5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivPopupH5Check.setVisibility(View.GONE);

        switch (position) {
            case 0:
                tvPopupBt.setTextColor(Color.parseColor("#5571FE"));
                tvPopupBt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivPopupBtCheck.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvPopupDiscount.setTextColor(Color.parseColor("#5571FE"));
                tvPopupDiscount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivPopupDiscountCheck.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvPopupH5.setTextColor(Color.parseColor("#5571FE"));
                tvPopupH5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ivPopupH5Check.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The popup and its row views are inflated once and reused on later taps, so each row's last
     * highlight stays until it is changed. The popup fills the parent, is focusable, and drops
     * down anchored below rootLayout.
     */
    private void showPopupMenu() {
        if (popupView == null) {
            popupView = LayoutInflater.from(_mActivity).inflate(R.layout.ppw_game_type_selector, null, false);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            llPopupBt = popupView.findViewById(R.id.ll_popup_bt);
            tvPopupBt = popupView.findViewById(R.id.tv_popup_bt);
            ivPopupBtCheck = popupView.findViewById(R.id.iv_popup_bt_check);

            llPopupDiscount = popupView.findViewById(R.id.ll_popup_discount);
            tvPopupDiscount = popupView.findViewById(R.id.tv_popup_discount);
            ivPopupDiscountCheck = popupView.findViewById(R.id.iv_popup_discount_check);

            llPopupH5 = popupView.findViewById(R.id.ll_popup_h5);
            tvPopupH5 = popupView.findViewById(R.id.tv_popup_h5);
            ivPopupH5Check = popupView.findViewById(R.id.iv_popup_h5_check);

            // Tapping the area outside the rows closes the popup without changing the list.
            popupView.findViewById(R.id.ll_popup_dismiss).setOnClickListener(this::onPopupDismissClick);

            llPopupBt.setOnClickListener(this::onPopupBtClick);
            llPopupDiscount.setOnClickListener(this::onPopupDiscountClick);
            llPopupH5.setOnClickListener(this::onPopupH5Click);
        }

        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(rootLayout);
    }

    /* ------------------ 选中选项 ------------------ */

    public void selectPageByGenreId() {
        // Always shows the BT list and leaves the title and popup highlight as they are.
        switchFragment(btFragment);
    }

    /**
     * Takes the same 1/2/3 codes as gameType: 1 is BT, 2 is discount, 3 is H5. Unlike the popup
     * handlers, it sets the title and list but does not call updateTabStyle.
     */
    public void selectPageItem(int pageIndex) {
        switch (pageIndex) {
            case 1:
                switchFragment(btFragment);
                tvTitle.setText("BT游戏");
                break;
            case 2:
                switchFragment(discountFragment);
                tvTitle.setText("折扣游戏");
                break;
            case 3:
                tvTitle.setText("H5游戏");
                switchFragment(h5Fragment);
                break;
            // Any other code shows the BT list and leaves the title unchanged.
            default:
                switchFragment(btFragment);
                switchFragment(btFragment);
                break;
        }
    }

}
