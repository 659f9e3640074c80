/*
 * Binds one of the user's sale listings to a row: game icon and name, display name, account age in
 * days, paid total with a currency unit, a ban-status block and an optional other-game label.
 * MySellHolder resolves the child views once, and onBindViewHolder writes only text and visibility
 * to them. The ban block takes three paths depending on whether the ban info is null, empty or
 * non-empty. Only the empty case turns the lock icon on.
 */
package trade.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.transaction.TradeMySellInfoVo;
import com.quavizo.app.widget.imageview.ClipRoundImageView;

import image.ImageLoader2;
import app.util.DensityUtils;
import app.util.StringUtils;

public class MySellAdapter extends BaseItemHolder<TradeMySellInfoVo, MySellAdapter.MySellHolder> {
    protected float scale = DensityUtils.getDensity(mContext);

    public MySellAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_zqhy_trade_good_sell;
    }

    @Override
    public MySellHolder createViewHolder(View view) {
        return new MySellHolder(view);
    }

    @Override
    protected void onBindViewHolder(MySellHolder holder, final TradeMySellInfoVo item) {
        ImageLoader2.load(mContext, item.getGame_icon(), holder.gameIcon, R.mipmap.ic_placeholder);
        holder.gameName.setText(item.getGamename());
        holder.showNameText.setText(item.getXh_showname());
        // The day count and pay total are joined with unit suffixes by string concatenation. A
        // null object from either getter would print as the text "null".
        holder.createdText.setText("创建" + item.getXh_reg_day() + "天");
        holder.payTotalText.setText(item.getXh_pay_game_total() + "元");

        // When ban info is null, the ban text and both arrows are hidden. The lock icon keeps
        // whatever state the layout or an earlier bind left.
        if (item.getBan_trade_info() != null) {
            // Non-empty ban text: the lock icon goes INVISIBLE and keeps its space, while the text
            // and both arrows show.
            if (!StringUtils.isNullOrEmpty(item.getBan_trade_info())) {
                holder.banIcon.setVisibility(View.INVISIBLE);
                holder.banText.setVisibility(View.VISIBLE);
                holder.banText.setText(item.getBan_trade_info());
                holder.arrowIconTop.setVisibility(View.VISIBLE);
                holder.arrowIconBottom.setVisibility(View.VISIBLE);
            } else {
                // Empty ban text: the lock icon shows, and the text and both arrows are GONE,
                // which collapses their space.
                holder.banIcon.setVisibility(View.VISIBLE);
                holder.banText.setVisibility(View.GONE);
                holder.arrowIconTop.setVisibility(View.GONE);
                holder.arrowIconBottom.setVisibility(View.GONE);
            }
        } else {
            holder.banText.setVisibility(View.GONE);
            holder.arrowIconTop.setVisibility(View.GONE);
            holder.arrowIconBottom.setVisibility(View.GONE);
        }

        // The other-game label shows only when it is non-empty. Otherwise it is set to GONE, so a
        // reused row drops the previous label.
        if (!TextUtils.isEmpty(item.getOtherGameName())) {
            holder.otherGameText.setVisibility(View.VISIBLE);
            holder.otherGameText.setText(item.getOtherGameName());
        } else {
            holder.otherGameText.setVisibility(View.GONE);
        }
    }

    /**
     * Caches each child view of the sale row. payTotalText uses a raw numeric id, and
     * otherGameText is found through itemView directly.
     */
    public class MySellHolder extends CachedViewHolder {
        private LinearLayout layout;

        private ClipRoundImageView gameIcon;
        private TextView gameName;
        private TextView detailText;

        private TextView showNameText;
        private TextView payTotalText;
        private TextView createdText;

        private ImageView banIcon;
        private TextView banText;
        private ImageView arrowIconTop, arrowIconBottom;

        private TextView otherGameText;

        public MySellHolder(View itemView) {
            super(itemView);

            layout = findViewById(R.id.ll_bg);

            gameIcon = findViewById(R.id.iv_game_icon);
            gameName = findViewById(R.id.tv_game_name);
            detailText = findViewById(R.id.tv_detail);

            showNameText = findViewById(R.id.tv_show_name);
            payTotalText = findViewById(2131300359);
            createdText = findViewById(R.id.tv_createTime);

            banIcon = findViewById(R.id.img_lock);
            banText = findViewById(R.id.tv_lock);
            arrowIconTop = findViewById(R.id.img_lock1);
            arrowIconBottom = findViewById(R.id.img_lock2);

            otherGameText = itemView.findViewById(R.id.tv_suffix);
        }
    }
}
