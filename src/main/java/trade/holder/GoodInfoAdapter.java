/*
 * Binds one traded-goods entry to a list row: the formatted time, up to two pictures, the game
 * icon and name, the price, the formatted pay total, an optional discount badge, the description,
 * the server text and an optional suffix. GoodInfoHolder looks the child views up once, and
 * onBindViewHolder only writes into them. getLayoutResId and createViewHolder are the hooks handed
 * to the BaseItemHolder base. Each bind resets every colour and visibility it can change, because
 * a holder can still carry state from an earlier item.
 */
package trade.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeGoodInfoVo1;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import compat.ColorUtils;
import image.ImageLoader2;
import app.util.DensityUtils;

public class GoodInfoAdapter extends BaseItemHolder<TradeGoodInfoVo1, GoodInfoAdapter.GoodInfoHolder> {
    /**
     * Field initialisers run after super(mContext) returns, so the density is read from the
     * context passed in.
     */
    protected float scale = DensityUtils.getDensity(mContext);

    public GoodInfoAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_zqhy_trade_goods_info;
    }

    @Override
    public GoodInfoHolder createViewHolder(View view) {
        return new GoodInfoHolder(view);
    }

    @Override
    protected void onBindViewHolder(GoodInfoHolder holder, final TradeGoodInfoVo1 item) {
        String time;
        // The grey default is set first so that a reused row that showed a status-2 item does not
        // keep the darker colour.
        holder.timeText.setTextColor(ColorUtils.getColor(mContext, R.color.color_8_a_8_a_8_a_8_a));
        // Status 2 switches to a darker colour and to a pattern with a text prefix and no year.
        // Any other value uses the full year-to-seconds pattern.
        if (item.getIsSelled() == 2) {
            holder.timeText.setTextColor(ColorUtils.getColor(mContext, R.color.color_6_6_6_6));
            time = "成交时间：MM-dd HH:mm:ss";
        } else {
            time = "yyyy-MM-dd HH:mm:ss";
        }

        // show_time is taken as seconds. Multiplying by 1000L forces long arithmetic, so
        // 1700000000 becomes 1700000000000 milliseconds without int overflow.
        holder.timeText.setText(DateUtils.format(item.getShow_time() * 1000L, time));

        // Both pictures are made visible before the branch because an earlier bind may have left
        // them INVISIBLE. getPic() is dereferenced here, so it must not be null.
        holder.pic1.setVisibility(View.VISIBLE);
        holder.pic2.setVisibility(View.VISIBLE);
        if (item.getPic().size() >= 2) {
            ImageLoader2.load(mContext, item.getPic().get(0).getPic_path(), holder.pic1, R.mipmap.ic_placeholder);
            ImageLoader2.load(mContext, item.getPic().get(1).getPic_path(), holder.pic2, R.mipmap.ic_placeholder);

        } else if (item.getPic().size() > 0) {
            ImageLoader2.load(mContext, item.getPic().get(0).getPic_path(), holder.pic1, R.mipmap.ic_placeholder);
            // With one picture the second slot is INVISIBLE rather than GONE, so the row keeps its
            // layout space. An empty list hides both slots the same way.
            holder.pic2.setVisibility(View.INVISIBLE);
        } else {
            holder.pic1.setVisibility(View.INVISIBLE);
            holder.pic2.setVisibility(View.INVISIBLE);
        }

        ImageLoader2.load(mContext, item.getGameicon(), holder.gameIcon, R.mipmap.ic_placeholder);
        holder.gameName.setText(item.getGamename());

        holder.priceText.setText(item.getGoods_price());

        holder.totalText.setText(DateUtils.formatNumber(item.getXh_pay_game_total()));

        // The badge appears only for game_type "1" with profit_rate in (0.01, 0.2]. For example,
        // 0.15 falls in the upper band and is shown as the formatted 1.5 with the second status
        // text.
        if ("1".equals(item.getGame_type())) {
            // Lower band (0.01, 0.1]: ten times the rate is at most 1, for example 0.05 gives 0.5,
            // and a "0" is put in front of the formatted number. Exactly 0.1 lands here, not in
            // the next band.
            if (item.getProfit_rate() <= 0.1 && item.getProfit_rate() > 0.01) {
                holder.discountLayout.setVisibility(View.VISIBLE);
                holder.discountText.setText("0" + DateUtils.formatNumber(item.getProfit_rate() * 10) + "折");
                holder.statusText.setText("抄底");
            } else if (item.getProfit_rate() <= 0.2 && item.getProfit_rate() > 0.1) {
                holder.discountLayout.setVisibility(View.VISIBLE);
                holder.discountText.setText(DateUtils.formatNumber(item.getProfit_rate() * 10) + "折");
                holder.statusText.setText("捡漏");
            } else {
                // Rates at or below 0.01 or above 0.2 hide the badge. statusText is not rewritten
                // in this case.
                holder.discountLayout.setVisibility(View.GONE);
            }
        } else {
            holder.discountLayout.setVisibility(View.GONE);
        }
        holder.descText.setText(item.getGoods_description());

        holder.serverText.setText("服区: " + item.getServer_info());

        // TextUtils.isEmpty treats null as empty, so the suffix shows only for real text.
        // Otherwise GONE removes its space.
        if (!TextUtils.isEmpty(item.getGame_suffix())) {
            holder.suffixText.setVisibility(View.VISIBLE);
            holder.suffixText.setText(item.getGame_suffix());
        } else {
            holder.suffixText.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's child views once per inflated row. Some ids are given as raw numeric
     * resource values, and suffixText is found through itemView directly.
     */
    public class GoodInfoHolder extends CachedViewHolder {
        private LinearLayout layout;
        private TextView timeText, suffixText;

        private ClipRoundImageView pic1, pic2;

        private ClipRoundImageView gameIcon;

        private TextView gameName;
        private TextView priceText;

        private TextView totalText;

        private TextView discountText, statusText;
        private LinearLayout discountLayout;

        private TextView noteText, labelText;

        private TextView descText;

        private TextView serverText;

        public GoodInfoHolder(View itemView) {
            super(itemView);
            layout = findViewById(R.id.ll_bg);
            timeText = findViewById(R.id.tv_time);

            pic1 = findViewById(2131297370);
            pic2 = findViewById(R.id.iv_game_pic_2);

            gameIcon = findViewById(R.id.iv_game_icon);

            gameName = findViewById(R.id.tv_game_name);
            priceText = findViewById(R.id.tv_price);

            totalText = findViewById(2131300187);

            discountText = findViewById(R.id.tv_discount_tips);
            statusText = findViewById(R.id.tv_status);
            discountLayout = findViewById(R.id.ll_discount_tips);

            noteText = findViewById(R.id.tv_note);
            labelText = findViewById(R.id.tv_label);
            descText = findViewById(R.id.tv_desc);
            serverText = findViewById(2131299185);
            suffixText = itemView.findViewById(R.id.tv_suffix);
        }
    }
}
