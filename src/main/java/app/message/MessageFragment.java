/*
 * Shows the user's messages in two tabs, system and interactive, held as child fragments in one
 * container and switched by showing one and hiding the other. The fragment also keeps its own
 * pull-to-refresh list that loads pages from the view model into a multi-type adapter. Two fields
 * tie this together: messageType picks which loader runs and page picks the page. Tab clicks,
 * pull-to-refresh and state refresh all update these fields. Each response either replaces the
 * list, appends to it, or marks the end, and every request ends by stopping the list's refresh
 * spinners.
 */
package app.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.community.CommunityInfoVo;
import com.quavizo.app.core.data.model.message.InteractiveMessageListVo;
import com.quavizo.app.core.data.model.message.NewMessageListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import app.message2.InteractMessageBean;
import app.util.ToastUtils;
import constants.StateEventKeys;
import callback.HttpCallback;
import message.SystemMessageAdapter;
import message.MessageAdapter;
import user.UserManager;
import view.holder.EmptyDataHolder;
import viewmodel.MessageViewModel;

public class MessageFragment extends BaseFragment<MessageViewModel> {

    /**
     * Holds items of three registered classes: system message beans, InteractMessageBean, and the
     * empty placeholder. Raw interactive beans must be converted before being added.
     */
    protected MultiTypeAdapter adapter;
    private XRecyclerView recyclerView;
    private String messageType;
    /**
     * Starts at 1 and is reset to 1 by every refresh. It is set to -1 once a later page comes back
     * empty.
     */
    private int page = 1;
    /**
     * Only the interactive request sends a page size; the system request passes just the page.
     */
    private int pageSize = 12;

