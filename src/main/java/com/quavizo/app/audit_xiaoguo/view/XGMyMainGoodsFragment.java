/*
 * Lists the signed-in user's trade records from the local LitePal store instead of from a request.
 * getMarketPage loads the rows for the current uid, skips those flagged favorite, sorts them
 * newest first by numeric addTime, and fills the adapter or shows an empty placeholder. Rows are
 * drawn by MainOrderListHolder, which gets this fragment as its OyObjectClick and calls
 * onObjectClickCall with "pay" or "cancel". For pay type 2, "pay" asks the server for the order
 * and opens its pay URL; for other types it opens the stored URL. "cancel" sets the favorite flag
 * on the stored row and rebuilds the list, which then leaves that row out.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGameOrder;
import com.quavizo.app.audit_xiaoguo.view.call.OyHomeClick;
import com.quavizo.app.audit_xiaoguo.view.call.OyObjectClick;
import com.quavizo.app.audit_xiaoguo.view.holder.MainOrderListHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.browser.BrowserActivity;
import view.holder.EmptyDataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ToastUtils;

import org.litepal.LitePal;

import user.UserManager;
import callback.HttpCallback;

public class XGMyMainGoodsFragment extends BaseFragment<OYMainViewModel> implements OyObjectClick {
    private OyHomeClick toMeClick;

    private MultiTypeAdapter mAdapter;
    private XRecyclerView recyclerView;

    public static XGMyMainGoodsFragment newInstance() {
        XGMyMainGoodsFragment fragment = new XGMyMainGoodsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xg_my_goods;
    }


    @Override
    public int getContentResId() {
        return 2131297561;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Auto-login is requested only when the view model exists.
        if (null != mViewModel) {
            mViewModel.authAutoLogin();
        }
        initActionBackBarAndTitle("我的交易");
        showSuccess();
        recyclerView = this.findViewById(R.id.recyclerView);
        // No loading listener is set, so the list is rebuilt only here and after a cancel.
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // The fragment is passed to the holder so the row buttons can call onObjectClickCall.
        mAdapter = new MultiTypeAdapter.Builder()
                .bind(TradeMainGoodInfoVo1.class, new MainOrderListHolder(_mActivity,this))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build().setTag(R.id.onEmptyViewOnClick, this);
        recyclerView.setAdapter(mAdapter);
        getMarketPage();
    }



    int page = 1;

    /**
     * Working list for one rebuild, cleared at the start of each getMarketPage call so rows are
     * not doubled.
     */
    List<TradeMainGoodInfoVo1> all=new ArrayList<>();
    private void getMarketPage() {
        all.clear();
        // The uid is turned into a string for the query argument, e.g. 42 becomes "42", so only
        // that user's rows match.
        List<TradeMainGoodInfoVo1> storedGoods = LitePal.where("uid = ?", "" + UserManager.getInstance().getUid()).find(TradeMainGoodInfoVo1.class);
        if (storedGoods != null && !storedGoods.isEmpty()) {
            for (TradeMainGoodInfoVo1 tradeMainGoodInfoVo1 : storedGoods) {
                // Rows with the favorite flag are the ones flagged by "cancel", so they are left
                // out.
                if (!tradeMainGoodInfoVo1.isFavorite()) {
                    all.add(tradeMainGoodInfoVo1);
                }
            }
        }
        // Arguments are swapped in Long.compare to sort newest first. A missing or non-numeric
        // addTime counts as 0 and sorts last, e.g. "1700" goes before "abc".
        Collections.sort(all, (o1, o2) -> {
            long time1 = parseAddTimeToLong(o1.getAddTime());
            long time2 = parseAddTimeToLong(o2.getAddTime());
            return Long.compare(time2, time1); // 降序：新数据在前
        });
        // The adapter is emptied before refilling, so the placeholder and record rows never show
        // together.
        mAdapter.clear();
        if (all.isEmpty()) {
            EmptyDataVo emptyDataVo = new EmptyDataVo(R.mipmap.img_empty_data_2);
            emptyDataVo.setEmptyWord("无记录");
            emptyDataVo.setEmptyWordColor(Color.parseColor("#666666"));
            mAdapter.addData(emptyDataVo);
        } else {
            mAdapter.addAllData(all);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Trims the text before parsing, so " 123 " gives 123. Null, blank or non-numeric text gives 0
     * instead of throwing.
     */
    private long parseAddTimeToLong(String addTime) {
        if (addTime == null || addTime.trim().isEmpty()) return 0L;
        try {
            return Long.parseLong(addTime.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public OyHomeClick getToMeClick() {
        return toMeClick;
    }

    public void setToMeClick(OyHomeClick toMeClick) {
        this.toMeClick = toMeClick;
    }

    @Override
    public void onObjectClickCall(String str, Object object) {
        if(object instanceof TradeMainGoodInfoVo1){
            TradeMainGoodInfoVo1 mainGoodInfoVo=(TradeMainGoodInfoVo1)object;
            // Pay type 2 fetches the server order for this trade id and opens the payUrl it
            // returns. The return then keeps the stored URL from being opened as well.
            if("pay".equals(str)){
                if(mainGoodInfoVo.getPayType() == 2){
                    if (null != mViewModel) {
                        mViewModel.getTradeOrder(""+mainGoodInfoVo.getTradeId(),2, new HttpCallback<MainGameOrder>() {
                            @Override
                            public void onSuccess(MainGameOrder result) {
                                // A null result or null data does nothing; a not-OK state shows
                                // the message in a red toast.
                                if (result != null) {
                                    if (result.isStateOK()) {
                                        if (result.getData() != null) {
                                            BrowserActivity.newInstance2(_mActivity,result.getData().getPayUrl(), false, true);
                                        }
                                    } else {
                                        ToastUtils.showRedToast(_mActivity, result.getMsg());
                                    }
                                }
                            }
                        });
                    }
                    return;
                }
                // All other pay types open the payUrl stored on the record.
                BrowserActivity.newInstance2(_mActivity,mainGoodInfoVo.getPayUrl(), false, true);
            } else if("cancel".equals(str)){
                // Cancelled records are only hidden locally by flagging them
                String tradeId=""+mainGoodInfoVo.getTradeId();
                String uid=""+ UserManager.getInstance().getUid();
                // Matches on both uid and tradeId, so a record of another user with the same trade
                // id is untouched. If nothing matches, nothing is saved, but the list is still
                // rebuilt.
                TradeMainGoodInfoVo1 find = LitePal.where("uid = ? AND tradeId = ?", uid, tradeId).findFirst(TradeMainGoodInfoVo1.class);
                if (find != null) {
                    find.setFavorite(true);
                    // saveOrUpdate with the same condition updates the matching stored row instead
                    // of inserting a new one.
                    find.saveOrUpdate("uid = ? AND tradeId = ?", uid, tradeId);
                }
                // The rebuild is posted to the UI thread, where adapter changes must happen; if
                // the call is already on that thread it runs at once.
                _mActivity.runOnUiThread(()->getMarketPage());
            }
        }
    }
}
