/*
 * Holds the ShapeableImageView with id image in one RecyclerView item, found once at construction
 * so adapters can reuse it on each bind.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;

public class BImageHolder extends RecyclerView.ViewHolder {

    public ShapeableImageView imageView;

    public BImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
    }
}
