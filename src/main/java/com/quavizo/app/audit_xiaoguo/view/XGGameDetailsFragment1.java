/*
 * Shows one game's detail page: reads a game id from the fragment arguments, asks OYMainViewModel
 * for that game's base info, and fills the header, price rows, label and genre text, a collapsible
 * description, the icon, a screenshot strip and a two-column list of related games. The fetched
 * XGGameInfoVo is kept in a field that the pay and favorite click handlers read later.
 * Pull-to-refresh reruns the same fetch and repaints everything. Favorite taps go to the view
 * model, and both the button and the cached info then follow the action the server reports.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.audit_xiaoguo.data.XGGameDataVo;
import com.quavizo.app.audit_xiaoguo.data.XGGameInfoVo;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.holder.OyDeteilPicHolder1;
import com.quavizo.app.audit_xiaoguo.view.holder.XGMoreLikeHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameFavoriteVo;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import callback.HttpCallback;

import lombok.extern.slf4j.Slf4j;

import image.ImageLoader2;
import app.util.DensityUtils;
import app.util.ToastUtils;
import config.FeatureFlags;
import app.util.Logger2;

/**
 * Screen state is split in two parts: view references bound once in bindView, and gameInfoVo,
 * which each successful fetch replaces. The views must be bound before setPage runs, and initView
 * binds them before issuing the first request.
 */
@Slf4j
public class XGGameDetailsFragment1 extends BaseFragment<OYMainViewModel> {

    /**
     * Id from the "gameid" argument set by newInstance. It stays 0 when the fragment has no
     * arguments, and it is reused for every refresh and favorite request.
     */
    protected int gameid;

    private TextView tv_game_client;
    private TextView tv_name;
    private TextView tv_game_genre;
    private TextView tv_pay;
    private TextView tv_content;
    private TextView tv_shuoming;
    private TextView tv_hot;
    private ShapeableImageView iv_icon;
    private TextView tv_price;
    private TextView tv_game_name;
    private TextView tv_fold;
    private RecyclerView recyclerView, recyclerView_banner;
    private LinearLayout layout_video;
    private LinearLayout layout_fldes;
    private TextView tv_kefu;
    private TextView mTvGameDetailFavorite;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    MultiTypeAdapter adapterLike, adapter;

    /**
     * Last successfully fetched info. It is null until the first successful response and is shared
     * with the pay and favorite click handlers.
     */
    XGGameInfoVo gameInfoVo;

    TextView tv_confirm;
    dialog.CustomDialog dialog;

    private TextView tv_hour_price;
    private TextView tv_ten_hour_price;
    private TextView tv_day_price;
    /**
     * Mirrors the favorite state last drawn on the button; it is written only when that button
     * exists.
     */
    boolean isGameFavorite = false;

    @Override
    public int getContentResId() {
        return 2131296936;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Stores the id in the arguments bundle, where initView reads it back.
     */
    public static XGGameDetailsFragment1 newInstance(int gameid) {
        XGGameDetailsFragment1 fragment = new XGGameDetailsFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.x_fragment_main_game_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The id is read before the base setup and the first request, so getGameInfoPartBase sends
        // the right id.
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
        }
        super.initView(savedInstanceState);
        showSuccess();
        mSwipeRefreshLayout = findViewById(2131298321);
        mSwipeRefreshLayout.setColorSchemeResources(2131099986,
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setOnRefreshListener(() -> getGameInfoPartBase());
        // Views are bound before the fetch because setPage writes into them when the response
        // arrives.
        bindView();
        getGameInfoPartBase();
    }

    private void bindView() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("全区全服");
        recyclerView_banner = findViewById(R.id.recycler_banner);
        recyclerView = findViewById(R.id.rv_more_game);
        layout_fldes = findViewById(R.id.layout_fldes);
        tv_kefu = findViewById(R.id.tv_kefu);
        mTvGameDetailFavorite = findViewById(R.id.mTvGameDetailFavorite);
        layout_video = findViewById(R.id.layout_video);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        tv_fold = findViewById(R.id.tv_fold);
        tv_shuoming = findViewById(R.id.tv_shuoming);
        tv_pay = findViewById(R.id.tv_pay);
        tv_game_genre = findViewById(R.id.tv_game_genre);
        iv_icon = findViewById(R.id.ic_icon);
        tv_game_client = findViewById(R.id.tv_game_client);
        tv_price = findViewById(R.id.tv_price);
        tv_hot = findViewById(R.id.tv_hot);
        tv_hour_price = findViewById(R.id.tv_hour_price);
        tv_ten_hour_price = findViewById(R.id.tv_ten_hour_price);
        tv_day_price = findViewById(R.id.tv_day_price);
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());

        // Opens the order screen with the currently cached info, but only after the audit login
        // check passes.
        tv_pay.setOnClickListener(v -> {
            if (checkAuditLogin()) {
                startFragment(BuyOrderFragment.newInstance(gameInfoVo));
            }
        });

