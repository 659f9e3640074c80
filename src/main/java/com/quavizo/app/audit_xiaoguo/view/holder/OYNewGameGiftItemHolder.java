package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.view.OYGameGiftActivityFragment;
import com.quavizo.app.audit_xiaoguo.view.XWTransactionGoodDetailFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameGiftItemVo;
import com.quavizo.app.utils.DateUtils;

import app.util.ToastUtils;

/**
 * Binds a game's whole gift list as one item: one row per gift with its name, content and an
 * action: copy a claimed code, 淘号 when the stock is gone, otherwise claim. The claim goes to the
 * page that holds the list.
 */
public class OYNewGameGiftItemHolder extends BaseItemHolder<GameGiftItemVo, OYNewGameGiftItemHolder.ViewHolder> {

    public OYNewGameGiftItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_oy_new_game_gift;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameGiftItemVo data) {
        holder.mLlGiftContainer.removeAllViews();
        if (data.getData() == null) {
            return;
        }
        for (GameGiftItemVo.GameGiftVo card : data.getData()) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_oy_new_game_gift_row, holder.mLlGiftContainer, false);
            TextView tvName = row.findViewById(R.id.tv_gift_name);
            TextView tvContent = row.findViewById(R.id.tv_gift_content);
            TextView tvAction = row.findViewById(R.id.tv_gift_action);
            tvName.setText(card.getCardname());
            tvContent.setText(card.getCardcontent());
            if (card.getIs_get_card()) {
                tvAction.setText("复制");
                tvAction.setOnClickListener(v -> {
                    if (DateUtils.copyToClipboard(mContext, card.getCard())) {
                        ToastUtils.showToast(mContext, "礼包码已复制");
                    }
                });
            } else if ("0".equals(card.getCardkucun()) && _mFragment instanceof OYGameGiftActivityFragment) {
                tvAction.setText("淘号");
                tvAction.setOnClickListener(v -> ((OYGameGiftActivityFragment) _mFragment).getTaoCardInfo(Integer.parseInt(card.getCardid())));
            } else {
                tvAction.setText("领取");
                tvAction.setOnClickListener(v -> getCard(card));
            }
            if (_mFragment instanceof OYGameGiftActivityFragment) {
                row.setOnClickListener(v -> ((OYGameGiftActivityFragment) _mFragment).showGiftDetail(card));
            }
            holder.mLlGiftContainer.addView(row);
        }
    }

    private void getCard(GameGiftItemVo.GameGiftVo card) {
        if (TextUtils.isEmpty(card.getCardid())) {
            return;
        }
        int cardid = Integer.parseInt(card.getCardid());
        if (_mFragment instanceof OYGameGiftActivityFragment) {
            if (_mFragment.checkAuditLogin()) {
                ((OYGameGiftActivityFragment) _mFragment).getCardInfo(cardid);
            }
        } else if (_mFragment instanceof XWTransactionGoodDetailFragment) {
            if (_mFragment.checkAuditLogin()) {
                ((XWTransactionGoodDetailFragment) _mFragment).getCardInfo(cardid);
            }
        }
    }

    public class ViewHolder extends CachedViewHolder {
        public LinearLayout mLlGiftContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlGiftContainer = itemView.findViewById(R.id.ll_gift_container);
        }
    }
}
