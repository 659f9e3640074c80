/*
 * Shows one game's detail page and lets the user favorite the game, open its gift and coupon
 * lists, and claim an account. initView reads gameid from the arguments, binds the views, then
 * asks the view model for gift-card data and base game info. The info response is kept in
 * gameInfoVo and drawn by setPage. The click handlers read gameInfoVo later, so they do nothing
 * until the first load succeeds. The pay button starts a chain: getAccount fetches an account
 * string, showDialog asks for a password, and userNameRegister submits both and closes the shared
 * dialog field.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.AccountVo;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.control.ExpandableTextView;
import com.quavizo.app.audit_xiaoguo.view.holder.OyDeteilPicHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseResponseVo;
import com.quavizo.app.core.data.model.game.GameDataVo;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameFavoriteVo;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import java.util.List;

import app.util.DensityUtils;
import app.util.ToastUtils;

import dialog.CustomDialog;
import callback.HttpCallback;
import user.UserManager;
import image.ImageLoader2;
import config.FeatureFlags;
import app.util.Logger2;

public class XGGameDetailsFragment extends BaseFragment<OYMainViewModel> {
    /**
     * Read from the "gameid" argument in initView and sent with the info, gift-card and favorite
     * requests; it stays 0 when the fragment has no arguments.
     */
    protected int gameid;
    private TextView ll_gift_certificates;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    private TextView mTvGameDetailFavorite;
    private LinearLayout layout_content;
    private LinearLayout layout_video;
    /**
     * Favorite state last drawn by setGameViewFavorite.
     */
    boolean isGameFavorite = false;
    private TextView tv_lbtj;
    private TextView tv_game_name;
    private TextView tv_name;
    private ExpandableTextView tv_fldes;
    private TextView tv_content;
    private TextView tv_fold;
    private TextView tv_pay;
    private TextView tv_game_genre;
    private ShapeableImageView iv_icon;
    private LinearLayout layout_fldes;
    /**
     * Screenshot list adapter whose String items are rendered by OyDeteilPicHolder; setPage fills
     * it.
     */
    MultiTypeAdapter adapter;

    private TextView tv_kefu;
    /**
     * Built by showDialog and closed from userNameRegister's success callback, so a register call
     * is only made from inside this dialog.
     */
    CustomDialog dialog;
    private RecyclerView recyclerView_banner;
    /**
     * Last successfully loaded game info. The favorite and gift click handlers return early while
     * it is null.
     */
    GameInfoVo gameInfoVo;
    TextView tv_confirm;

    /**
     * Both branches store the id under the "gameid" key that initView reads;
     * AppConfig.useGameDetailsFragment1 returns XGGameDetailsFragment1 instead of this class.
     */
    public static BaseFragment newInstance(int gameid) {
        if (AppConfig.useGameDetailsFragment1) {
            XGGameDetailsFragment1 fragment = new XGGameDetailsFragment1();
            Bundle bundle = new Bundle();
            bundle.putInt("gameid", gameid);
            fragment.setArguments(bundle);
            return fragment;
        }
        XGGameDetailsFragment fragment = new XGGameDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.oy_fra_games_details;
    }

    @Override
    public int getContentResId() {
        return R.id.root;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        // The id is read before super.initView and before any request below, so every request
        // carries it.
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
        }
        super.initView(state);
        // Puts the base fragment into its success state at once instead of waiting for data; the
        // request callbacks call showSuccess again.
        showSuccess();
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Scaled spinner that travels from 20 pixels above the top edge down to 100 pixels.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        // Pull-to-refresh reloads only the base game info; the gift-card state set by gameCard is
        // not requested again.
        mSwipeRefreshLayout.setOnRefreshListener(this::getGameInfoPartBase);
        // bindView must run before the two requests because their callbacks write into the views
        // it looks up.
        bindView();
        gameCard();
        getGameInfoPartBase();
    }

    private void bindView() {
        ((TextView) findViewById(R.id.tv_game_name1)).setText("全区全服");

        recyclerView_banner = findViewById(R.id.recyclerView_banner);
        layout_fldes = findViewById(R.id.layout_fldes);
        tv_kefu = findViewById(R.id.tv_kefu);
        mTvGameDetailFavorite = findViewById(R.id.tv_game_detail_favorite);
        layout_content = findViewById(R.id.layout_content);
        layout_video = findViewById(R.id.layout_video);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_lbtj = findViewById(R.id.tv_lbtj);
        ll_gift_certificates = findViewById(R.id.ll_gift_certificates);
        tv_name = findViewById(R.id.tv_name);
        tv_fldes = findViewById(R.id.tv_fldes);
        tv_content = findViewById(R.id.tv_content);
        tv_fold = findViewById(R.id.tv_fold);
        tv_pay = findViewById(R.id.tv_pay);
        tv_game_genre = findViewById(R.id.tv_game_genre);
        iv_icon = findViewById(R.id.iv_icon);
        findViewById(R.id.iv_back0).setOnClickListener(view -> {
            pop();
        });
        tv_pay.setOnClickListener(view -> {
            // When checkAuditLogin fails, nothing happens here. An unverified user is sent to the
            // certification page with a toast. A verified user sees the loading state, which
            // getAccount's callbacks clear.
            if (checkAuditLogin()) {
                if (!UserManager.getInstance().isRealNameVerified()) {
                    startFragment(OYCertificationFragment.newInstance());
                    ToastUtils.showDarkToast("实名后,才能领号");
                } else {
                    showLoading();
                    getAccount();
                }
            }
        });

        recyclerView_banner.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Screenshots are the only item type, bound as String, and this fragment is attached as a
        // tag under R.id.img1.
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(String.class, new OyDeteilPicHolder(_mActivity))
                .build()
                .setTag(R.id.img1, this);
        recyclerView_banner.setAdapter(adapter);
        tv_kefu.setOnClickListener(view -> {
            {
                start(new AopKefuCenterFragment());
            }

        });

        mTvGameDetailFavorite.setOnClickListener(view -> {
            if (checkAuditLogin()) {
                // A tap before the info has loaded is ignored. Otherwise one request is sent, and
                // the button only changes when the server's reply arrives.
                if (gameInfoVo == null) {
                    return;
                }
                setGameUnFavorite(gameid);
            }
        });
    }

    private View createMiniVideoView(String pic, String videoUrl) {
        // The player spans the screen width and gets a 16:9 height. For example, a width of 1080
        // gives 1080 / 1.7777778 = 607.5, which is truncated to 607 pixels.
        int width = DensityUtils.getScreenWidth(_mActivity);
        // 16:9
        int height = (int) (width / 1.7777778f);
        JzvdStdVolumeAfterFullscreen mVideoPlayer = new JzvdStdVolumeAfterFullscreen(_mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        mVideoPlayer.setLayoutParams(layoutParams);
        // With no URL, the sized player is returned without a thumbnail or source. setPage only
        // calls this with a non-empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            return mVideoPlayer;
        }
        ImageLoader2.loadNormalImage(_mActivity, pic, mVideoPlayer.thumbImageView, R.mipmap.img_placeholder_v_2);
        Logger2.d("视频链接：" + videoUrl);
        // Playback uses the URL returned by the App proxy rather than the raw link; both are
        // logged.
        String proxyUrl = App.getProxy(_mActivity).getProxyUrl(videoUrl);
        Logger2.d("视频链接(proxyUrl)：" + proxyUrl);
        // setMediaInterface is a static Jzvd setting, so ExoPlayer becomes the engine for every
        // Jzvd player, not just this one.
        Jzvd.setMediaInterface(new JZExoPlayer());
        mVideoPlayer.setUp(proxyUrl, "", 1);
        return mVideoPlayer;

    }

    /**
     * 获取游戏详情Part数据
     */
    private void getGameInfoPartBase() {
        if (mViewModel != null) {
            // A null response is ignored. A response whose state is not OK shows the server
            // message. An OK response is cached and drawn.
            mViewModel.getGameInfoPartBase(gameid, new HttpCallback<GameDataVo>() {
                @Override
                public void onSuccess(GameDataVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            GameInfoVo gameInfo = data.getData();
                            // The cache is updated before setPage so handlers that read gameInfoVo
                            // see the data now on screen.
                            gameInfoVo = gameInfo;
                            setPage(gameInfo);
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }

                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Only a running pull-to-refresh spinner is stopped, so the first load leaves
                    // the spinner alone.
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    showSuccess();
                }
            });
        }
    }

    private void setGameUnFavorite(int gameId) {
        if (mViewModel != null) {
            // One request toggles the favorite, and the server reports the result as the action
            // "favorite" or "cancel". Any other action changes neither the view nor the cache.
            mViewModel.setGameUnFavorite(gameId, new HttpCallback<GameFavoriteVo>() {
                @Override
                public void onSuccess(GameFavoriteVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if ("favorite".equals(data.getData().getAction())) {
                                setGameViewFavorite(true);
                                // The cached info is updated along with the button so the two
                                // agree until the next reload replaces gameInfoVo.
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

    private void setGameViewFavorite(boolean is_favorite) {
        // Does nothing before bindView has looked up the button.
        if (mTvGameDetailFavorite != null) {
            isGameFavorite = is_favorite;
            // The selected or unselected icon is drawn above the label.
            Drawable drawable = getResources().getDrawable(is_favorite ? R.mipmap.ic_oy_game_collection_selected : R.mipmap.ic_oy_game_collection_unselect);
            mTvGameDetailFavorite.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvGameDetailFavorite.setText(is_favorite ? "已收藏" : "收藏");
        }
    }

    private void setPage(GameInfoVo gameInfo) {
        // The listener is set again on each load so it captures the newest gameInfo. The game name
        // is split into a main part and a suffix with DateUtils before the coupon list opens.
        ll_gift_certificates.setOnClickListener(view -> {
            if (!checkAuditLogin()) {
                return;
            }
            startFragment(OYGameDetailCouponListFragment.newInstance(gameInfo.getGameid(), DateUtils.getGameNameMain(gameInfo.getGamename()), DateUtils.getGameNameSuffix(gameInfo.getGamename())));
        });
        setGameViewFavorite(gameInfo.getIs_favorite());
        tv_game_name.setText(gameInfo.getAllGamename());
        List<GameInfoVo.GenreDataBane> genre_datas = gameInfo.getGenre_data();
        // Genre names are appended one after another in list order, so "RPG" then "Card" produce
        // "RPGCard".
        String genres = "";
        for (GameInfoVo.GenreDataBane genreData : genre_datas
        ) {
            genres = genres + genreData.getName() + "";
        }
        tv_game_genre.setText(genres);
        String description = gameInfo.getGame_description();
        // An empty description hides the whole content block, including the fold toggle.
        if (description.isEmpty()) {
            layout_content.setVisibility(View.GONE);
        } else {
            layout_content.setVisibility(View.VISIBLE);
            tv_content.setText(Html.fromHtml(description));
            // The line limit is lifted first so getLineCount measures the full text. The toggle
            // appears only above 4 lines, and both branches then cap the text at 4 lines.
            tv_content.setMaxLines(Integer.MAX_VALUE);
            if (tv_content.getLineCount() > 4) {
                tv_content.setMaxLines(4); //最多显示4行
                tv_fold.setVisibility(View.VISIBLE);
            } else {
                tv_content.setMaxLines(4); //最多显示4行
                tv_fold.setVisibility(View.GONE);
            }
            // A max of exactly 4 lines marks the collapsed state. Tapping then removes the limit
            // and changes the label. Tapping again restores the 4-line limit.
            tv_fold.setOnClickListener(v -> {
                if (tv_content.getMaxLines() == 4) {
                    tv_content.setMaxLines(Integer.MAX_VALUE);
                    tv_fold.setText("收起");
                } else {
                    tv_content.setMaxLines(4); //最多显示4行
                    tv_fold.setText("展开");
                }

            });

        }
        tv_name.setText(gameInfo.getGamename());
        // The benefit block is hidden when its text is empty, but the text view is filled either
        // way.
        layout_fldes.setVisibility(gameInfo.getBenefit_content().isEmpty() ? View.GONE : View.VISIBLE);
        tv_fldes.setText(Html.fromHtml(gameInfo.getBenefit_content()));
        // FeatureFlags.useLocalGameIcons selects a bundled icon looked up by game id. Otherwise
        // the remote icon is loaded as a center-cropped bitmap, with its transformed resource
        // cached on disk and a placeholder shown while it loads.
        if (FeatureFlags.useLocalGameIcons) {
            iv_icon.setImageResource(GameIconUtils.replaceGameIconNoTips(_mActivity, gameInfo.getGameid()));
        } else {
            ImageLoader2.with(_mActivity).asBitmap().load(gameInfo.getGame_icon()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.ic_placeholder).into(iv_icon);
        }

        // Each load replaces the whole screenshot list.
        adapter.setDatas(gameInfo.getScreenshot());

        if (!gameInfo.getVideo_url().isEmpty()) {
            // Existing children are removed first so a refresh does not stack a second player.
            // Without a video URL, the block is hidden.
            layout_video.removeAllViews();
            layout_video.setVisibility(View.VISIBLE);
            layout_video.addView(createMiniVideoView(gameInfo.getVideo_pic(), gameInfo.getVideo_url()));
        } else {
            layout_video.setVisibility(View.GONE);
        }


    }


    public void gameCard() {
        if (mViewModel != null) {
            mViewModel.gameCard(gameid, new HttpCallback<GameGiftItemVo>() {
                @Override
                public void onSuccess(GameGiftItemVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            // A null or empty gift list gets the grey "no gifts" style and no
                            // click listener. A non-empty list gets the red style and a listener
                            // that opens the gift page.
                            if (data.getData() == null || data.getData().size() <= 0) {
                                tv_lbtj.setBackgroundResource(R.drawable.bg_shape_8e8e8e_6);
                                tv_lbtj.setTextColor(Color.parseColor("#818181"));
                                tv_lbtj.setText("暂无礼包");
                            } else {
                                tv_lbtj.setText("领取礼包");
                                tv_lbtj.setBackgroundResource(R.drawable.bg_hui_juxing);
                                tv_lbtj.setTextColor(Color.parseColor("#FF341D"));
                                tv_lbtj.setOnClickListener(view -> {
                                    // The gift data can arrive before the base info; a tap before
                                    // then does nothing.
                                    if (gameInfoVo == null) {
                                        return;
                                    }
                                    startFragment(OYGameGiftActivityFragment.newInstance(gameInfoVo.getGamename(), gameInfoVo.getGameid()));
                                });
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

    private void showDialog(String account) {

        // A full-width dialog, as tall as its content and centered, that can be dismissed with
        // back or a touch outside.
        dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.oy_dialog, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_status = dialog.findViewById(R.id.tv_status);
        tv_status.setText("账户: " + account);
        // A long press copies the account to the clipboard and shows a toast only if the copy
        // succeeded. Returning false leaves the long click unconsumed.
        tv_status.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                boolean copied = DateUtils.copyToClipboard(_mActivity, account);
                if (copied) {
                    ToastUtils.showGreenToast("复制成功");
                }
                return false;
            }
        });
        tv_confirm = dialog.findViewById(R.id.tv_confirm);
        EditText et_creat = dialog.findViewById(R.id.et_creat);
        // Login is checked again at confirm time. The trimmed password must be 6 to 18 characters
        // inclusive, or the field's hint is shown as a toast: 5 characters are rejected, 18
        // accepted. Passwords containing Chinese characters are also rejected before
        // userNameRegister runs.
        tv_confirm.setOnClickListener(view -> {
            if (checkAuditLogin()) {
                String password = et_creat.getText().toString().trim();
                if (password.length() < 6 || password.length() > 18) {
                    ToastUtils.showDarkToast(_mActivity, et_creat.getHint());
                    return;
                } else {
                    if (DateUtils.containsChinese(password)) {
                        ToastUtils.showDarkToast(_mActivity, "密码不支持中文");
                        return;
                    } else {
                        userNameRegister(account, password);
                    }
                }
            }
        });
        dialog.show();
    }

    private void userNameRegister(String name, String password) {
        // The loading state is shown even when no view model is set.
        showLoading();
        if (mViewModel != null) {
            mViewModel.userNameRegister(name, password, new HttpCallback<BaseResponseVo>() {
                @Override
                public void onSuccess(BaseResponseVo data) {
                    showSuccess();
                    // The dialog is closed whether the server accepts or rejects the registration;
                    // only the toast differs.
                    if (data.isStateOK()) {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        ToastUtils.showGreenToast("领号成功");

                    } else {
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                        ToastUtils.showRedToast(_mActivity, data.getMsg());

                    }
                }

                @Override
                public void onFailure(String msg) {
                    // On a request failure the dialog stays open, so the user can edit the
                    // password and confirm again.
                    super.onFailure(msg);
                    ToastUtils.showGreenToast(msg);
                    showSuccess();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                }
            });
        }
    }

    public void getAccount() {
        if (mViewModel != null) {
            // Every outcome calls showSuccess to clear the loading state set by the pay button. An
            // OK response passes the account string to showDialog, and a non-OK state shows the
            // server message.
            mViewModel.getAccount(new HttpCallback<AccountVo>() {
                @Override
                public void onSuccess(AccountVo data) {
                    showSuccess();
                    if (data != null) {
                        if (data.isStateOK()) {

                            showDialog(data.getData());
                        } else {
                            ToastUtils.showDarkToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    showSuccess();
                    ToastUtils.showRedToast(_mActivity, msg);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

}
