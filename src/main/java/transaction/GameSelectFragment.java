package transaction;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.audit_xiaoguo.data.MainGame;
import com.quavizo.app.audit_xiaoguo.view.holder.XGHomeMainGameHolder;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;

import callback.HttpCallback2;

/**
 * 快速搜索: the games that have trade goods; tapping one returns its gamename and gameid to the
 * screen that started this one for a result.
 */
public class GameSelectFragment extends BaseListFragment<OYMainViewModel> {

    @Override
    protected MultiTypeAdapter createAdapter() {
        initActionBackBarAndTitle("选择游戏");
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(MainGame.class, new XGHomeMainGameHolder(_mActivity))
                .build();
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data instanceof MainGame) {
                MainGame game = (MainGame) data;
                Bundle bundle = new Bundle();
                bundle.putString("gamename", game.getGamename());
                bundle.putString("gameid", String.valueOf(game.getGameid()));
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
            mViewModel.marketGameList(new HttpCallback2<MainGame>() {
                @Override
                public void onSuccess(MainGame data) {
                    if (data != null) {
                        setData(data.getData());
                    }
                }
            });
        }
    }
}
