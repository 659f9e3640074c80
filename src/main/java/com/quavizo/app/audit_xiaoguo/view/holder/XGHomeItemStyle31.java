/*
 * Binds a DataBean to a card showing a cover image and a game name, and applies the same steps to
 * every bean. Glide loads getVideo_pic() into icon, centre-cropped, with a placeholder while it
 * loads.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import com.bumptech.glide.Glide;

public class XGHomeItemStyle31 extends BaseItemHolder<DataBean, XGHomeItemStyle31.ViewHolder> {
	public XGHomeItemStyle31(Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.xg_home_item_style_31;
	}
	
	
	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}
	
	@Override
	protected void onBindViewHolder(ViewHolder holder, DataBean data) {
		// The load is posted through icon's queue, so it runs on the UI thread once this bind has
		// returned. The placeholder covers the wait and any failure.
		holder.icon.post(() -> {
			Glide.with(mContext)
					.asBitmap()
					.load(data.getVideo_pic())
					.placeholder(R.mipmap.img_placeholder_v_2)
					.centerCrop()
					.into(holder.icon);
		});
		// The name is set on every bind, so no earlier text remains.
		holder.name.setText(data.getGamename());
	}
	
	public class ViewHolder extends CachedViewHolder {
		private final ShapeableImageView  icon;
		private final TextView  name,content,tips;
		
		public ViewHolder(View itemView) {
			super(itemView);
			icon = findViewById(R.id.icon);
			name= findViewById(R.id.name);
			content= findViewById(R.id.content);
			tips= findViewById(R.id.tips);
		}
	}
}
