/*
 * A RecyclerView holder that caches an icon view and a title view, so an adapter can fill them
 * without searching the item view again on each bind.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.auth.R;

public class XWBImageHolder extends RecyclerView.ViewHolder{

    public ShapeableImageView imageView;
    public TextView title;

    public XWBImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(com.dalnonor.shenqi.R.id.iv_game_icon);
        title = itemView.findViewById(R.id.title);
    }
}
