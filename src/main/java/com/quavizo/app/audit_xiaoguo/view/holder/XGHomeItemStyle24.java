/*
 * Fills a purchase card from a DataBean, choosing by gid first and then id. A non-zero gid shows
 * all five views: the first picture, the goods title, the price's whole part in hot, a
 * struck-through "￥" figure in hot1 and the buy text "立即购买". A zero id shows getBg_pic(), the game
 * name and "立即租号" and hides the price views and tips. Any other bean hides everything except the
 * title. Each branch sets the visibility of every view it touches, so a holder bound again does
 * not keep views from an earlier branch.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import com.bumptech.glide.Glide;

public class XGHomeItemStyle24 extends BaseItemHolder<DataBean, XGHomeItemStyle24.ViewHolder> {
	public XGHomeItemStyle24(Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.xg_home_item_style_24;
	}
	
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
			holder.hot.setVisibility(View.VISIBLE);
			holder.hot1.setVisibility(View.VISIBLE);
			holder.tips.setVisibility(View.VISIBLE);
			holder.buy.setVisibility(View.VISIBLE);
			// Only the picture at index 0 is used. A null or empty list clears icon and sets the
			// placeholder instead.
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
				// Drops any Glide request on icon before the placeholder resource is set directly.
				Glide.with(mContext).clear(holder.icon);
				holder.icon.setImageResource(R.mipmap.img_placeholder_v_2);
			}
			holder.name.setText(data.getGoods_title());
			String price=""+data.getGoods_price();
			// Unlike hot1, hot carries no "￥". For example, "45.0" shows as "45".
			holder.hot.setText(removeDotAndFollowing(price));
			holder.buy.setText("立即购买");
			// Shows price × 10 / 9, truncated to an int. For example, 90 gives 900 / 9.0 = 100,
			// and 50 gives 55.55…, which becomes 55. The cast leaves no dot in the string.
			String originalPrice=""+(int)((data.getGoods_price()*10)/9.0);
			SpannableString spannableString = new SpannableString("￥" + removeDotAndFollowing(originalPrice));
			// The strikethrough covers the whole text, including the "￥".
			spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 0);
			holder.hot1.setText(spannableString);
		} else	if (data.getId()==0){
			holder.icon.setVisibility(View.VISIBLE);
			holder.hot.setVisibility(View.GONE);
			holder.hot1.setVisibility(View.GONE);
			holder.tips.setVisibility(View.GONE);
			holder.icon.post(()->{
				Glide.with(mContext)
						.asBitmap()
						.load(data.getBg_pic())
						.placeholder(R.mipmap.img_placeholder_v_2)
						.centerCrop()
						.into(holder.icon);
			});
			holder.name.setText(data.getGamename());
			holder.buy.setText("立即租号");
			// buy is made visible here because the last branch hides it.
			holder.buy.setVisibility(View.VISIBLE);

		}else {
			holder.icon.setVisibility(View.GONE);
			holder.hot.setVisibility(View.GONE);
			holder.hot1.setVisibility(View.GONE);
			holder.tips.setVisibility(View.GONE);
			holder.buy.setVisibility(View.GONE);
			holder.name.setText(data.getTitle());
		}
	}
	
	public class ViewHolder extends CachedViewHolder {
		private final ShapeableImageView  icon;
		private final TextView tips,buy,hot,hot1,name;
		
		public ViewHolder(View itemView) {
			super(itemView);
			icon = findViewById(R.id.icon);
			tips = findViewById(R.id.tips);
			buy = findViewById(R.id.buy);
			hot = findViewById(R.id.hot);
			hot1 = findViewById(R.id.hot1);
			name= findViewById(R.id.name);
		}
	}
}
