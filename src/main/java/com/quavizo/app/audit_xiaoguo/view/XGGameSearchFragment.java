/*
 * Game search screen that shows hot games, hot-word chips and an optional ad image until the user
 * types, then shows paged results in a pull-to-refresh list. Text edits are debounced and tagged
 * with a sequence number, so that replies from older queries are ignored. The shared field page is
 * both the next page to request and a stop marker set to -1 when no more pages exist. initView
 * must run bindViews before initData, because initList inside bindViews creates the adapter that
 * setHotSearch fills.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.OYGameSearchDataVo;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.holder.OYGameSearchComplexItemHolder;
import com.quavizo.app.audit_xiaoguo.view.holder.OYGameSearchSimpleItemHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYSearchViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.game.search.GameSimpleInfoVo;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;
import com.quavizo.app.core.view.game.GameListFragment2;
import com.quavizo.app.utils.ClickUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;
import callback.SoftKeyBoardListener;

import me.yokeyword.fragmentation.ISupportFragment;

import app.util.DensityUtils;
import app.util.ToastUtils;

import app.util.FragmentUtils;

import compat.ColorUtils;

import config.FeatureFlags;

import image.ImageLoader2;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * @describe 游戏搜索页面
 */

public class XGGameSearchFragment extends BaseFragment<OYSearchViewModel> {

    //过程 1:默认状态（不可以删除） 2:可以删除
    private final int SEARCH_HISTORY_STATE_NORMAL = 1;
    /**
     * Chips use 16dp side padding in the normal state and 8dp in the delete state;
     * SEARCH_HISTORY_STATE holds the current one.
     */
    private final int SEARCH_HISTORY_STATE_DELETE = 2;

    private int SEARCH_HISTORY_STATE = SEARCH_HISTORY_STATE_NORMAL;


    /**
     * mLlSearchLayout is the idle layout (hot words, hot games, ad), and mFlSearchContainer holds
     * the results; setLayoutSearching keeps exactly one of them visible.
     */
    private LinearLayout mLlSearchLayout;
    private LinearLayout mLlSearchEmpty;
    private LinearLayout mLlHotSearch;

    private FrameLayout mFlSearchContainer;


    private RecyclerView mRecyclerView;
    private MultiTypeAdapter mAdapter;


    private FlexboxLayout mFlexBoxLayout;
    private LinearLayout mLlSearchHistory;
    private ImageView mIvClearSearch;

