/*
 * Binds one purchase record of points-priced goods to a row, showing the buy time plus the same
 * game, day count, paid total, server and points fields as the listing row. Both click targets,
 * the tv_buy view and the game icon, end in ZeroBuyRecordListener.onGameSelected with the item's
 * game id and game type. The listener is optional; when it is null, clicks do nothing.
 */
package trade.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeZeroBuyGoodInfoListVo1;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import image.ImageLoader2;
import app.util.DensityUtils;

public class ZeroBuyRecordAdapter extends BaseItemHolder<TradeZeroBuyGoodInfoListVo1.TradeZeroBuyGoodInfo, ZeroBuyRecordAdapter.ZeroBuyRecordHolder> {
    protected float scale = DensityUtils.getDensity(mContext);

    protected ZeroBuyRecordListener listener = null;

    public ZeroBuyRecordAdapter(Context mContext, ZeroBuyRecordListener listener) {
        super(mContext);
        this.listener = listener;
    }

    /**
     * onGameClick and onBuyClick send the same arguments to the same callback. They differ only in
     * which view triggers them.
     */
    private void onGameClick(TradeZeroBuyGoodInfoListVo1.TradeZeroBuyGoodInfo item, View view) {
        if (listener != null) {
            listener.onGameSelected(view, item.getGameid(), item.getGame_type());
        }
    }

    private void onBuyClick(TradeZeroBuyGoodInfoListVo1.TradeZeroBuyGoodInfo item, View view) {
        if (listener != null) {
            listener.onGameSelected(view, item.getGameid(), item.getGame_type());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_zqhy_trade_zero_buy_record;
    }

    @Override
    public ZeroBuyRecordHolder createViewHolder(View view) {
        return new ZeroBuyRecordHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ZeroBuyRecordHolder holder, final TradeZeroBuyGoodInfoListVo1.TradeZeroBuyGoodInfo item) {
        // buy_time is a string of seconds. Long.parseLong yields a long, so the multiply stays in
        // long range: "1700000000" becomes 1700000000000. A null or non-numeric value throws
        // NumberFormatException out of the bind.
        String time = DateUtils.format(Long.parseLong(item.getBuy_time()) * 1000, "yyyy-MM-dd HH:mm");
        holder.buyTimeText.setText(time);
        // The time view is made visible on every bind, so it shows whatever state the view had
        // before.
        holder.buyTimeText.setVisibility(View.VISIBLE);

        ImageLoader2.load(mContext, item.getGameicon(), holder.gameIcon, R.mipmap.ic_placeholder);
        holder.gameNameText.setText(item.getGamename());
        holder.regDaysText.setText(item.getXh_reg_day() + "天");
        holder.payText.setText(item.getXh_pay_total() + "元");
        holder.serverText.setText(item.getXh_server());
        holder.integralText.setText(item.getIntegral() + "积分");

        // Same divider rule as the listing row: hidden only at position 1 and shown everywhere
        // else.
        if (getPosition(holder) == 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Here the tv_buy view is a click area that reports the game, just as the icon below does.
        holder.gameClickArea.setOnClickListener(v -> onGameClick(item, v));

        // The icon goes through onBuyClick, which produces the same callback as the click area
        // above.
        holder.gameIcon.setOnClickListener(v -> onBuyClick(item, v));
    }

    public class ZeroBuyRecordHolder extends CachedViewHolder {

        private TextView gameNameText;

        private TextView regDaysText;

        private TextView payText;
        private TextView serverText;

        private TextView integralText;

        private TextView buyTimeText;

        private TextView gameClickArea;

        private View divider;

        private ClipRoundImageView gameIcon;

        public ZeroBuyRecordHolder(View itemView) {
            super(itemView);
            gameNameText = findViewById(R.id.tv_game_name);
            regDaysText = findViewById(R.id.tv_reg_days);
            payText = findViewById(2131299067);
            serverText = findViewById(2131299184);
            integralText = findViewById(R.id.tv_integral);

            buyTimeText = findViewById(R.id.tv_buy_time);
            gameClickArea = findViewById(R.id.tv_buy);

            divider = findViewById(R.id.divider);

            gameIcon = findViewById(2131297370);

        }
    }

    /**
     * A single callback shared by both click targets of the record row.
     */
    public interface ZeroBuyRecordListener {
        void onGameSelected(View view, String gameId, String game_type);
    }
}
