package com.quavizo.app.base.holder;

import android.content.Context;
import android.view.View;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;

/**
 * Binds one item class of a {@link com.quavizo.app.base.MultiTypeAdapter} to its layout and view holder.
 * The adapter copies its tags onto every item view before {@link #initView(View)}; the fragment
 * tagged under R.id.tag_fragment (or R.id.holder_view, XGGameCenterFragment's key) becomes
 * {@link #_mFragment}.
 */
public abstract class BaseItemHolder<T, VH extends CachedViewHolder> {

    protected Context mContext;

    protected BaseFragment _mFragment;

    /** The position of the item being bound, and the size of the list it is in. */
    protected int position;
    protected int listSize;

    public BaseItemHolder(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutResId();

    public abstract VH createViewHolder(View view);

    protected abstract void onBindViewHolder(VH holder, T data);

    /**
     * The screen that shows the list, handed on as a tag of the item view: most screens tag it
     * R.id.tag_fragment; the search screen tags it R.id.mTag1, the game lists R.id.game_a, the
     * game centre R.id.holder_view, a game's coupon list R.id.holder_id_coupon_get_card, the main
     * home page R.id.btn_refresh and its sections' lists R.id.iv_download, R.id.tv_recharge,
     * R.id.tv_register or R.id.tv_date_1, the new games' ranking and a game's servers R.id.tag_first,
     * its activities R.id.rl_root_view_game_info_item, its gift packs R.id.state_adapter_empty, the
     * VIP centre's lists R.id.ll_activity_container, the message page R.id.linear_message_item, the
     * reservations R.id.view_item.
     */
    protected void initView(View view) {
        for (int key : new int[]{R.id.tag_fragment, R.id.mTag1, R.id.game_a, R.id.holder_view,
                R.id.holder_id_coupon_get_card, R.id.btn_refresh, R.id.iv_download, R.id.tv_recharge,
                R.id.tv_register, R.id.tv_date_1, R.id.tag_first, R.id.rl_root_view_game_info_item,
                R.id.state_adapter_empty, R.id.ll_activity_container, R.id.linear_message_item,
                R.id.view_item}) {
            Object fragment = view.getTag(key);
            if (fragment instanceof BaseFragment) {
                _mFragment = (BaseFragment) fragment;
                return;
            }
        }
    }

    /** Called by the adapter when it makes an item view. */
    public final void dispatchInitView(View view) {
        initView(view);
    }

    /** Called by the adapter when it binds an item. */
    public final void dispatchBind(VH holder, T data, int position, int listSize) {
        this.position = position;
        this.listSize = listSize;
        onBindViewHolder(holder, data);
    }

    public void onViewAttachedToWindow(VH holder) {
    }

    public void onViewDetachedFromWindow(VH holder) {
    }

    protected int getPosition(VH holder) {
        return holder.getAdapterPosition();
    }
}
