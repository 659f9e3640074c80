/*
 * Binds a DataBean into a card with a background image, an icon, a name and a hot text, choosing
 * the display by gid first and then id. A non-zero gid uses the goods title and the first of
 * getPics(). A zero id uses the game name, getBg_pic() and the play count. Anything else uses
 * getTitle() and getPic() and hides the icon. The icon source switches on
 * FeatureFlags.useLocalIcons between a GameIconUtils drawable and a Glide URL load. Glide work is
 * posted to each view and runs after the bind returns.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.audit_xiaoguo.utils.GameIconUtils;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.utils.DateUtils;

import config.FeatureFlags;

import com.bumptech.glide.Glide;

public class XGHomeItemStyle16 extends BaseItemHolder<DataBean, XGHomeItemStyle16.ViewHolder> {
	public XGHomeItemStyle16(Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutResId() {
		return R.layout.xg_home_item_style_16;
	}
	
	@Override
	public ViewHolder createViewHolder(View itemView) {
		return new ViewHolder(itemView);
	}
	
	@Override
	protected void onBindViewHolder(ViewHolder holder, DataBean data) {
		// A non-zero gid wins even when id is also zero, because this test runs first.
		if (data.getGid()!=0) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.post(()->{
				if (FeatureFlags.useLocalIcons){
					// Integer.parseInt needs getGameid() to be a plain decimal string. A
					// non-numeric value throws when the posted runnable runs.
					holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext,Integer.parseInt(data.getGameid())));
				}else {
					Glide.with(mContext)
							.asBitmap()
							.load(data.getGameicon())
							.placeholder(R.mipmap.img_placeholder_v_2)
							.centerCrop()
							.into(holder.icon);
				}

			});
			holder.name.setText(data.getGoods_title());
			// The background uses picture index 0 only. A null or empty list goes to the clear
			// branch.
			if (data.getPics() != null && !data.getPics().isEmpty()) {
				holder.bg_image.post(() -> {
					Glide.with(mContext)
							.asBitmap()
							.load(data.getPics().get(0).getPic_path())
							.placeholder(R.mipmap.img_placeholder_v_2)
							.centerCrop()
							.into(holder.bg_image);
				});
			} else {
				// Removes any image or pending Glide request left on bg_image by an earlier bind.
				Glide.with(mContext).clear(holder.bg_image);
			}
			holder.hot.setText("");
		} else	if (data.getId()==0) {
				holder.icon.setVisibility(View.VISIBLE);
			// A positive count is formatted by DateUtils.formatCount. Zero or a negative count
			// leaves hot empty.
			if (data.getPlay_count()>0) {
				holder.hot.setText(""+DateUtils.formatCount(data.getPlay_count()));
			} else {
				holder.hot.setText("");
			}
				holder.bg_image.post(()->{
					Glide.with(mContext)
							.asBitmap()
							.load(data.getBg_pic())
							.placeholder(R.mipmap.img_placeholder_v_2)
							.centerCrop()
							.into(holder.bg_image);
				});
			holder.icon.post(()->{
				if (FeatureFlags.useLocalIcons){
					holder.icon.setImageResource(GameIconUtils.replaceGameIconNoTips(mContext,Integer.parseInt(data.getGameid())));
				}else {
					Glide.with(mContext)
							.asBitmap()
							.load(data.getGame_icon())
							.placeholder(R.mipmap.img_placeholder_v_2)
							.centerCrop()
							.into(holder.icon);
				}

			});
			holder.name.setText(data.getGamename());
		}else {
			// The icon is hidden for beans that are neither gid nor zero-id, and the name comes
			// from getTitle().
			holder.icon.setVisibility(View.GONE);
			holder.bg_image.post(()->{
				Glide.with(mContext)
						.asBitmap()
						.load(data.getPic())
						.placeholder(R.mipmap.img_placeholder_v_2)
						.centerCrop()
						.into(holder.bg_image);
			});
			holder.name.setText(data.getTitle());
			holder.hot.setText("");
		}
	}
	
	public class ViewHolder extends CachedViewHolder {
		private final ShapeableImageView bg_image, icon;
		private final TextView hot, name,tips;
		
		public ViewHolder(View itemView) {
			super(itemView);
			bg_image= findViewById(R.id.bg_image);
			icon = findViewById(R.id.icon);
			hot = findViewById(R.id.hot);
			name= findViewById(R.id.name);
			tips = findViewById(R.id.tips);
		}
	}
}
