package com.quavizo.app.core.view.game;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.detail.GameDesVo;
import com.quavizo.app.core.data.model.game.detail.GameDetailVo;
import com.quavizo.app.core.data.model.game.detail.GameRefundVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import app.game.holder.GameDescHolder;
import app.game.holder.GameOnlineTimeHolder;
import app.game.holder.GameRefundHolder;
import app.game.holder.GameVideoHolder;
import app.util.ToastUtils;
import callback.HttpCallback;
import viewmodel.GameViewModel;

/**
 * 游戏详情 of the main interface, for the game id (and game type) of the intent: the game (with its
 * video, or its launch time when it is yet to come), its description, the refund entry for the
 * games of AppConfig.refundGameIds, and the entries to its servers, gift packs, coupons and
 * activities.
 */
public class GameDetailInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.audit_activity_container;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        loadRootFragment(R.id.fl_container, InfoFragment.newInstance(getIntent().getIntExtra("gameid", 0),
                getIntent().getIntExtra("game_type", 0)));
    }

    /** The detail page itself; the holders and the sub-screens it opens take it as their fragment. */
    public static class InfoFragment extends BaseFragment<GameViewModel> {
        private int gameId;
        private String gameName;
        private RecyclerView recyclerView;

        public static InfoFragment newInstance(int gameId, int gameType) {
            Bundle args = new Bundle();
            args.putInt("gameid", gameId);
            args.putInt("game_type", gameType);
            InfoFragment fragment = new InfoFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.fragment_game_detail_info;
        }

        @Override
        public int getContentResId() {
            return R.id.ll_content;
        }

        @Override
        public void initView(Bundle state) {
            super.initView(state);
            gameId = getArguments().getInt("gameid");
            initActionBackBarAndTitle("游戏详情");
            setActionBackBarClickListener(v -> _mActivity.finish());
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
            findViewById(R.id.tv_server).setOnClickListener(v -> startFragment(GameServerListFragment.newInstance(gameId)));
            findViewById(R.id.tv_activity).setOnClickListener(v -> startFragment(GameActivityFragment.newInstance(gameId)));
        }

        @Override
        protected void lazyLoad() {
            super.lazyLoad();
            loading();
            mViewModel.getGameInfo(gameId, new HttpCallback<GameDetailVo>() {
                @Override
                public void onSuccess(GameDetailVo data) {
                    if (data != null && data.isStateOK() && data.getData(GameInfoVo.class) != null) {
                        show(data);
                    } else if (data != null) {
                        ToastUtils.showToast(_mActivity, data.getMsg());
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }
            });
        }

        private void show(GameDetailVo data) {
            GameInfoVo game = data.getData(GameInfoVo.class);
            gameName = game.getGamename();
            setTitle(gameName);
            BaseItemHolder gameHolder = !TextUtils.isEmpty(game.getVideo_url()) ? new GameVideoHolder(_mActivity)
                    : game.getOnline_time() * 1000L > System.currentTimeMillis() ? new GameOnlineTimeHolder(_mActivity)
                    : new GameInfoHolder(_mActivity);
            MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                    .bind(GameInfoVo.class, gameHolder)
                    .bind(GameDesVo.class, new GameDescHolder(_mActivity))
                    .bind(GameRefundVo.class, new GameRefundHolder(_mActivity))
                    .build()
                    .setTag(R.id.tag_fragment, this);
            adapter.addData(game);
            adapter.addData(data.getData(GameDesVo.class));
            if (AppConfig.refundGameIds != null && AppConfig.refundGameIds.contains(gameId)) {
                adapter.addData(new GameRefundVo());
            }
            recyclerView.setAdapter(adapter);
        }
    }
}
