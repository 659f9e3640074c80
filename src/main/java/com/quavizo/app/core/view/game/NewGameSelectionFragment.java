/*
 * Shows a curated list of new games under a banner header, loaded in one request when the view is
 * created. initView inflates the banner header, turns off paging and pull refresh, and calls
 * loadGameSelection. The response's cover decides the banner: it is hidden when there is no cover
 * or no picture. Otherwise Glide loads the picture as a bitmap, the image is resized to the
 * display width with its aspect ratio kept, and a tap jumps to the cover's target. The games list
 * is rendered by GameOnlineTimeHolder, with an EmptyDataVo placeholder when the list is missing or
 * empty.
 */
package com.quavizo.app.core.view.game;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameSelectionItemVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import view.holder.EmptyDataHolder;
import app.game.holder.GameOnlineTimeHolder;
import callback.HttpCallback;
import app.util.DensityUtils;
import app.util.ToastUtils;
import viewmodel.GameViewModel;

public class NewGameSelectionFragment extends BaseListFragment<GameViewModel> {
    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // GameInfoVo rows use GameOnlineTimeHolder and the empty placeholder uses EmptyDataHolder;
        // attach ties the empty-state view id to this fragment.
        return new MultiTypeAdapter.Builder<>()
                .register(GameInfoVo.class, new GameOnlineTimeHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .attach(R.id.state_adapter_empty, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initActionBackBarAndTitle("严选新游");
        setListViewBackgroundColor(Color.parseColor("#F2F2F2"));
        // The whole list comes from a single call, so load-more and pull-to-refresh are both off.
        setLoadingMoreEnabled(false);
        setPullRefreshEnabled(false);
        // bannerImage must be assigned here, before loadGameSelection, because the response
        // callback shows, hides and resizes it.
        View bannerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_list_ad_1_view, null);
        bannerImage = (ImageView) bannerView.findViewById(R.id.image_view);
        addHeaderView(bannerView);
        // Loading starts directly in initView, not in a lazy-load hook.
        loadGameSelection();
    }

    /**
     * 加载严选新游数据
     */
    private void loadGameSelection() {
        if (mViewModel != null) {
            mViewModel.gameSelectionList(new HttpCallback<GameSelectionItemVo>() {
                @Override
                public void onSuccess(GameSelectionItemVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                BannerVo cover = data.getData().getCover();
                                if (cover != null) {
                                    // A cover with a null or empty picture URL hides the banner,
                                    // the same as a missing cover.
                                    if (TextUtils.isEmpty(cover.getPic())) {
                                        bannerImage.setVisibility(View.GONE);
                                    } else {
                                        bannerImage.setVisibility(View.VISIBLE);
                                        Glide.with(_mActivity)
                                                .asBitmap()
                                                .load(cover.getPic())
                                                .placeholder(R.mipmap.img_placeholder_v_2)
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        // Resizing needs existing layout params, so without
                                                        // them the bitmap is not applied.
                                                        if (null != resource && bannerImage.getLayoutParams() != null) {
                                                            bannerImage.setImageBitmap(resource);
                                                            ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
                                                            int displayWidth = DensityUtils.getDisplayWidth(_mActivity);
                                                            // Height keeps the image ratio at full display
                                                            // width, e.g. width 1080 and a 750×300 bitmap give
                                                            // 1080*300/750 = 432; multiplying before dividing
                                                            // limits integer rounding loss.
                                                            int height = displayWidth * (resource.getHeight()) / (resource.getWidth());
                                                            params.width = displayWidth;
                                                            params.height = height;
                                                            bannerImage.setLayoutParams(params);
                                                        }
                                                    }
                                                });

                                        // The click handler is set only when there is a picture to
                                        // show.
                                        bannerImage.setOnClickListener(v -> {
                                            jump(cover, v);
                                        });
                                    }
                                } else {
                                    bannerImage.setVisibility(View.GONE);
                                }

                                // A null or empty list adds one EmptyDataVo with the empty-data
                                // image instead of game rows.
                                if (data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                                    addAllData(data.getData().getList());
                                } else {
                                    addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                }
                                // The adapter is notified after either branch, so the list and the
                                // placeholder both appear.
                                notifyData();
                            }
                        } else {
                            // A non-OK status shows the server message as a red toast and leaves
                            // the list and banner untouched.
                            ToastUtils.showRedToast(data.getMsg());
                        }
                    }
                }

                // Builds the jump target from the cover's page_type and param and hands it to a
                // new AppJumpHelper on each tap.
                private void jump(BannerVo data, View v) {
                    AppBaseJumpInfoBean jumpInfoBean = new AppBaseJumpInfoBean(data.getPage_type(), data.getParam());
                    AppJumpHelper jumpHelper = new AppJumpHelper(_mActivity);
                    jumpHelper.jump(jumpInfoBean);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // As in the other list pages, showSuccess runs from onAfter rather than from
                    // any branch of onSuccess.
                    showSuccess();
                }
            });
        }

    }

    private ImageView bannerImage;
}
