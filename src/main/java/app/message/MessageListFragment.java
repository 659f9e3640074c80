/*
 * Shows a paged list of messages fetched through the view model, rendered by a multi-type adapter
 * as message rows or as one empty-data placeholder. Loading starts in initView and again on each
 * state refresh, both through loadMessages with the current page. The page field links
 * loadMessages' callback to the refresh and load-more handlers: page 1 replaces the list, later
 * pages append, and an empty later page sets page to -1 so load more stops. Pull refresh and load
 * more are switched off in initView, and both handlers act only when messageType is 2.
 */
package app.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import prefs.PreferenceStore;

import constants.StateEventKeys;

import message.SystemMessageAdapter;

import view.holder.EmptyDataHolder;

import callback.HttpCallback;

import app.util.ToastUtils;

import viewmodel.MessageViewModel;

public class MessageListFragment extends BaseListFragment<MessageViewModel> {

    /**
     * Read from the "message_type" argument in initView; newInstance puts an empty bundle, so a
     * fragment built there keeps 0.
     */
    private int messageType = 0;

    /**
     * 1 means the next result replaces the list, values above 1 append, and -1 marks that no
     * further pages exist.
     */
    private int page = 1;
    /**
     * Only reported to the base list through getPageCount; the request itself is given just the
     * page number.
     */
    private  int pageSize  = 12;
    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MESSAGE_LIST;
    }

    @Override
    protected void onStateRefresh() {
        // page is not reset here, so the reload asks for whatever page is current.
        super.onStateRefresh();
        initData();
    }
    private void loadMessages(){

        if (mViewModel != null){
            mViewModel.getMessageList(page,new HttpCallback<NewMessageListVo>(){

                @Override
                public void onSuccess(NewMessageListVo vo) {
                    if (vo != null && vo.isStateOK() && vo.getData() != null){
                        // The first page clears old rows before adding, so a refresh never shows
                        // stale items.
                        if (page == 1){
                            clearData();
                            if (vo.getData().size() == 0){
                               // A single EmptyDataVo row is drawn by the EmptyDataHolder bound in
                               // createAdapter.
                               addDataWithNotifyData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                            }else {
                                NewMessageListVo.MessageDateBean messageDateBean = vo.getData().get(0);
                                    // Remember the newest message id
                                    new PreferenceStore("SP_COMMON_NAME").put("message_max",messageDateBean.getId());
                                addAllData(vo.getData());
                            }
                        }else if (vo.getData().size() == 0){
                            setListNoMore(true);
                            page = -1;
                        }else {
                            addAllData(vo.getData());
                        }

                    }else {
                        // Reached both when the response is missing or not OK and when its data
                        // list is null.
                        ToastUtils.showRedToast(
                                _mActivity,
                                vo.getMsg()
                        );
                    }

                }


                @Override
                public void onAfter() {
                    super.onAfter();
                    // Runs after the request, whatever its result, so the loading state and
                    // refresh indicators are always cleared.
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                }


            });
        }
    }
    public static MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData(){
        loadMessages();
    }

    @Override
    public int getPageCount() {
        return pageSize;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Item holders get the parent fragment through this tag; a fragment that is not nested
        // uses itself.
        BaseFragment parentFragment = (BaseFragment) getParentFragment();
        if (parentFragment == null) {
            parentFragment = this;
        }
        return new MultiTypeAdapter.Builder<>()
                .bind(NewMessageListVo.MessageDateBean.class, new SystemMessageAdapter(_mActivity))
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .setTag(R.id.tv_tag_fragment, parentFragment)
                .setTag(R.id.root_item_view, this);
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            messageType = getArguments().getInt("message_type", messageType);
        }
        super.initView(savedInstanceState);
        findViewById(R.id.iv_title_back).setVisibility(View.GONE);
        // With both switched off, onRefresh and onLoadMore run only if the base class calls them
        // some other way.
        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);

        initData();
        // The message type is handed back as a fragment result with RESULT_OK right after the
        // first load starts.
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", messageType);
        setFragmentResult(RESULT_OK, bundle);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (messageType == 2){
            // Resetting to 1 makes the callback clear the list, and it also lifts the -1 stop
            // marker.
            page = 1;

            loadMessages();

        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (messageType == 2){
            // A negative page means there is nothing more to load
            if (page < 0){
                return;
            }

            // The page advances before the request, e.g. 1 becomes 2 and asks for the second page.
            page++;
            loadMessages();
        }
    }
}
