/*
 * Plain RecyclerView.ViewHolder that looks up an image view and a title text view once at
 * construction, so binding code can set them directly without repeated lookups.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.auth.R;

public class XGBImage1Holder extends RecyclerView.ViewHolder {

    public ShapeableImageView imageView;
    public TextView           title;

    public XGBImage1Holder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(2131297259);
        title = itemView.findViewById(R.id.title);
    }
}
