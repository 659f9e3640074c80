package app.reserve;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.mvvm.base.LazyFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.GameListVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

import app.util.ToastUtils;
import callback.HttpCallback;
import view.holder.EmptyDataHolder;
import viewmodel.GameViewModel;

/**
 * 我的游戏's "all" tab: every game the user has played, loaded when the tab first shows; a tap
 * opens the game's detail. The recent and favourite tabs list theirs the same way (getTab).
 */
public class AllGamesFragment extends LazyFragment<GameViewModel> {

    protected MultiTypeAdapter adapter;

    /** The list of GameRepository.getMyGames: 0 recent, 1 favourites, 2 all. */
    protected int getTab() {
        return 2;
    }

    protected GameInfoHolder createGameHolder() {
        return new GameInfoHolder(_mActivity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_game_list;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MultiTypeAdapter.Builder<>()
                .register(GameInfoVo.class, createGameHolder())
                .register(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .build()
                .bind(R.id.tag_fragment, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadGames();
    }

    protected void loadGames() {
        mViewModel.getMyGames(getTab(), 1, new HttpCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data == null) {
                    return;
                }
                if (!data.isStateOK()) {
                    ToastUtils.showRedToast(_mActivity, data.getMsg());
                    return;
                }
                adapter.clear();
                if (data.getData() == null || data.getData().isEmpty()) {
                    EmptyDataVo empty = new EmptyDataVo(R.mipmap.img_empty_data_2);
                    empty.setEmptyWord("暂无游戏");
                    empty.setEmptyWordColor(R.color.text_gray);
                    adapter.addData(empty);
                } else {
                    adapter.addAllData(data.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