        // The screenshot strip scrolls horizontally and takes plain String items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_banner.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter.Builder<>()
                .register(String.class, new OyDeteilPicHolder1(_mActivity))
                .build()
                .bind(R.id.layout_root, this);
        recyclerView_banner.setAdapter(adapter);

        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        adapterLike = new MultiTypeAdapter.Builder<>()
                .register(GameInfoVo.class, new XGMoreLikeHolder(_mActivity))
                .build()
                .bind(R.id.layout_root, this);
        recyclerView.setAdapter(adapterLike);
        // Tapping a related game opens XGGameDetailsFragment with that game's id; items of other
        // types are ignored.
        adapterLike.setOnItemClickListener((itemView, position, data) -> {
            if (data instanceof GameInfoVo) {
                startFragment(XGGameDetailsFragment.newInstance(((GameInfoVo) data).getGameid()));
            }
        });
        tv_kefu.setOnClickListener(v -> {
            start(new AopKefuCenterFragment()); });
        // Taps are ignored until the login check passes and a game has loaded. The request toggles
        // the favorite, and the button then follows whatever action the server reports back.
        mTvGameDetailFavorite.setOnClickListener(v -> {
            if (checkAuditLogin() && gameInfoVo != null) {
                setGameUnFavorite(gameid);
            }
        });

    }

    /**
     * Fetches base info for gameid. Without a view model nothing is requested, so a running
     * refresh spinner is not stopped here.
     */
    private void getGameInfoPartBase() {
        if (mViewModel != null) {
            mViewModel.getGameInfoPartBase1(gameid, new HttpCallback<XGGameDataVo>() {
                @Override
                public void onSuccess(XGGameDataVo data) {
                    // A successful status replaces the cached info and repaints the page. A failed
                    // status only shows the server message and leaves the previous content; a null
                    // response does nothing.
                    if (data != null) {
                        if (data.isStateOK()) {
                            XGGameInfoVo gameInfoVo = data.getData();
                            XGGameDetailsFragment1.this.gameInfoVo = gameInfoVo;
                            setPage(gameInfoVo);
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // This runs in onAfter rather than onSuccess, so clearing the spinner and
                    // showing content are not tied to a successful status.
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    showSuccess();
                }
            });
        }
    }


    /**
     * Asks the server to toggle the favorite for gameId, and the action in the response sets the
     * new state: "favorite" turns it on and "cancel" turns it off. Both the button and
     * gameInfoVo's flag are updated, so a later setPage draws the same state. Any other action
     * changes nothing.
     */
    private void setGameUnFavorite(final int gameId) {
        if (mViewModel != null) {
            mViewModel.setGameUnFavorite(gameId, new HttpCallback<GameFavoriteVo>() {
                @Override
                public void onSuccess(GameFavoriteVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if ("favorite".equals(data.getData().getAction())) {
                                setGameViewFavorite(true);
                                if (gameInfoVo != null) {
                                    gameInfoVo.setIs_favorite(true);
                                }
                                ToastUtils.showGreenToast(_mActivity, "已收藏");
                            }
                            if ("cancel".equals(data.getData().getAction())) {
                                setGameViewFavorite(false);
                                if (gameInfoVo != null) {
                                    gameInfoVo.setIs_favorite(false);
                                }
                                ToastUtils.showGreenToast(_mActivity, "取消收藏");
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }

                }
            });
        }
    }

    /**
     * Swaps the favorite button's top drawable and its label. The drawable keeps its intrinsic
     * bounds, so no size is given.
     */
    private void setGameViewFavorite(boolean isFavorite) {
        if (mTvGameDetailFavorite != null) {
            isGameFavorite = isFavorite;
            Drawable drawable = getResources().getDrawable(
                    isFavorite ? R.mipmap.ic_oy_game_collection_selected : R.mipmap.ic_oy_game_collection_unselect);
            mTvGameDetailFavorite.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvGameDetailFavorite.setText(isFavorite ? "已收藏" : "收藏");
        }
    }

    /**
     * Repaints every section from one info object. It runs on each successful fetch and overwrites
     * earlier text, images and lists.
     */
    private void setPage(XGGameInfoVo xgGameInfoVo) {
        tv_game_client.setText(xgGameInfoVo.getGamename() + " | 安卓 | 全区全服");
        // Hourly price with two decimals; for example, need_rmb 3.5 shows ¥3.50 per hour.
        tv_price.setText("¥" + String.format("%.2f", xgGameInfoVo.getNeed_rmb()) + "/时");
        tv_hot.setText(DateUtils.formatCount(gameInfoVo.getPlay_count()) + "热度");


        // 设置价格信息
        tv_hour_price.setText("1h " + String.format("%.2f", xgGameInfoVo.getNeed_rmb()) + "元");
        // The bundle rows are fixed multiples of the hourly rate, 5 for the ten-hour row and 10
        // for the day row, so 3.5 shows 17.50 and 35.00.
        tv_ten_hour_price.setText("10h " + String.format("%.2f", xgGameInfoVo.getNeed_rmb() * 5) + "元");
        tv_day_price.setText("包日 " + String.format("%.2f", xgGameInfoVo.getNeed_rmb() * 10) + "元");

        // Labels are joined with no separator, so ["A","B"] shows "AB". A null list keeps the
        // previous text.
        if (xgGameInfoVo.getLabels() != null) {
            StringBuffer sb = new StringBuffer();
            for (String str : xgGameInfoVo.getLabels()) {
                sb.append(str);
            }
            tv_shuoming.setText(sb);
        }
        setGameViewFavorite(xgGameInfoVo.getIs_favorite());
        tv_game_name.setText(xgGameInfoVo.getGamename());

        // Genre names are concatenated the same way, with no separator.
        String genres = "";
        for (GameInfoVo.GenreDataBane genre : xgGameInfoVo.getGenre_data()) {
            genres += genre.getName();
        }
        tv_name.setText(DateUtils.formatGameId(xgGameInfoVo.getGameid()));
        tv_game_genre.setText(genres);
        // 处理游戏介绍的折叠展开
        String description = xgGameInfoVo.getGame_description();
        // An empty description hides the whole description block.
        if (description.isEmpty() ) {
            layout_fldes.setVisibility(View.GONE);
        } else {
            layout_fldes.setVisibility(View.VISIBLE);

            tv_content.setText(Html.fromHtml(description));
            // Max lines is lifted first so the line count reflects the full text. Both branches
            // end at 4 lines, and only text longer than 4 lines shows the toggle.
            tv_content.setMaxLines(Integer.MAX_VALUE);
            if (tv_content.getLineCount() > 4) {
                tv_content.setMaxLines(4);  // 设置折叠时的行数
                tv_fold.setVisibility(View.VISIBLE); // 显示“展开”控件
            } else {
                tv_content.setMaxLines(4);
                tv_fold.setVisibility(View.GONE); // 隐藏“展开”控件
            }

            // The toggle uses the current max lines as its state. Exactly 4 means collapsed, so a
            // tap expands and relabels; any other value collapses back to 4.
            tv_fold.setOnClickListener(v -> {
                if (tv_content.getMaxLines() == 4) {
                    tv_content.setMaxLines(Integer.MAX_VALUE);  // 展开全部内容
                    tv_fold.setText("收起");  // 更改按钮文本
                } else {
                    tv_content.setMaxLines(4);  // 设置折叠时的行数
                    tv_fold.setText("展开");  // 更改按钮文本
                }
            });
        }

        // The feature flag picks a bundled icon looked up by game id. Otherwise the remote icon
        // URL is loaded center-cropped with a placeholder, and its decoded resource is cached on
        // disk.
        if (FeatureFlags.useLocalGameIcon) {
            iv_icon.setImageResource(GameIconUtils.replaceGameIconNoTips(_mActivity, xgGameInfoVo.getGameid()));
        } else {
            ImageLoader2.with(_mActivity)
                    .asDrawable()
                    .load(xgGameInfoVo.getGame_icon())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(iv_icon);
        }
        // Screenshots always replace the strip. Related games are replaced only when the new list
        // is non-empty, so an empty or null list keeps the previous items.
        adapter.setDatas(xgGameInfoVo.getScreenshot());
        if (xgGameInfoVo.getLike_list() != null && !xgGameInfoVo.getLike_list().isEmpty()) {
            adapterLike.setDatas(xgGameInfoVo.getLike_list());
        }

        // The video area is hidden on every repaint.
        layout_video.setVisibility(View.GONE);
    }

    /**
     * Builds a player sized to the screen width minus 30dp on each side and 280dp tall; on a
     * 1080px screen at density 3 that is 900px by 840px. An empty videoPath returns the sized
     * player with no poster or source.
     */
    private View createMiniVideoView(String url, final String videoPath) {
        int height = DensityUtils.dp2px(_mActivity, 280);
        int mScreenWidth = DensityUtils.getScreenWidth(_mActivity);
        int width = mScreenWidth - DensityUtils.dp2px(_mActivity, 30 * 2);
        JzvdStdVolumeAfterFullscreen mIvVideo = new JzvdStdVolumeAfterFullscreen(_mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mIvVideo.setLayoutParams(layoutParams);
        if (TextUtils.isEmpty(videoPath)) {
            return mIvVideo;
        }

        ImageLoader2.loadImgUrl2(_mActivity, url, mIvVideo.posterImageView, R.mipmap.img_placeholder_v_2);
        Logger2.debug("视频链接：" + videoPath);


        // Playback uses the app proxy's URL for videoPath instead of the raw path. The ExoPlayer
        // media interface is set on Jzvd before setUp so that this player uses it.
        String proxyUrl = App.getProxy(_mActivity).getProxyUrl(videoPath);
        Logger2.debug("视频链接(proxyUrl)：" + proxyUrl);
        Jzvd.setMediaInterface(new JZExoPlayer());
        mIvVideo.setUp(proxyUrl, "", 1);
        return mIvVideo;
    }
}
