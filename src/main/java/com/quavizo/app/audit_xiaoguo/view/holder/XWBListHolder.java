/*
 * A RecyclerView holder that caches a nested RecyclerView found in the item view, so an adapter
 * can set up an inner list for each row.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 持有一个RecyclerView的ViewHolder
public class XWBListHolder extends RecyclerView.ViewHolder{
    public RecyclerView recyclerView;

    public XWBListHolder(View itemView) {
        super(itemView);
        // 根据id设置
        recyclerView = itemView.findViewById(2131298090);
    }
}
