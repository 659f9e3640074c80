package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameCouponListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.user.newvip.VipFragment;

import app.game.holder.CouponListHolder;
import app.util.ToastUtils;
import callback.HttpCallback;
import dialog.CustomDialog;
import view.holder.EmptyDataHolder;
import viewmodel.GameViewModel;

/**
 * 代金券 of a game (game/coupon_list): each coupon with its claim button (CouponListHolder); a claim
 * (user_assets/receive_coupon) needs a login and reloads the list, which then shows it claimed.
 */
public class GameCouponFragment extends BaseFragment<GameViewModel> implements CloudPhoneHelper {
    private int gameId;
    private MultiTypeAdapter adapter;

    public static GameCouponFragment newInstance(int gameId) {
        Bundle args = new Bundle();
        args.putInt("gameid", gameId);
        GameCouponFragment fragment = new GameCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_coupon;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        gameId = getArguments().getInt("gameid");
        initActionBackBarAndTitle("代金券");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(GameCouponListVo.DataBean.class, new CouponListHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadCoupons();
    }

    private void loadCoupons() {
        mViewModel.getGameCouponList(gameId, new HttpCallback<GameCouponListVo>() {
            @Override
            public void onSuccess(GameCouponListVo data) {
                if (data == null || !data.isStateOK()) {
                    ToastUtils.showToast(_mActivity, data == null ? "" : data.getMsg());
                    return;
                }
                adapter.clear();
                if (data.getData() == null || data.getData().isEmpty()) {
                    adapter.addData(new EmptyDataVo(R.mipmap.ic_game_detail_coupon_dialog_list_empty_bg));
                } else {
                    adapter.addAllData(data.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void receiveCoupon(int couponId) {
        if (checkLogin()) {
            mViewModel.receiveCoupon(couponId, claimed());
        }
    }

    @Override
    public void receiveCardCoupon(int cardId) {
        if (checkLogin()) {
            mViewModel.receiveCardCoupon(cardId, claimed());
        }
    }

    /** Says how a claim went; a claim made shows in the list reloaded. */
    private HttpCallback<BaseVo> claimed() {
        return new HttpCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null) {
                    ToastUtils.showToast(_mActivity, data.getMsg());
                    if (data.isStateOK()) {
                        loadCoupons();
                    }
                }
            }
        };
    }

    @Override
    public void showVipTipsDialog() {
        CustomDialog dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(
                R.layout.dialog_vip_tips_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_vip_detail).setOnClickListener(v -> {
            dialog.dismiss();
            startFragment(new VipFragment());
        });
        dialog.show();
    }
}
