/*
 * Recycler view holder that caches child view lookups by id, so repeated findViewById calls for
 * one item search the hierarchy once.
 */
package com.quavizo.app.base.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CachedViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views;
    public View convertView;

    public CachedViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray();
        this.convertView = itemView;
    }

    public <T extends View> T findViewById(int viewId) {
        View view = this.views.get(viewId);
        // A null result is stored too, but get still returns null, so a missing id is searched
        // again each time.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // Unchecked cast: a wrong target type fails with ClassCastException at the caller.
        return (T) view;
    }
}
