/*
 * Fills a ranked text row from a DataBean. count shows the 1-based position, and the other views
 * depend on gid first and then id. A non-zero gid shows shadowLayout, the goods title, the game
 * name and the price as "￥" plus its whole part. A zero id hides shadowLayout, shows iv_hot and
 * labels hot by AppConfig.mode. Any other bean shows only its title.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lihang.ShadowLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

public class XGHomeItemStyle22 extends BaseItemHolder<DataBean, XGHomeItemStyle22.ViewHolder> {
	public XGHomeItemStyle22(Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.xg_home_item_style_22;
	}
	
	/**
	 * Keeps the text before the first dot. For example, "12.50" gives "12", "30" stays "30", ".5"
	 * gives "" and null gives "".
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
		// Position 0 shows "1" and position 4 shows "5".
		holder.count.setText(""+(data.getPosition()+1));
		if (data.getGid()!=0) {
			holder.shadowLayout.setVisibility(View.VISIBLE);
			holder.name.setText(data.getGoods_title());
			holder.game_name.setText(data.getGamename());
			String price=""+data.getGoods_price();
			holder.iv_hot.setVisibility(View.GONE);
			// The fraction is cut off, not rounded, so a price string "9.99" shows as "￥9".
			holder.hot.setText("￥"+removeDotAndFollowing(price));
		} else	if (data.getId()==0) {
			// Mode 1 labels hot "领号" and any other mode labels it "租号". Both sub-branches set the
			// same visibility and name.
			if (AppConfig.mode == 1) {
				holder.iv_hot.setVisibility(View.VISIBLE);
				holder.shadowLayout.setVisibility(View.GONE);
				holder.hot.setText("领号");
				holder.name.setText(data.getGamename());
			} else {
				holder.iv_hot.setVisibility(View.VISIBLE);
				holder.shadowLayout.setVisibility(View.GONE);
				holder.hot.setText("租号");
				holder.name.setText(data.getGamename());
			}
		}else {
			holder.shadowLayout.setVisibility(View.GONE);
			holder.iv_hot.setVisibility(View.GONE);
			holder.hot.setText("");
			holder.name.setText(data.getTitle());
		}
	}
	
	public class ViewHolder extends CachedViewHolder {
		private final ImageView iv_hot;
		private final ShadowLayout shadowLayout;
		private final TextView game_name,count, hot,name;
		public ViewHolder(View itemView) {
			super(itemView);
			iv_hot= findViewById(R.id.iv_hot);
			shadowLayout = findViewById(R.id.shadowLayout);
			game_name = findViewById(R.id.game_name);
			count = findViewById(R.id.count);
			hot = findViewById(R.id.hot);
			name= findViewById(R.id.name);
		}
	}
}
