/*
 * Fills a card with a cover image and a game name from a DataBean, with no branching on the bean's
 * fields. The image comes from getVideo_pic() through Glide, centre-cropped, with a placeholder
 * while it loads.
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

public class XGHomeItemStyle30 extends BaseItemHolder<DataBean, XGHomeItemStyle30.ViewHolder> {
	public XGHomeItemStyle30(Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.xg_home_item_style_30;
	}
	
	
	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}
	
	@Override
	protected void onBindViewHolder(ViewHolder holder, DataBean data) {
		// The load is posted to icon, so the request starts after the bind returns. The
		// placeholder shows until the bitmap arrives or if the load fails.
		holder.icon.post(() -> {
			Glide.with(mContext)
					.asBitmap()
					.load(data.getVideo_pic())
					.placeholder(R.mipmap.img_placeholder_v_2)
					.centerCrop()
					.into(holder.icon);
		});
		// getGamename() is written directly, so the previous name is always replaced.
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
