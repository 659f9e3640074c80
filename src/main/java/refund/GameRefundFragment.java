package refund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.RefundDetailVo;

import app.util.ToastUtils;
import callback.HttpCallback;
import viewmodel.GameViewModel;

/**
 * 游戏退款: the logged-in user's refundable games (refund/detail), each with what the user paid and
 * its refund's state, and a button to apply for the refund (refund/refund) where none was asked.
 */
public class GameRefundFragment extends BaseFragment<GameViewModel> {

    private LinearLayout gameList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_refund;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("游戏退款");
        gameList = findViewById(R.id.ll_refund_games);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadGames();
    }

    private void loadGames() {
        mViewModel.getRefundDetail(new HttpCallback<RefundDetailVo>() {
            @Override
            public void onSuccess(RefundDetailVo data) {
                if (data != null && data.isStateOK()) {
                    showGames(data);
                } else if (data != null) {
                    ToastUtils.showToast(_mActivity, data.getMsg());
                }
            }
        });
    }

    private void showGames(RefundDetailVo data) {
        gameList.removeAllViews();
        for (RefundDetailVo.DataBean game : data.getData()) {
            View row = LayoutInflater.from(_mActivity).inflate(R.layout.item_refund_game, gameList, false);
            ((TextView) row.findViewById(R.id.tv_game_name)).setText(game.getGamename());
            ((TextView) row.findViewById(R.id.tv_pay_total)).setText("已充值：" + game.getPay_total() + "元");
            TextView button = row.findViewById(R.id.btn_refund);
            boolean applied = !TextUtils.isEmpty(game.getRefund_status());
            button.setText(applied ? game.getRefund_status() : "申请退款");
            button.setEnabled(!applied);
            button.setOnClickListener(v -> refund(game.getGameid()));
            gameList.addView(row);
        }
    }

    private void refund(int gameId) {
        mViewModel.refund(gameId, new HttpCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null) {
                    ToastUtils.showToast(_mActivity, data.getMsg());
                    if (data.isStateOK()) {
                        loadGames();
                    }
                }
            }
        });
    }
}
