package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import image.ImageLoader2;

/**
 * One image entry of a home-page section: its icon (or picture) and title (or game name); a tap
 * performs its jump, or opens its game when it names no page type.
 */
public class ImageDataItemBinder extends BaseItemHolder<MainHomePageDataVo.ImageDataBean, ImageDataItemBinder.ViewHolder> {

    public ImageDataItemBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_image_data;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, MainHomePageDataVo.ImageDataBean item) {
        ImageLoader2.loadImage(mContext, TextUtils.isEmpty(item.getIcon()) ? item.getPic() : item.getIcon(), holder.icon);
        holder.title.setText(TextUtils.isEmpty(item.getTitle()) ? item.getGamename() : item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (_mFragment == null) {
                return;
            }
            if (TextUtils.isEmpty(item.getPage_type())) {
                _mFragment.goGameDetail(item.getGameid(), item.getGame_type());
            } else {
                _mFragment.appJumpAction(new AppBaseJumpInfoBean(item.getPage_type(), item.getParam()));
            }
        });
    }

    public static class ViewHolder extends CachedViewHolder {
        private final ImageView icon;
        private final TextView title;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_name);
        }
    }
}
