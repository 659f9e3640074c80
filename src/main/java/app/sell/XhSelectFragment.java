package app.sell;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.transaction.TradeMySellInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeMySellListVo;

import callback.HttpCallback2;
import viewmodel.TransactionViewModel;
import trade.holder.MySellAdapter;

/**
 * 选择小号: the user's own sub-accounts that can be sold; tapping one returns its game and account
 * to the sell form that started this one for a result.
 */
public class XhSelectFragment extends BaseListFragment<TransactionViewModel> {

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("选择小号");
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(TradeMySellInfoVo.class, new MySellAdapter(_mActivity))
                .build();
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof TradeMySellInfoVo) {
                TradeMySellInfoVo item = (TradeMySellInfoVo) data;
                Bundle bundle = new Bundle();
                bundle.putString("gameid", item.getGameid());
                bundle.putString("gameicon", item.getGame_icon());
                bundle.putString("gamename", item.getGamename());
                bundle.putString("otherGamename", item.getOtherGameName());
                bundle.putString("xh_pay_total", item.getXh_pay_game_total());
                bundle.putString("xh_username", item.getXh_username());
                bundle.putString("xh_reg_day", item.getXh_reg_day());
                bundle.putString("xh_showname", item.getXh_showname());
                bundle.putString("game_type", item.getGame_type());
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (mViewModel != null) {
            mViewModel.getTradeXhList(new HttpCallback2<TradeMySellListVo>() {
                @Override
                public void onSuccess(TradeMySellListVo data) {
                    if (data != null && data.isStateOK()) {
                        setData(data.getData());
                    }
                }
            });
        }
    }
}
