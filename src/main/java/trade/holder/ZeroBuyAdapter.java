/*
 * Binds one points-priced goods entry to a row and routes its two clicks to a ZeroBuyListener
 * supplied by the caller. onBindViewHolder fills the icon, name, day count, paid total, server and
 * points cost, hides the divider only at position 1, and attaches new click handlers each time.
 * Clicking the icon reports the game id and game type. Clicking the buy view reports the integral
 * value and the item id.
 */
package trade.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeZeroBuyGoodInfoListVo;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import image.ImageLoader2;
import app.util.DensityUtils;

public class ZeroBuyAdapter extends BaseItemHolder<TradeZeroBuyGoodInfoListVo.TradeZeroBuyGoodInfo, ZeroBuyAdapter.ZeroBuyHolder> {
    protected float scale = DensityUtils.getDensity(mContext);

    /**
     * This may stay null; both click helpers check it and then do nothing.
     */
    protected ZeroBuyListener listener = null;

    public ZeroBuyAdapter(Context mContext, ZeroBuyListener listener) {
        super(mContext);
        this.listener = listener;
    }

    /**
     * Passes the clicked view, the game id and the game type straight to the listener.
     */
    private void onGameClick(TradeZeroBuyGoodInfoListVo.TradeZeroBuyGoodInfo item, View view) {
        if (listener != null) {
            listener.onGameClick(view, item.getGameid(), item.getGame_type());
        }
    }

    /**
     * Sends the integral value and then the item id, in that order, to onGameSelected.
     */
    private void onBuyClick(TradeZeroBuyGoodInfoListVo.TradeZeroBuyGoodInfo item, View view) {
        if (listener != null) {
            listener.onGameSelected(view, item.getIntegral(), item.getId());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_zqhy_trade_zero_buy;
    }

    @Override
    public ZeroBuyHolder createViewHolder(View view) {
        return new ZeroBuyHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ZeroBuyHolder holder, final TradeZeroBuyGoodInfoListVo.TradeZeroBuyGoodInfo item) {
        ImageLoader2.load(mContext, item.getGameicon(), holder.gameIcon, R.mipmap.ic_placeholder);
        holder.gameNameText.setText(item.getGamename());
        holder.regDaysText.setText(item.getXh_reg_day() + "天");
        holder.payText.setText(item.getXh_pay_total() + "元");
        holder.serverText.setText(item.getXh_server());
        holder.integralText.setText(item.getIntegral() + "积分");

        // Only position 1 hides the divider. Every other position explicitly shows it, so a reused
        // row is reset.
        if (getPosition(holder) == 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Handlers are replaced on every bind, so each lambda holds the item now shown in this row
        // rather than one from an earlier bind.
        holder.gameIcon.setOnClickListener(v -> onGameClick(item, v));

        holder.buyButton.setOnClickListener(v -> onBuyClick(item,v));
    }

    public class ZeroBuyHolder extends CachedViewHolder {

        private TextView gameNameText;

        private TextView regDaysText;

        private TextView payText;
        private TextView serverText;

        private TextView integralText;

        private TextView buyButton;

        private View divider;

        private ClipRoundImageView gameIcon;

        public ZeroBuyHolder(View itemView) {
            super(itemView);
            gameNameText = findViewById(R.id.tv_game_name);
            regDaysText = findViewById(R.id.tv_reg_days);
            payText = findViewById(2131299067);
            serverText = findViewById(2131299184);
            integralText = findViewById(R.id.tv_integral);
            buyButton = findViewById(R.id.tv_buy);
            divider = findViewById(R.id.divider);

            gameIcon = findViewById(2131297370);

        }
    }

    /**
     * Contract for the row's two actions; each method receives the clicked view first.
     */
    public interface ZeroBuyListener {
        void onGameClick(View view, String gameId, String game_type);
        void onGameSelected(View view, String integralTotal, String zeroGoodId);
    }
}
