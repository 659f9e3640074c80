/*
 * Lists the coupons available for one game, fetched by game id through the view model, and records
 * coupon claims in the local LitePal database. initView reads the id and names from the arguments
 * and sets up the views and a card adapter. lazyLoad, onStateRefresh and onUserReLogin each reload
 * the list. The response's game coupons and recharge cards are merged into one list shared with
 * the adapter, and an empty panel is shown when nothing comes back. getCoupon checks stored claims
 * by user id and coupon id before saving a new one.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.data.OYGamePartCouponListVo;
import com.quavizo.app.audit_xiaoguo.data.OYNewCouponListBean;
import com.quavizo.app.audit_xiaoguo.view.holder.OYNewGameCouponListItemHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.user.newvip.VipFragment;
import com.quavizo.app.utils.RecyclerViewNoBugLinearLayoutManager;

import constants.StateEventKeys;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

import org.litepal.LitePal;

import user.UserManager;
import callback.HttpCallback;
import dialog.CustomDialog;
import view.holder.EmptyDataHolder;

public class OYGameDetailCouponListFragment extends BaseFragment<OYMainViewModel> {
    private TextView mTvGameCouponName;
    private TextView mTvGameCouponTips;
    private TextView mTvMallCouponName;
    private TextView mTvMallCouponTips;
    private ImageView mIvBack;

    private RecyclerView couponListRecyclerView;
    private CardRecyclerAdapter couponListAdapter;
    private LinearLayout mLlEmpty;
    private TextView mTvTips;
    private int gameid;
    private String gameName;

    private String otherGameName;
    /**
     * The three keys are read back in initView; the game id also drives the request and the state
     * event tag.
     */
    public static OYGameDetailCouponListFragment newInstance(int gameid,String gameName,String otherGameName){
        OYGameDetailCouponListFragment fragment = new OYGameDetailCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid",gameid);
        bundle.putString("gameName",gameName);
        bundle.putString("otherGameName",otherGameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private TextView mTvInstructionsTop;
    /**
     * A single list instance is reused: each load clears and refills it, and it is the object
     * handed to the adapter.
     */
    private List<OYNewCouponListBean> gameCouponList = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.oy_fragment_game_detail_coupon_list;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GAME_DETAIL_COUPON_LIST;
    }

    /**
     * Returns the game id as text, so the state event is tagged with the game this page shows.
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(gameid);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Arguments are read before the tip text is built so that it can include the game name.
        // Missing names default to "", and a missing game id gives 0.
        if(getArguments() != null){
            gameid = getArguments().getInt("gameid");
            gameName = getArguments().getString("gameName","");
            otherGameName = getArguments().getString("otherGameName","");
        }
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvInstructionsTop = (TextView) findViewById(R.id.tv_instructions_top);
        mLlEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        couponListRecyclerView = (RecyclerView)findViewById(R.id.recycler_view);

        RecyclerViewNoBugLinearLayoutManager mLayoutManager = new RecyclerViewNoBugLinearLayoutManager(_mActivity);
        couponListRecyclerView.setLayoutManager(mLayoutManager);

        // Coupon beans and the empty-data model each get their own holder. The fragment itself is
        // attached to the adapter under the coupon card tag id.
        couponListAdapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder<>()
                .bind(OYNewCouponListBean.class, new OYNewGameCouponListItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build().setTag(R.id.holder_id_coupon_get_card, this);
        couponListRecyclerView.setAdapter(couponListAdapter);

        mTvGameCouponName = (TextView) findViewById(R.id.tv_game_coupon_name);
        mTvGameCouponTips = (TextView) findViewById(R.id.tv_game_coupon_tips);
        mTvMallCouponName = (TextView) findViewById(R.id.tv_mall_coupon_name);
        mTvMallCouponTips = (TextView) findViewById(R.id.tv_mall_coupon_tips);
        // For example, gameName "A" with an empty otherGameName gives "* 以下券仅限《A》可用".
        mTvTips.setText("* 以下券仅限《"+gameName+"》"+otherGameName+"可用");
        mIvBack.setOnClickListener(v -> {
            pop();
        });

        mTvInstructionsTop.setOnClickListener(v -> {
            // The coupon page opens only when checkAuditLogin passes.
            if (checkAuditLogin()) {
                startFragment(new OYMyCouponFragment());
            }
        });
        findViewById(R.id.ll_game_coupon).setOnClickListener(v -> {
        });
        findViewById(R.id.ll_mall_coupon).setOnClickListener(v -> {
        });
    }

    private CustomDialog vipTipsDialog;
    /**
     * The dialog is created once and reused. Its two click listeners are set again on every call,
     * on the same views.
     */
    public void showVipTipsDialog(){
        if(vipTipsDialog == null){
            vipTipsDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.oy_dialog_vip_tips, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        vipTipsDialog.findViewById(R.id.tv_close).setOnClickListener(v -> {
            if(vipTipsDialog != null && vipTipsDialog.isShowing()){
                vipTipsDialog.dismiss();
            }
        });

        vipTipsDialog.findViewById(R.id.tv_look_vip).setOnClickListener(v -> {
            if(vipTipsDialog != null && vipTipsDialog.isShowing()){
                vipTipsDialog.dismiss();
            }
            // The dialog is dismissed before the VIP page opens, so it is not left over that page.
            startFragment(new VipFragment());
        });

        vipTipsDialog.show();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad, state refresh and re-login all run the same reload.
        getNetWorkData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        getNetWorkData();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        getNetWorkData();
    }

    private void getNetWorkData(){
        if (mViewModel != null) {
            mViewModel.gameinfoPartCoupon(gameid, new HttpCallback<OYGamePartCouponListVo>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // showSuccess runs in onAfter, so the content state appears after a failed or
                    // non-OK response as well as a successful one.
                    showSuccess();
                }

                @Override
                public void onSuccess(OYGamePartCouponListVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            // A response without a data body leaves the list, adapter and
                            // visibility untouched.
                            if(data.getData() != null){
                                gameCouponList.clear();
                                // Game coupons go first, then recharge cards, each added only when
                                // non-null and non-empty.
                                if(data.getData().getGame_coupon() != null && data.getData().getGame_coupon().size() > 0){
                                    gameCouponList.addAll(data.getData().getGame_coupon());
                                }
                                if(data.getData().getRecharge_card_list() != null && data.getData().getRecharge_card_list().size() > 0){
                                    gameCouponList.addAll(data.getData().getRecharge_card_list());
                                }
                                couponListAdapter.setDatas(gameCouponList);
                                couponListAdapter.notifyDataSetChanged();

                                // The list and the empty panel are shown exclusively, based on the
                                // merged size after both additions.
                                if(gameCouponList.size() > 0 ){
                                    couponListRecyclerView.setVisibility(View.VISIBLE);
                                    mLlEmpty.setVisibility(View.GONE);
                                }else {
                                    couponListRecyclerView.setVisibility(View.GONE);
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                }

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
     * A claim is recorded only in the local database, keyed by the current user id and coupon id;
     * no request is made here.
     */
    public void getCoupon(OYNewCouponListBean data){
        int userId = UserManager.getInstance().getUserInfo().getUid();
        boolean alreadyClaimed= false;
        // Every stored bean is scanned without stopping early. Any match for the same user and
        // coupon marks the coupon as already claimed.
        List<OYNewCouponListBean> storedCoupons= LitePal.findAll(OYNewCouponListBean.class);
        if(storedCoupons.size()!=0){
            for(OYNewCouponListBean stored:storedCoupons){
                if(stored.getUserid() == userId && stored.getCoupon_id() == data.getCoupon_id()) {
                    alreadyClaimed = true;
                }
            }
        }
        // For a new claim, the bean is stamped with the user id and saved. For example, if user 7
        // claims coupon 3, a second tap finds that row and shows the already-claimed toast.
        if(!alreadyClaimed){
            data.setUserid(userId);
            data.save();
            ToastUtils.showGreenToast("领取成功");
        }else {
            ToastUtils.showGreenToast("已经领过了");
        }
    }
    public void getCard(OYNewCouponListBean data){

    }

}