    private AppCompatEditText mEtSearch;
    private TextView mBtnSearch;
    private ImageView mIvAd;
    private FrameLayout mLlContentLayout;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * When the keyboard appears the box gets focus and a cursor. When it hides, the box loses
     * focusability, so a tap on it needs the click listener to bring the keyboard back.
     */
    private void setEditText() {
        softKeyBoardListener = new SoftKeyBoardListener(_mActivity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

                setEditFocus();

            }

            @Override
            public void keyBoardHide(int height) {
                setEditUnFocus();
            }
        });


        mEtSearch.setOnClickListener((v) -> {
            FragmentUtils.showSoftInput(_mActivity, mEtSearch);
        });
    }

    private void setEditFocus() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.setCursorVisible(true);
        //获取焦点
        mEtSearch.requestFocus();
    }

    private void setEditUnFocus() {
        mEtSearch.setFocusable(false);
        mEtSearch.setFocusableInTouchMode(false);
        mEtSearch.setCursorVisible(false);
        //清除焦点
        mEtSearch.clearFocus();
    }


    private Handler mHandler = new Handler();

    /**
     * mEditHint is the keyword searched when the box is empty and the search button is pressed;
     * mEditHintShow is only the visible hint text.
     */
    private String mEditHint = "";
    private String mEditHintShow = "";
    private long delayMillis = 500L;
    /**
     * Every path that starts a search goes through this runnable, so a new query always begins at
     * page 1.
     */
    Runnable searchRunnable = () -> {
        page = 1;
        getSearchGameList();
    };

    private void bindViews() {
        findViewById(R.id.btn_back).setOnClickListener((v) -> pop());

        mEtSearch = findViewById(R.id.et_search);
        mIvClearSearch = findViewById(R.id.iv_clear_search);
        mBtnSearch = findViewById(R.id.btn_search);

        mLlContentLayout = findViewById(R.id.ll_content_layout);

        mLlSearchLayout = findViewById(R.id.ll_search_layout);
        mLlSearchEmpty = findViewById(R.id.ll_search_empty);
        mLlHotSearch = findViewById(R.id.ll_hot_search);
        mRecyclerView = findViewById(R.id.recycler_view);

        mIvAd = findViewById(R.id.iv_ad);

        mLlSearchHistory = findViewById(R.id.ll_search_history);
        mFlexBoxLayout = findViewById(R.id.flex_box_layout);


        mFlSearchContainer = findViewById(R.id.fl_search_container);
        mXRecyclerView = findViewById(R.id.xrecyclerview);

        // Start in the idle layout, with results hidden until a search succeeds.
        mLlSearchLayout.setVisibility(View.VISIBLE);
        mFlSearchContainer.setVisibility(View.GONE);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit cancels the pending debounced search. Bumping mSearchSeq makes the
                // callback of any request already in flight drop its reply.
                mHandler.removeCallbacks(searchRunnable);
                mSearchSeq++;

                String keyword = mEtSearch.getText().toString().trim();
                // Emptied box: go back to the idle layout and hide the empty-result view.
                if (TextUtils.isEmpty(keyword)) {
                    mIvClearSearch.setVisibility(View.GONE);
                    mLlSearchEmpty.setVisibility(View.GONE);
                    setLayoutSearching(false);
                } else if (AppConfig.mode == 1 && ("刷充".equals(keyword) || "破解".equals(keyword) || "修改器".equals(keyword) || "加速".equals(keyword) || "加速器".equals(keyword) || "GM".equals(keyword) || "gm".equals(keyword))) {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                    mXRecyclerView.setVisibility(View.GONE);
                    searchComplete(false);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                    // Debounce: the request fires only once the text has stayed unchanged for 500
                    // ms; each keystroke restarts the wait.
                    mHandler.postDelayed(searchRunnable, delayMillis);
                }
            }
        });


        mIvClearSearch.setOnClickListener((v) -> {
            // Clearing the text runs the watcher's empty branch, so the idle layout comes back as
            // well.
            mEtSearch.getText().clear();
            FragmentUtils.showSoftInput(_mActivity, mEtSearch);
        });

        // initList must run here, before initData, so that mAdapter and mXAdapter exist when the
        // first reply arrives.
        initList();

        mBtnSearch.setOnClickListener((v) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // With an empty box this searches the server-given hint keyword. searchComplete then
            // reads page, which searchGameContainsEditHint has already set to 1, so the list
            // scrolls to the top and the keyboard is hidden.
            searchGameContainsEditHint(true);
            searchComplete();

        });

        //延时弹出键盘
        mEtSearch.postDelayed(() -> FragmentUtils.showSoftInput(_mActivity, mEtSearch), 200);

        mXRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any change in scroll state hides the keyboard so that it does not cover the
                // results.
                hideSoftInput();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    private void setLayoutSearching(boolean isSearching) {
        if (isSearching) {
            mLlSearchLayout.setVisibility(View.GONE);
            mFlSearchContainer.setVisibility(View.VISIBLE);
        } else {
            mLlSearchLayout.setVisibility(View.VISIBLE);
            mFlSearchContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_oy_game_search_layout;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("");
        bindViews();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Blank-area tap handling is turned off while this page is visible and turned back on in
        // onInVisible and onDestroyView.
        setClickBlankAreaHideKeyboard(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a debounced search still waiting, so it cannot run after the views are gone.
        mHandler.removeCallbacks(searchRunnable);
        setClickBlankAreaHideKeyboard(true);
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        setClickBlankAreaHideKeyboard(true);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        setClickBlankAreaHideKeyboard(false);
    }

    @Override
    public void start(ISupportFragment toFragment) {
        // The keyboard is hidden before another fragment is pushed on top.
        hideSoftInput();
        super.start(toFragment);
    }

    private void initData() {
        if (mViewModel != null) {
            mViewModel.getGameSearchData(new HttpCallback<OYGameSearchDataVo>() {


                @Override
                public void onSuccess(OYGameSearchDataVo data) {
                    // The page is marked loaded before any checks, so even a null or failed reply
                    // leaves the loading state.
                    showSuccess();
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                mEditHint = data.getData().getS_best_title();
                                mEditHintShow = data.getData().getS_best_title_show();
                                // Falls back to a fixed prompt when the server gives no display
                                // hint.
                                mEtSearch.setHint(TextUtils.isEmpty(mEditHintShow) ? "请输入游戏名~" : mEditHintShow);

                                setHotSearch(data.getData().getGame_list());
                                if (data.getData().getPic_list() != null && data.getData().getPic_list().size() > 0) {
                                    // Only the first picture in pic_list is used as the ad.
                                    setSearchAd(data.getData().getPic_list().get(0));
                                }

                                initSearchHotData(data.getData().getSearch_hot_word());

                            }
                        } else {
                            // A non-OK reply only shows the server message; the hint, hot lists
                            // and ad stay at their layout defaults.
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }

                }
            });
        }
    }

    /**
     * 搜索游戏热词
     */
    private void initSearchHotData(List<OYGameSearchDataVo.SearchHotInfoVo> dataList) {
        // Old chips are removed first so that a repeated call does not duplicate them.
        mFlexBoxLayout.removeAllViews();
        if (dataList == null || dataList.isEmpty()) {
            mLlSearchHistory.setVisibility(View.GONE);
            return;
        }

        // With hot words hidden by config, the section keeps its current visibility but now has no
        // chips.
        if (AppConfig.hideHotWords) {
            return;
        }


        mLlSearchHistory.setVisibility(View.VISIBLE);


        for (int i = 0; i < dataList.size(); i++) {
            View hotItem = createSearchHotItem(dataList.get(i), i);
            mFlexBoxLayout.addView(hotItem);
        }

    }

    /**
     * Builds one pill-shaped chip: a 28dp-high horizontal box with 10dp right and 5dp vertical
     * margins. At density 3 that is 84 px high with a 30 px right margin.
     */
    private View createSearchHotItem(OYGameSearchDataVo.SearchHotInfoVo data, int pos) {
        LinearLayout llParent = new LinearLayout(_mActivity);
        FlexboxLayout.LayoutParams parentParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (28 * density));
        parentParams.rightMargin = (int) (10 * density);
        parentParams.topMargin = (int) (5 * density);
        parentParams.bottomMargin = (int) (5 * density);
        llParent.setLayoutParams(parentParams);
        llParent.setGravity(Gravity.CENTER_VERTICAL);
        llParent.setOrientation(LinearLayout.HORIZONTAL);

        GradientDrawable drawable = new GradientDrawable();
        // A 90dp radius is larger than half the 28dp height, so both ends are fully rounded.
        drawable.setCornerRadius(90 * density);
        drawable.setStroke((int) (1 * density), Color.parseColor("#DBDBDB"));
        llParent.setBackground(drawable);

        TextView textView = new TextView(_mActivity);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(14);
        LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(tvparams);
        textView.setText(data.getTitle());
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));

        if (!TextUtils.isEmpty(data.getIcon())) {

            // The icon loads asynchronously and is set as the right compound drawable once ready;
            // until then the chip shows text only.
            ImageLoader2.with(_mActivity)
                    .asBitmap()
                    .load(data.getIcon())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (bitmap != null) {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, bitmapDrawable, null);
                            }
                        }
                    });

            // Chips with an icon use asymmetric padding, 9dp left and 6dp right, because the icon
            // adds its own space on the right.
            llParent.setPadding((int) (9 * density), 0, (int) (6 * density), 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (SEARCH_HISTORY_STATE == SEARCH_HISTORY_STATE_NORMAL) {
                llParent.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            } else if (SEARCH_HISTORY_STATE == SEARCH_HISTORY_STATE_DELETE) {
                llParent.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
            }
        }

        textView.setOnClickListener((v) -> {
            // A chip carrying a genre id opens that genre's game list instead of searching.
            if (!TextUtils.isEmpty(data.getGame_genre_id())) {
                startFragment(GameListFragment2.newInstance("genre", data.getTitle(), String.valueOf(data.getGame_genre_id())));
            } else {
                // Setting the text first fires the watcher, which bumps mSearchSeq and queues a
                // delayed search; searchGameContainsEditHint then replaces that with an immediate
                // one.
                mEtSearch.setText(data.getTitle());
                // The caret goes to the end of the trimmed title.
                mEtSearch.setSelection(mEtSearch.getText().toString().trim().length());
                searchGameContainsEditHint(false);
            }
        });

        llParent.addView(textView);
        return llParent;
    }


    private void setHotSearch(List<GameInfoVo> list) {
        if (list != null && !list.isEmpty()) {
            // A non-empty list replaces the hot-games data; an empty or null list hides the whole
            // section instead.
            mAdapter.clear();
            mAdapter.addAllData(list);
        } else {
            mLlHotSearch.setVisibility(View.GONE);
        }
    }


    /**
     * 设置广告图
     */
    private void setSearchAd(OYGameSearchDataVo.SearchJumpInfoVo vo) {
        // With no ad info the image stays hidden and gets no click handler.
        if (vo != null) {
            mIvAd.setVisibility(View.VISIBLE);
            ImageLoader2.with(_mActivity)
                    .asBitmap()
                    .load(vo.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            if (bitmap != null) {
                                // The cast relies on the ad view's parent being a LinearLayout.
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvAd.getLayoutParams();
                                int adWidth = DensityUtils.getScreenWidth(_mActivity) - params.leftMargin - params.rightMargin;
                                // The height is scaled so the ad keeps its aspect ratio at the
                                // available width. The multiplication happens before the integer
                                // division to keep precision. For example, a screen 1080 wide with
                                // margins of 30 and 30 gives adWidth = 1020, and a 750×300 bitmap then
                                // gives adHeight = 300*1020/750 = 408.
                                int adHeight = bitmap.getHeight() * adWidth / bitmap.getWidth();
                                params.width = adWidth;
                                params.height = adHeight;
                                mIvAd.setLayoutParams(params);
                                mIvAd.setImageBitmap(bitmap);
                            }
                        }
                    });
            // Tapping the ad jumps using the page type and param sent with it.
            mIvAd.setOnClickListener((v) -> {
                appJumpAction(new AppJumpInfoBean(vo.getPageType(), vo.getParam()));
            });

        } else {
            mIvAd.setVisibility(View.GONE);
        }
    }


    /**
     * Sets up two lists: the hot-games list in the idle layout and the paged results list.
     */
    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        //阻止嵌套滑动
        mRecyclerView.setNestedScrollingEnabled(false);

        // The hot list has one item type, GameInfoVo; the tag gives holders a reference back to
        // this fragment.
        mAdapter = new MultiTypeAdapter.Builder<>()
                .register(GameInfoVo.class, new SearchItemHolder(_mActivity))
                .build().setTag(R.id.mTag1, this);
        mRecyclerView.setAdapter(mAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        mXRecyclerView.setLayoutManager(layoutManager);


        // Results can mix two item classes, and each class is bound by its own holder.
        mXAdapter = new MultiTypeAdapter.Builder<>()
                .register(GameInfoVo.class, new OYGameSearchComplexItemHolder(_mActivity))
                .register(GameSimpleInfoVo.class, new OYGameSearchSimpleItemHolder(_mActivity))
                .build().setTag(R.id.mTag1, this);
        mXRecyclerView.setAdapter(mXAdapter);

        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1, which also clears the -1 stop marker.
                page = 1;
                getSearchGameList();
            }

            @Override
            public void onLoadMore() {

                // page is -1 once the last page has arrived, so further load-more calls do
                // nothing.
                if (page < 0) {
                    return;
                }

                page = page + 1;
                getSearchGameList();
            }
        });
        mXRecyclerView.setRefreshTimeVisible(true);

    }

    private MultiTypeAdapter mXAdapter;
    private XRecyclerView mXRecyclerView;

    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * 每页显示数量
     */
    private int pageCount = 12;

    /**
     * Incremented on every text change; each request captures it, and a reply whose captured value
     * differs is ignored.
     */
    private int mSearchSeq = 0;

    /**
     * Binds one hot-game row: icon, name, subtitle and an optional colored tag, and opens the
     * game's jump target on tap.
     */
    private class SearchItemHolder extends AppJumpAdapter<GameInfoVo, SearchItemHolder.ViewHolder> {
        private float density;

        public SearchItemHolder(Context context) {
            super(context);
            density = DensityUtils.getDensity(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_oy_search;
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, GameInfoVo data) {
            // By feature flag, the icon comes either from a local resource looked up by game id or
            // from the remote URL.
            if (FeatureFlags.localGameIcon) {
                holder.mIvIcon.setImageResource(GameIconUtils.replaceGameIconNoTips(_mActivity, data.getGameid()));
            } else {
                ImageLoader2.display(_mActivity, data.getGameicon(), holder.mIvIcon);
            }

            holder.mTvTitle.setText(data.getGamename());
            holder.mTvGameName.setText(data.getTitle());

            // Visibility is reset on every bind because rows are recycled; without this, a row
            // hidden for a tagless game would stay hidden when reused.
            holder.mTvTag.setVisibility(View.VISIBLE);
            holder.mTvTag.setTextColor(ColorUtils.getColor(mContext, R.color.white));
            // recommend_type 1, 2 and 3 each pick a label and a background color with 4dp corners;
            // any other value hides the tag.
            if ("1".equals(data.getRecommend_type())) {
                holder.mTvTag.setText("荐");
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(density * 4);
                drawable.setColor(Color.parseColor("#FFBE00"));
                holder.mTvTag.setBackground(drawable);
            } else if ("2".equals(data.getRecommend_type())) {
                holder.mTvTag.setText("热");
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(density * 4);
                drawable.setColor(ColorUtils.getColor(mContext, R.color.sdk_color_ff8385));
                holder.mTvTag.setBackground(drawable);
            } else if ("3".equals(data.getRecommend_type())) {
                holder.mTvTag.setText("新");
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(density * 4);
                drawable.setColor(Color.parseColor("#FF2B3F"));
                holder.mTvTag.setBackground(drawable);
            } else {
                holder.mTvTag.setVisibility(View.GONE);
            }

            holder.mLlItem.setOnClickListener((v) -> {
                // The keyboard is hidden before jumping so it does not carry over to the next
                // page.
                FragmentUtils.hideSoftInput(_mActivity, mEtSearch);
                appJump(data.getPage_type(), data.getParam());
            });
        }

        /**
         * The field initializers call findViewById only after super(view) has returned, as Java
         * runs them after the superclass constructor, so the item view is already set.
         */
        public class ViewHolder extends CachedViewHolder {

            private LinearLayout mLlItem = findViewById(R.id.ll_item_layout);
            private TextView mTvTitle = findViewById(R.id.tv_name);
            private TextView mTvTag = findViewById(R.id.tv_tag);
            private TextView mTvGameName = findViewById(R.id.tv_tip);
            private ImageView mIvIcon = findViewById(R.id.iv_icon);

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Reads the current box text and refuses to search when it is blank; it is the entry point for
     * the debounced search, refresh and load-more.
     */
    private void getSearchGameList() {
        String keyword = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showDarkToast("请输入要搜索的游戏名称哦~");
            return;
        }

        if (page == 1) {
            // A new first-page query re-enables load-more, which an earlier query may have ended.
            mXRecyclerView.setNoMore(false);
        }
        getSearchGameList(keyword);
    }

    public void getSearchGameList(String keyword) {
        // A TreeMap sends the request parameters sorted by key.
        Map<String, String> map = new TreeMap<>();
        map.put("kw", keyword);
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        map.put("list_type", "search");
        map.put("more", "1");
        map.put("show_reserve", "yes");
        map.put("on_page", "search");
        // Captured now, so the reply can tell whether the user has edited the text since this
        // request was sent.
        final int seq = mSearchSeq;
        if (mViewModel != null) {
            mViewModel.getGameList1(map, new HttpCallback<GameListVo>() {


                @Override
                public void onAfter() {
                    super.onAfter();
                    if (mXRecyclerView != null) {
                        mXRecyclerView.refreshComplete();
                        mXRecyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onSuccess(GameListVo data) {
                    // A stale reply is dropped before it can overwrite the results of the newer
                    // query.
                    if (seq != mSearchSeq) {
                        return;
                    }
                    if (data != null) {
                        if (data.isStateOK()) {
                            mXRecyclerView.setVisibility(View.VISIBLE);
                            if (data.getData() != null && !data.getData().isEmpty()) {

                                // The first page replaces the list and switches to the results
                                // layout; later pages append.
                                if (page <= 1) {
                                    mXAdapter.clear();
                                    //搜索结果界面
                                    searchComplete(true);

                                    mXAdapter.setDatas(data.getData());
                                } else {
                                    mXAdapter.addAllData(data.getData());
                                }

                                // A short page ends paging. For example, 30 matches with pageCount
                                // 12 arrive as 12, 12 and 6; after the third page, page becomes -1
                                // and "no more" is shown.
                                if (data.getData().size() < pageCount) {
                                    page = -1;
                                    mXRecyclerView.setNoMore(true);
                                }
                                mXAdapter.notifyDataSetChanged();

                            } else {
                                // An empty first page means no matches: list hidden, toast shown
                                // and empty view displayed. An empty later page just ends paging.
                                if (page == 1) {
                                    mXRecyclerView.setVisibility(View.GONE);
                                    //搜索结果为空
                                    ToastUtils.showToast(_mActivity, "没有搜索到您想要的游戏");
                                    searchComplete(false);
                                } else {
                                    page = -1;
                                    mXRecyclerView.setNoMore(true);
                                    mXAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops the indicator that matches the current page and hides the keyboard; on page 1 it also
     * scrolls to the top.
     */
    private void searchComplete() {
        if (page == 1) {
            mXRecyclerView.refreshComplete();//下拉刷新完成
            mXRecyclerView.scrollToPosition(0);//滚动列表到顶部
        } else {
            mXRecyclerView.loadMoreComplete();//加载更多完成
        }
        FragmentUtils.hideSoftInput(_mActivity, mEtSearch);
    }


    /**
     * true shows the results layout; false shows the idle layout together with the empty-result
     * view.
     */
    private void searchComplete(boolean isSearch) {
        setLayoutSearching(isSearch);
        mLlSearchEmpty.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }


    /**
     * With isEmpty true and a blank box, the server hint is typed in and searched, or, if there is
     * no hint, a prompt is shown and nothing is searched. Otherwise the current text is searched.
     */
    private void searchGameContainsEditHint(boolean isEmpty) {
        if (isEmpty) {
            if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                if (!TextUtils.isEmpty(mEditHint)) {
                    mEtSearch.setText(mEditHint);
                    mEtSearch.setSelection(mEditHint.length());
                } else {
                    ToastUtils.showDarkToast("请输入要搜索的游戏名称哦~");
                    return;
                }
            }
        }

        // Any queued debounced search is replaced by an immediate one at page 1, so only one
        // request is started.
        mHandler.removeCallbacks(searchRunnable);
        page = 1;
        mHandler.post(searchRunnable);
    }

}
