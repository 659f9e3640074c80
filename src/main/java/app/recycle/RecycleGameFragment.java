package app.recycle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.recycle.XhGameNewRecycleListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleCouponListVo;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import callback.HttpCallback;
import image.ImageLoader2;
import viewmodel.RecycleViewModel;

/**
 * The exchange of one sub-account: the coupons it is worth (normal and off99, one to pick), the
 * SMS code of the user's phone, and the recycle, handed back to the list as RESULT_OK.
 */
public class RecycleGameFragment extends BaseFragment<RecycleViewModel> {

    private XhGameNewRecycleListVo.DataBean subAccount;
    private MultiTypeAdapter couponAdapter;
    private XhRecycleCouponListVo.DataBean selectedCoupon;

    public static RecycleGameFragment newInstance(XhGameNewRecycleListVo.DataBean dataVo) {
        RecycleGameFragment fragment = new RecycleGameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subAccount", dataVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recycle_game;
    }

    @Override
    public int getContentResId() {
        return R.id.layout_content_view;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        subAccount = (XhGameNewRecycleListVo.DataBean) getArguments().getSerializable("subAccount");
        super.initView(savedInstanceState);
        showSuccess();
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        ImageLoader2.loadImage(_mActivity, subAccount.getGame_icon(), findViewById(R.id.iv_game_icon));
        ((TextView) findViewById(R.id.tv_game_name)).setText(subAccount.getGamename());
        ((TextView) findViewById(R.id.tv_xh_showname)).setText(subAccount.getXh_showname());

        RecyclerView coupons = findViewById(R.id.recycler_coupon);
        coupons.setLayoutManager(new LinearLayoutManager(_mActivity));
        couponAdapter = new MultiTypeAdapter.Builder<>()
                .bind(XhRecycleCouponListVo.DataBean.class, new CouponHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        coupons.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener((view, position, data) -> {
            selectedCoupon = (XhRecycleCouponListVo.DataBean) data;
            couponAdapter.notifyDataSetChanged();
        });

        findViewById(R.id.tv_get_code).setOnClickListener(this::onGetCodeClick);
        findViewById(R.id.btn_recycle).setOnClickListener(this::onRecycleClick);
        loadCoupons();
    }

    private void loadCoupons() {
        mViewModel.getRecycleCouponList(subAccount.getXh_username(), new HttpCallback<XhRecycleCouponListVo>() {
            @Override
            public void onSuccess(XhRecycleCouponListVo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    List<XhRecycleCouponListVo.DataBean> list = new ArrayList<>();
                    if (data.getData().getNormal() != null) {
                        list.addAll(data.getData().getNormal());
                    }
                    if (data.getData().getOff99() != null) {
                        list.addAll(data.getData().getOff99());
                    }
                    couponAdapter.setDatas(list);
                    couponAdapter.notifyDataSetChanged();
                } else if (data != null) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }

    private void onGetCodeClick(View view) {
        mViewModel.getRecycleCode(new HttpCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null) {
                    ToastUtils.showToast(_mActivity, data.getMsg());
                }
            }
        });
    }

    private void onRecycleClick(View view) {
        String code = ((EditText) findViewById(R.id.et_code)).getText().toString().trim();
        if (selectedCoupon == null) {
            ToastUtils.showRedToast(_mActivity, "请选择代金券");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showRedToast(_mActivity, "请输入验证码");
            return;
        }
        mViewModel.addRecycleRecord(subAccount.getXh_username(), selectedCoupon.getCoupon_id(), code, new HttpCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) {
                    return;
                }
                if (data.isStateOK()) {
                    ToastUtils.showGreenToast(_mActivity, data.getMsg());
                    setFragmentResult(Activity.RESULT_OK, null);
                    pop();
                } else {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                }
            }
        });
    }

    /** One kind of coupon the sub-account is worth; the picked one is marked. */
    static class CouponHolder extends BaseItemHolder<XhRecycleCouponListVo.DataBean, CouponHolder.ViewHolder> {

        CouponHolder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_recycle_coupon;
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, XhRecycleCouponListVo.DataBean data) {
            holder.nameView.setText(data.getName());
            holder.amountView.setText(data.getAmount() + "元 × " + data.getCount() + "张");
            boolean selected = data == ((RecycleGameFragment) _mFragment).selectedCoupon;
            holder.itemView.setBackgroundColor(Color.parseColor(selected ? "#FFE8D6" : "#FFFFFF"));
        }

        static class ViewHolder extends CachedViewHolder {
            private final TextView nameView;
            private final TextView amountView;

            ViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                amountView = itemView.findViewById(R.id.tv_amount);
            }
        }
    }
}