    {
        // Runs before any view code, so the first initData from bindView loads system messages.
        messageType = "system";
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_test;
    }

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.MESSAGE_PAGE;
    }

    @Override
    protected String getUmengPageName() {
        return "消息页";
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        bindView();
        initActionBackBarAndTitle("我的消息");
    }

    private void bindView() {
        recyclerView = findViewById(R.id.recycle_view);
        // initList must run first because it creates the adapter that the load callbacks clear and
        // fill.
        initList();
        initData();

        // After recreation, the child fragment manager brings back the tagged fragments. Reusing
        // them keeps a second copy from being added to the container.
        MessageListFragment restoredList = (MessageListFragment) getChildFragmentManager().findFragmentByTag("message_list");
        InteractMessageFragment restoredInteract = (InteractMessageFragment) getChildFragmentManager().findFragmentByTag("interact_message");
        MessageListFragment messageListFragment = restoredList != null ? restoredList : MessageListFragment.newInstance();
        InteractMessageFragment interactMessageFragment = restoredInteract != null ? restoredInteract : InteractMessageFragment.newInstance(2);

        // The add transaction runs only when neither fragment was restored, and then starts on the
        // system tab.
        if (restoredList == null && restoredInteract == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_child_container, messageListFragment, "message_list")
                    .add(R.id.fl_child_container, interactMessageFragment, "interact_message")
                    .show(messageListFragment)
                    .hide(interactMessageFragment)
                    .commit();
        }

        // Each listener captures the two fragment instances chosen above, so the tabs always
        // switch these instances.
        findViewById(R.id.ll_system_message_btn).setOnClickListener((v) -> {
            showSystemTab(messageListFragment, interactMessageFragment, v);
        });
        findViewById(R.id.ll_interactive_message_btn).setOnClickListener((v) -> {
            showInteractTab(interactMessageFragment, messageListFragment, v);
        });
    }

    /**
     * Sets messageType first, so a later pull-to-refresh or state refresh reloads system messages.
     * It then highlights the system label and resets the other to dark gray.
     */
    private void showSystemTab(MessageListFragment messageListFragment, InteractMessageFragment interactMessageFragment, View v) {
        messageType = "system";
        TextView interactiveMessageTxt = findViewById(R.id.tv_interactive_message_btn);//互动消息
        TextView systemMessageTxt = findViewById(R.id.tv_system_message_btn);//系统消息
        systemMessageTxt.setTextColor(Color.parseColor("#1B9DFE"));

        interactiveMessageTxt.setTextColor(Color.parseColor("#333333"));//文字颜色
        getChildFragmentManager().beginTransaction().
                show(messageListFragment).hide(interactMessageFragment).commit();
    }

    /**
     * Mirror of showSystemTab for the interactive tab, using the same two colors swapped between
     * the labels.
     */
    private void showInteractTab(InteractMessageFragment interactMessageFragment, MessageListFragment messageListFragment, View v) {
        messageType = "interact";
        TextView interactiveMessageTxt = findViewById(R.id.tv_interactive_message_btn);//互动消息
        TextView systemMessageTxt = findViewById(R.id.tv_system_message_btn);//系统消息
        interactiveMessageTxt.setTextColor(Color.parseColor("#1B9DFE"));
        systemMessageTxt.setTextColor(Color.parseColor("#333333"));
        //文字颜色
        getChildFragmentManager().beginTransaction().
                show(interactMessageFragment).hide(messageListFragment).commit();
    }

    /**
     * Always starts again from page 1 for whichever tab messageType names.
     */
    private void initData() {
        page = 1;
        if (messageType.equals("system")) {
            loadSystemMessages();
        } else {
            loadInteractiveMessages();
        }
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MultiTypeAdapter.Builder<>()
                .register(NewMessageListVo.MessageDateBean.class, new SystemMessageAdapter(_mActivity))
                .register(InteractMessageBean.class, new MessageAdapter(_mActivity))
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .attach(R.id.linear_message_item, this);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is on and loading more on scroll is off. In the shown code,
        // setLoadingMoreEnabled is only ever called with false.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before loading, so the callback's page check sees the new page
                // and appends instead of clearing.
                page++;
                if (messageType.equals("system")) {
                    loadSystemMessages();
                } else {
                    loadInteractiveMessages();
                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                if (messageType.equals("system")) {
                    loadSystemMessages();
                } else {
                    loadInteractiveMessages();
                }
            }
        });
    }

    /**
     * Stops both indicators because the caller cannot tell whether a refresh or a load-more was
     * running. The null check covers calls made before bindView has found the list.
     */
    public void refreshAndLoadMoreComplete() {
        if (null != recyclerView) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }

    /**
     * 加载系统消息
     */
    private void loadSystemMessages() {
        if (null != mViewModel) {
            mViewModel.getSystemMessages(page, new HttpCallback<NewMessageListVo>() {
                @Override
                public void onSuccess(NewMessageListVo data) {
                    // Page 1 replaces the list: an empty result shows the placeholder, otherwise
                    // the items are added. A later page that is empty ends paging with setNoMore
                    // and page -1, otherwise it is appended. A response that is not OK shows its
                    // message in a toast, and a null response is ignored.
                    if (data != null && data.isStateOK() && data.getData() != null) {
                        if (page == 1) {
                            adapter.clear();
                            if (data.getData().size() == 0) {
                                adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                adapter.notifyDataSetChanged();
                            } else {
                                NewMessageListVo.MessageDateBean messageListVo = data.getData().get(0);
                                // The id of the first returned item is saved under "message_max"
                                // in the shared preferences file before the list is filled.
                                new PreferenceStore("SP_COMMON_NAME").put("message_max", messageListVo.getId());
                                adapter.addAllData(data.getData());
                            }
                        } else if (data.getData().size() == 0) {
                            recyclerView.setNoMore(true);
                            page = -1;
                        } else {
                            adapter.addAllData(data.getData());
                        }
                    } else if (data != null) {
                        ToastUtils.showRedToast(_mActivity,data.getMsg());
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                }

                // Runs after the request finishes, whatever the outcome, so the page leaves its
                // loading state and the spinners stop even on failure.
                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }
            });
        }

    }

    /**
     * 加载互动消息
     */
    private void loadInteractiveMessages() {
        if (null != mViewModel) {
            mViewModel.getInteractiveMessages(page, pageSize, new HttpCallback<InteractiveMessageListVo>() {
                @Override
                public void onSuccess(InteractiveMessageListVo data) {
                    // Stops the spinners as soon as a response arrives; onAfter stops them again
                    // when the request finishes.
                    refreshAndLoadMoreComplete();
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getData() != null) {
                                if (page == 1) {
                                    adapter.clear();
                                    if (data.getData().size() == 0) {
                                        adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        InteractiveMessageListVo.DataBean interactiveMessageBean = data.getData().get(0);
                                        // Interactive messages store their first id under
                                        // "interaction_max", which the user centre's red tips
                                        // send, separate from the system key.
                                        new PreferenceStore("SP_COMMON_NAME").put("interaction_max", interactiveMessageBean.getId());
                                        // Converts the raw interactive beans first, because the
                                        // adapter maps InteractMessageBean to MessageAdapter and
                                        // has no holder for the raw bean class.
                                        List<InteractMessageBean> messageItems = convertToMessageItems(data.getData());
                                        adapter.addAllData(messageItems);
                                    }
                                } else if (data.getData().size() == 0) {
                                    recyclerView.setNoMore(true);
                                    // Same end-of-data rule as the system list: no more items, and
                                    // page is set to -1 until the next refresh.
                                    page = -1;
                                } else {
                                    List<InteractMessageBean> messageItems = convertToMessageItems(data.getData());
                                    adapter.addAllData(messageItems);
                                }
                            }
                        } else {
                            ToastUtils.showRedToast(_mActivity,data.getMsg());
                        }
                    }
                }

                @Override
                public void onBefore() {
                    super.onBefore();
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

    /**
     * 将互动消息转换为列表项
     */
    static List<InteractMessageBean> convertToMessageItems(List<InteractiveMessageListVo.DataBean> interactiveMessageList) {
        List<InteractMessageBean> interactMessageBeanList = new ArrayList<>();
        for (InteractiveMessageListVo.DataBean interactiveMessage : interactiveMessageList) {
            InteractMessageBean interactMessageBean = new InteractMessageBean();
            interactMessageBean.setComment_id(interactiveMessage.getCid());
            interactMessageBean.setQuestion_id(interactiveMessage.getQid());
            interactMessageBean.setAction_type(interactiveMessage.getType());
            interactMessageBean.setIs_go_the_original(1);
            CommunityInfoVo communityInfoVo = interactiveMessage.getCommunity_info();
            String message_title = "";
            if (communityInfoVo != null) {
                if (interactiveMessage.getType() == 1) {
                    message_title = communityInfoVo.getUser_nickname() + " 赞了我的点评";
                } else if (interactiveMessage.getType() == 2) {
                    message_title = communityInfoVo.getUser_nickname() + " 回复了我";
                } else if (interactiveMessage.getType() == 3) {
                    message_title = communityInfoVo.getUser_nickname() + " 赞了我的回复";
                } else if (interactiveMessage.getType() == 4) {
                    message_title = communityInfoVo.getUser_nickname() + " 赞了我的回答";
                }
            }
            interactMessageBean.setMessage_title(message_title);
            interactMessageBean.setMessage_content(interactiveMessage.getContent());
            interactMessageBean.setMessage_time(interactiveMessage.getAdd_time());
            interactMessageBean.setCreate_time(interactiveMessage.getCreate_time());
            interactMessageBean.setMessage_type(2);
            interactMessageBean.setMessage_is_read(1);
            // The current user is looked up again for each entry. When there is no logged-in user,
            // the uid is set to -1.
            UserInfoVo.DataBean userInfoBean = UserManager.getInstance().getUserInfo();
            // An exception while reading the uid is only logged, and the item is still added to
            // the result.
            try {
                if (userInfoBean != null) {
                    interactMessageBean.setUid(userInfoBean.getUid());
                } else {
                    interactMessageBean.setUid(-1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            interactMessageBeanList.add(interactMessageBean);
        }
        return interactMessageBeanList;
    }

    /**
     * Reloads page 1 of whichever tab is current when the base fragment asks for a state refresh.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        page = 1;
        if (messageType.equals("system")) {
            this.loadSystemMessages();
        } else {
            this.loadInteractiveMessages();
        }
    }


}
