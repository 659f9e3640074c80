package gift;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnonor.shenqi.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.CardRecyclerAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;

import app.util.ToastUtils;
import callback.HttpCallback;
import constants.StateEventKeys;
import view.holder.EmptyDataHolder;
import view.holder.MyGiftCardHolder;
import viewmodel.GiftCardViewModel;

/**
 * 我的礼包 of the main interface: the gift codes the user claimed (user_assets/gift_card_list), twelve
 * a page, each with its copyable code.
 */
public class MyGiftFragment extends BaseFragment<GiftCardViewModel> {
    private static final int PAGE_COUNT = 12;
    private CardRecyclerAdapter adapter;
    private XRecyclerView recyclerView;
    private int page = 1;

    public static MyGiftFragment newInstance() {
        return new MyGiftFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_gift;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.GIFT_CARD_LIST_STATE;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("我的礼包");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new CardRecyclerAdapter.CardRecyclerAdapterBuilder()
                .bind(MyGiftCardListVo.DataBean.class, new MyGiftCardHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                page++;
                load();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        load();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        page = 1;
        load();
    }

    private void load() {
        mViewModel.getGiftCardList(page, PAGE_COUNT, new HttpCallback<MyGiftCardListVo>() {
            @Override
            public void onSuccess(MyGiftCardListVo data) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (data == null || !data.isStateOK()) {
                    ToastUtils.showToast(_mActivity, data == null ? "" : data.getMsg());
                    return;
                }
                if (page == 1) {
                    adapter.clear();
                    if (data.getData() == null || data.getData().isEmpty()) {
                        adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                }
                if (data.getData() != null) {
                    adapter.addAllData(data.getData());
                }
                recyclerView.setNoMore(data.getData() == null || data.getData().size() < PAGE_COUNT);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
