/*
 * Fills a card holding one image, a name and a hot text from a DataBean, choosing by gid first and
 * then id. A non-zero gid shows the first of getPics() or the placeholder, the goods title and "￥"
 * with the price's whole part. A zero id shows getBg_pic(), the game name and the fixed text "查看".
 * Any other bean hides the icon and shows only its title. Glide loads are posted to icon and run
 * after the bind returns.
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

public class XGHomeItemStyle23 extends BaseItemHolder<DataBean, XGHomeItemStyle23.ViewHolder> {
	public XGHomeItemStyle23(Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.xg_home_item_style_23;
	}
	
	/**
	 * Returns the text before the first dot. For example, null gives "" and "25.8" gives "25".
	 */
	public String removeDotAndFollowing(String str) {
		if (str == null) {
			return "";
		}
		
		// 找到点号"."的位置
		int index = str.indexOf('.');
		
		// 如果没有点号，直接返回原始字符串
		if (index == -1) {
			return str;
		}
		
		// 返回点号之前的子字符串
		return str.substring(0, index);
	}
	
	
	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}
	
	@Override
	protected void onBindViewHolder(ViewHolder holder, DataBean data) {
		if (data.getGid()!=0) {
			holder.icon.setVisibility(View.VISIBLE);
			// Only the picture at index 0 is loaded.
			if (data.getPics() != null && !data.getPics().isEmpty()) {
				holder.icon.post(() -> {
					Glide.with(mContext)
							.asBitmap()
							.load(data.getPics().get(0).getPic_path())
							.placeholder(R.mipmap.img_placeholder_v_2)
							.centerCrop()
							.into(holder.icon);
				});
			} else {
				// Cancels any Glide request already attached to icon, then sets the placeholder
				// directly because there is no URL to load.
				Glide.with(mContext).clear(holder.icon);
				holder.icon.setImageResource(R.mipmap.img_placeholder_v_2);
			}
			holder.name.setText(data.getGoods_title());
			String price=""+data.getGoods_price();
			// For example, a price string "128.0" becomes "￥128".
			holder.hot.setText("￥"+removeDotAndFollowing(price));
		} else	if (data.getId()==0) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.hot.setText("查看");
				holder.icon.post(()->{
					Glide.with(mContext)
							.asBitmap()
							.load(data.getBg_pic())
							.placeholder(R.mipmap.img_placeholder_v_2)
							.centerCrop()
							.into(holder.icon);
				});
			holder.name.setText(data.getGamename());
		}else {
			// hot is blanked so text from an earlier bind of this holder does not remain.
			holder.icon.setVisibility(View.GONE);
			holder.hot.setText("");
			holder.name.setText(data.getTitle());
		}
	}
	
	public class ViewHolder extends CachedViewHolder {
		private final ShapeableImageView  icon;
		private final TextView hot,name;
		
		public ViewHolder(View itemView) {
			super(itemView);
			icon = findViewById(R.id.icon);
			hot = findViewById(R.id.hot);
			name= findViewById(R.id.name);
		}
	}
}
