/*
 * Shows activity entries as rows with an icon, a title and a publish time. Each bind loads the
 * icon as a bitmap, sets the title, and converts the entry's publish time from seconds into a
 * "yyyy-MM-dd HH:mm" string prefixed with "发布时间：".
 */
package holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.utils.TimeUtils;

import image.ImageLoader2;

public class IconTitleTimeAdapter extends BaseItemHolder<ActivityInfoListVo.DataBean, IconTitleTimeAdapter.IconTitleTimeHolder> {

    public IconTitleTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public IconTitleTimeHolder createViewHolder(View view) {
        return new IconTitleTimeHolder(view);
    }

    @Override
    protected void onBindViewHolder(IconTitleTimeHolder holder, ActivityInfoListVo.DataBean data) {
        // Only a placeholder is given here, with no separate error image.
        ImageLoader2.with(mContext)
                .asBitmap()
                .load(data.getIcon())
                .placeholder(R.mipmap.ic_placeholder)
                .into(holder.imageView);

        holder.titleView.setText(data.getTitle());

        try {
            // The field holds seconds as a decimal string and is scaled to milliseconds, so "60"
            // becomes 60000.
            long time = Long.parseLong(data.getFabutime()) * 1000;
            holder.dateView.setText("发布时间：" + TimeUtils.formatDate(time, "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            holder.dateView.setText("");
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.zqhy_item_icon_title_time;
    }

    /**
     * Caches the item's child views, which are looked up by id once at construction.
     */
    public class IconTitleTimeHolder extends CachedViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView dateView;
        private ImageView badgeView;

        public IconTitleTimeHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_img_second);
            titleView = (TextView) view.findViewById(R.id.tv_title_second);
            dateView = (TextView) view.findViewById(R.id.tv_date_second);
            badgeView = (ImageView) view.findViewById(R.id.iv_badge_second);
        }
    }
}
