package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;

import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

/**
 * The "no more games" row at the end of the game hall lists: the item's notice, as NoMoreDataHolder shows it.
 */
public class AopGameNoMoreItemHolder extends NoMoreDataHolder {

    public AopGameNoMoreItemHolder(Context context) {
        super(context);
    }
}
