/*
 * A plain RecyclerView holder that looks up a game icon and two text views once so an adapter can
 * fill them. The title id comes from a different R class than the icon id.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.auth.R;

public class XWBImage29Holder extends RecyclerView.ViewHolder{

    public ShapeableImageView imageView;
    public TextView title;
    public TextView game_name;

    public XWBImage29Holder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(com.dalnonor.shenqi.R.id.iv_game_icon);
        title = itemView.findViewById(R.id.title);
        game_name = itemView.findViewById(2131297038);
    }
}
