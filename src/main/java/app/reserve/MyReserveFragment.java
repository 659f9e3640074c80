/*
 * Shows the user's reserved games as a paged list in a recycler view. The page field is shared by
 * every path: refresh, lazy load, pull-to-refresh and the reload event set it to 1, while
 * load-more increments it, and each then calls initData. initData fetches the page through the
 * view model and either rebuilds the list (page 1) or appends to it. toggleAppointment sends the
 * appointment change and, on a state-OK answer, posts event 20060, which onEvent turns into a
 * reload from page 1.
 */
package app.reserve;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameAppointmentOpVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.new_game.NewGameMoreVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.user.UserReserveVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import newgame.NewGameMoreHolder;
import app.util.DensityUtils;
import app.util.ToastUtils;
import callback.HttpCallback;
import event.EventMessage;
import viewmodel.GameViewModel;
import view.holder.EmptyDataHolder;
import view.holder.GameListHolder;

import org.greenrobot.eventbus.EventBus;

public class MyReserveFragment extends BaseListFragment<GameViewModel> {
    /**
     * Page number sent to getReserveList; the value 1 makes initData clear and rebuild the list
     * instead of appending.
     */
    private int page = 1;

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "我的预约";
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Reset before initData because initData decides between rebuild and append from this
        // field.
        page = 1;
        initData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        page = 1;
        initData();
    }

    private void initData() {
        if (null != mViewModel) {
            // The page field is read when the answer arrives, not when the request is sent.
            mViewModel.getReserveList(page, new HttpCallback<UserReserveVo>() {
                @Override
                public void onSuccess(UserReserveVo data) {
                    if (null != data) {
                        if (data.isStateOK()) {
                            if (null != data.getData()) {
                                // The first page rebuilds the list as one GameListVo block holding
                                // getIs_reserve, followed by the getReserve_do rows; for example,
                                // three reserved games and two open ones give three list rows, the
                                // block plus two game rows.
                                if (page == 1) {
                                    clearData();
                                    GameListVo userReserveVo1 = new GameListVo();
                                    userReserveVo1.setData(data.getData().getIs_reserve());
                                    // The block's head is shown only when getReserve_do has at
                                    // least one entry, so the head sits above the rows that follow
                                    // it.
                                    if (null != data.getData().getReserve_do() && data.getData().getReserve_do().size() > 0) {
                                        userReserveVo1.setShowHead(true);
                                    } else {
                                        userReserveVo1.setShowHead(false);
                                    }
                                    addData(userReserveVo1);
                                    if (null != data.getData().getReserve_do() && data.getData().getReserve_do().size() > 0) {
                                        addAllData(data.getData().getReserve_do());
                                    }
                                } else {
                                    if (null != data.getData().getReserve_do() && data.getData().getReserve_do().size() > 0) {
                                        for (int i = 0; i < data.getData().getReserve_do().size(); i++) {
                                            // Rows from later pages get game status 1 before being
                                            // appended, while first-page rows keep the status the
                                            // server sent.
                                            data.getData().getReserve_do().get(i).setGame_status(1);
                                        }
                                        addAllData(data.getData().getReserve_do());
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    // An answer without data has nothing reserved and nothing
                                    // open: the block goes in without its head, then the empty row.
                                    clearData();
                                    GameListVo userReserveVo1 = new GameListVo();
                                    userReserveVo1.setShowHead(false);
                                    addData(userReserveVo1);
                                    addData(new EmptyDataVo());
                                } else {
                                    // A later page without data appends a NewGameMoreVo row and
                                    // adds no games.
                                    addData(new NewGameMoreVo());
                                }
                            }
                            // Only a state-OK answer refreshes the adapter; otherwise the message
                            // is shown in a red toast and the list stays as it was.
                            notifyData();
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Placed in onAfter rather than onSuccess, so the refresh and load-more
                    // indicators are also ended when onSuccess skips its work for a null or failed
                    // answer.
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }
            });
        }
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // The cast requires the recycler view's layout params to be LinearLayout params; the 20dp
        // side margins are converted to pixels for this screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.leftMargin = DensityUtils.dp2px(_mActivity, 20f);
        layoutParams.rightMargin = DensityUtils.dp2px(_mActivity, 20f);
        mRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // 20060 is posted after an appointment change; reload from the first page
        if (event.getType() == 20060) {
            page = 1;
            initData();
        }
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Clicks on tv_game_reserve go to the parent fragment when there is one, otherwise to this
        // fragment; clicks on view_item always go to this fragment.
        BaseFragment fragment = getParentFragment() == null ? this : (BaseFragment) getParentFragment();
        return new MultiTypeAdapter.Builder<>()
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .register(GameListVo.class, new GameListHolder(_mActivity))
                .register(GameInfoVo.class, new GameInfoHolder(_mActivity, false))
                .register(NewGameMoreVo.class, new NewGameMoreHolder(_mActivity))
                .build()
                .bind(R.id.tv_game_reserve, fragment)
                .bind(R.id.view_item, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }


    public void toggleAppointment(int gameId, GameInfoVo data) {
        if (null != mViewModel) {
            // loading() in onBefore and loadingComplete() in onAfter bracket the request with a
            // progress indicator.
            mViewModel.appointment(gameId, new HttpCallback<GameAppointmentOpVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onSuccess(GameAppointmentOpVo data) {
                    if (null != data) {
                        if (data.isStateOK()) {
                            if (null != data.getData()) {
                                String op = data.getData().getOp();
                                // Only the "cancel" operation shows a green toast; any other
                                // operation shows no message.
                                switch (op) {
                                    case "cancel":
                                        ToastUtils.showGreenToast(_mActivity, data.getMsg());
                                        break;
                                }
                            }
                            // Posted for every state-OK answer, even when getData is null, so this
                            // fragment's onEvent reloads the list from page 1.
                            EventBus.getDefault().post(new EventMessage<>(20060));
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Advanced before the request so initData appends the next page.
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        initData();
    }
}
