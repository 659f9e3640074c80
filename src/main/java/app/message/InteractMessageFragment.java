package app.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import app.message2.InteractMessageBean;
import app.util.ToastUtils;
import callback.HttpCallback;
import message.MessageAdapter;
import prefs.PreferenceStore;
import view.holder.EmptyDataHolder;
import viewmodel.MessageViewModel;

/**
 * The message page's interaction tab: likes and replies to the user's comments and answers, as
 * the page converts them, 12 a page; the newest id is kept as "interaction_max" for the red tips.
 */
public class InteractMessageFragment extends BaseListFragment<MessageViewModel> {

    private int page = 1;

    public static InteractMessageFragment newInstance(int messageType) {
        InteractMessageFragment fragment = new InteractMessageFragment();
        Bundle args = new Bundle();
        args.putInt("message_type", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getPageCount() {
        return 12;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        BaseFragment parentFragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new MultiTypeAdapter.Builder<>()
                .bind(InteractMessageBean.class, new MessageAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, parentFragment);
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        findViewById(R.id.iv_title_back).setVisibility(View.GONE);
        loadMessages();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (page > 0) {
            page++;
            loadMessages();
        }
    }

    private void loadMessages() {
        mViewModel.getInteractiveMessages(page, getPageCount(), new HttpCallback<InteractiveMessageListVo>() {
            @Override
            public void onSuccess(InteractiveMessageListVo data) {
                if (data == null || !data.isStateOK() || data.getData() == null) {
                    if (data != null) {
                        ToastUtils.showRedToast(_mActivity, data.getMsg());
                    }
                    return;
                }
                if (page == 1) {
                    clearData();
                    if (data.getData().isEmpty()) {
                        addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        return;
                    }
                    new PreferenceStore("SP_COMMON_NAME").put("interaction_max", data.getData().get(0).getId());
                } else if (data.getData().isEmpty()) {
                    setListNoMore(true);
                    page = -1;
                    return;
                }
                addAllData(MessageFragment.convertToMessageItems(data.getData()));
                notifyData();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }
}
