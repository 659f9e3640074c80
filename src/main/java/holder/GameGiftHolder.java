package holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.game.GameGiftFragment;
import com.quavizo.app.utils.DateUtils;

import app.util.ToastUtils;
import user.UserManager;

/**
 * A game's gift packs as one item of GameGiftFragment's list: the "my gifts" entry, then a row per
 * pack with its name and content (a tap shows its detail) and its action: copy a claimed code,
 * 淘号 when the stock is gone, the VIP tips for a members' pack (sign "1") to a user who is not a
 * member, otherwise claim (behind the login gate).
 */
public class GameGiftHolder extends BaseItemHolder<GameGiftItemVo, GameGiftHolder.ViewHolder> {

    public GameGiftHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_gift;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameGiftItemVo data) {
        GameGiftFragment fragment = (GameGiftFragment) _mFragment;
        holder.myGiftButton.setOnClickListener(v -> fragment.showMyGift());
        holder.container.removeAllViews();
        for (GameGiftItemVo.GameGiftVo card : data.getData()) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_oy_new_game_gift_row, holder.container, false);
            ((TextView) row.findViewById(R.id.tv_gift_name)).setText(card.getCardname());
            ((TextView) row.findViewById(R.id.tv_gift_content)).setText(card.getCardcontent());
            TextView action = row.findViewById(R.id.tv_gift_action);
            if (card.getIs_get_card()) {
                action.setText("复制");
                action.setOnClickListener(v -> {
                    if (DateUtils.copyToClipboard(mContext, card.getCard())) {
                        ToastUtils.showToast(mContext, "礼包码已复制");
                    }
                });
            } else if ("0".equals(card.getCardkucun())) {
                action.setText("淘号");
                action.setOnClickListener(v -> fragment.getTaoCardInfo(Integer.parseInt(card.getCardid())));
            } else {
                action.setText("领取");
                action.setOnClickListener(v -> claim(fragment, card));
            }
            row.setOnClickListener(v -> fragment.showGiftDetail(card));
            holder.container.addView(row);
        }
    }

    private void claim(GameGiftFragment fragment, GameGiftItemVo.GameGiftVo card) {
        if (TextUtils.isEmpty(card.getCardid()) || !fragment.checkLogin()) {
            return;
        }
        UserInfoVo.SuperUser member = UserManager.getInstance().getUserInfo().getSuper_user();
        if ("1".equals(card.getSign()) && (member == null || !member.isIs_member())) {
            fragment.showVipTipsDialog();
        } else {
            fragment.getCardInfo(Integer.parseInt(card.getCardid()));
        }
    }

    public class ViewHolder extends CachedViewHolder {
        private final TextView myGiftButton;
        private final LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            myGiftButton = findViewById(R.id.tv_my_gift);
            container = findViewById(R.id.ll_gift_container);
        }
    }
}
