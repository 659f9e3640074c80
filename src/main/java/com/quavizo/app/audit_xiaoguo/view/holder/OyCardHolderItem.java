/*
 * Binds a CardVo gift-card entry into a list row: the icon, the name and its suffix, a
 * claimed-count line and the card count, plus a row click that hands the item to an OyBaseVoClick.
 * The ViewHolder resolves its views once when it is created, and onBindViewHolder only writes into
 * them. Rows are recycled, so each view whose visibility this bind changes is set both ways.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.CardVo;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import image.ImageLoader2;

import config.FeatureFlags;

public class OyCardHolderItem extends BaseItemHolder<CardVo,OyCardHolderItem.ViewHolder> {
    /**
     * Receives row clicks. It is given once in the constructor and shared by every row this holder
     * binds.
     */
    OyBaseVoClick mCall;
    public OyCardHolderItem(Context context, OyBaseVoClick call) {
        super(context);
        mCall = call;
    }
    @Override
    public int getLayoutResId() {
        return 2131493893;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(ViewHolder holder, CardVo data) {
        // With the flag on, the icon is a local drawable chosen by game id and game_icon is
        // ignored. With the flag off, the remote game_icon is loaded through ImageLoader2.
        if (FeatureFlags.enabled) {
            int gameIconRes = GameIconUtils.replaceGameIconNoTips(mContext, data.getGameid());
            holder.mGameIconIV.setImageResource(gameIconRes);
        } else {
            ImageLoader2.loadImage(mContext,data.getGame_icon(),holder.mGameIconIV);
        }
        // Both labels come from the same raw name: formatName fills the main label and getSuffix
        // fills the suffix label.
        holder.mTvGameName.setText(DateUtils.formatName(data.getGamename()));
        holder.mTvGameSuffix.setText(DateUtils.getSuffix(data.getGamename()));
        /**
         * 热度
         */
        if (data.getPlay_count() > 0) {
            // A count of zero or less hides the line. Otherwise the formatted count is followed by
            // a fixed suffix, and VISIBLE is set again because a recycled row may have been left
            // GONE.
            holder.mTvPlayCount.setVisibility(View.VISIBLE);
            holder.mTvPlayCount.setText(DateUtils.formatCount(data.getPlay_count()) + "人已领");
        } else {
            holder.mTvPlayCount.setVisibility(View.GONE);
        }
        // The card count is shown unformatted with a fixed suffix, so a count of 3 becomes "3个礼包".
        holder.card_num.setText(data.getCard_count()+"个礼包");

        // The callback receives the runtime class's simple name, which tells it which row type was
        // tapped, together with the bound CardVo.
        holder.mLlRootview.setOnClickListener(
                v-> mCall.onClickCall(getClass().getSimpleName(),data)
        );

    }
    public class ViewHolder extends CachedViewHolder {
        /**
         * Field initializers like this one run right after super(itemView) returns, so
         * findViewById already searches the view passed to the constructor.
         */
        public View item_view=findViewById(R.id.item_view);
        public TextView card_num=(TextView)findViewById(R.id.card_num);
        public LinearLayout mLlRootview;
        public ImageView mGameIconIV;
        public TextView mTvGameName;
        private TextView mTvGameSuffix;
        public TextView mTvPlayCount;
        public TextView mTvInfoMiddle;
        public FlexboxLayout mFlexBoxLayout;
        public TextView mTvInfoBottom;

        public LinearLayout mLlGameReserveTag;

        public LinearLayout mLlDiscount1;
        public LinearLayout mLlDiscount2;
        public LinearLayout mLlDiscount3;

        public TextView mTvDiscount1;
        public TextView mTvDiscount2;
        public TextView mTvDiscount3;

        private TextView mTvGameFirstTag;

        public ViewHolder(View itemView) {
            super(itemView);

            mLlRootview=(LinearLayout)findViewById(R.id.ll_rootview);
            mGameIconIV = (ImageView) findViewById(R.id.iv_icon);
            mTvGameName = (TextView) findViewById(R.id.tv_game_name);
            mTvGameSuffix = (TextView) itemView.findViewById(R.id.tv_game_suffix);
            mTvGameFirstTag = (TextView) findViewById(R.id.tv_game_first_tag);

            mTvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);
            mTvInfoMiddle = (TextView) findViewById(R.id.tv_info_middle);
            mFlexBoxLayout=(FlexboxLayout)findViewById(R.id.flexbox_layout);
            mTvInfoBottom = (TextView) findViewById(R.id.tv_info_bottom);

            //预定标签
            mLlGameReserveTag = (LinearLayout) itemView.findViewById(R.id.ll_game_reserve_tag);

            mLlDiscount1 = (LinearLayout) itemView.findViewById(R.id.ll_discount_1);
            mLlDiscount2 = (LinearLayout) itemView.findViewById(R.id.ll_discount_2);
            mLlDiscount3 = (LinearLayout) itemView.findViewById(R.id.ll_discount_3);

            mTvDiscount1 = (TextView) itemView.findViewById(R.id.tv_discount_1);
            mTvDiscount2 = (TextView) itemView.findViewById(R.id.tv_discount_2);
            mTvDiscount3 = (TextView) itemView.findViewById(R.id.tv_discount_3);
        }
    }
}
