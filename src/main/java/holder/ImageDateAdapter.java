/*
 * Shows activity entries as a picture with a date beneath it and no title. Each bind loads the
 * entry's picture as a bitmap with a placeholder, then formats the publish time, stored in
 * seconds, as a "yyyy-MM-dd" date.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.utils.TimeUtils;

import image.ImageLoader2;

public class ImageDateAdapter extends BaseItemHolder<ActivityInfoListVo.DataBean, ImageDateAdapter.ImageDateHolder> {

    public ImageDateAdapter(Context context) {
        super(context);
    }

    @Override
    public ImageDateHolder createViewHolder(View view) {
        return new ImageDateHolder(view);
    }

    @Override
    protected void onBindViewHolder(ImageDateHolder holder, ActivityInfoListVo.DataBean data) {
        ImageLoader2.with(mContext)
                .asBitmap()
                .load(data.getPic())
                .placeholder(R.mipmap.img_placeholder_v_1)
                .into(holder.imageView);
        // If getFabutime() is missing or not numeric, the error is logged and the date view
        // is cleared.
        try {
            // Seconds are scaled to milliseconds before formatting, so "86400" becomes 86400000,
            // which is one day after the epoch.
            long time = Long.parseLong(data.getFabutime()) * 1000;
            holder.dateView.setText(TimeUtils.formatDate(time, "yyyy-MM-dd"));
        } catch (Exception e) {
            holder.dateView.setText("");
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.zqhy_item_image_date;
    }

    /**
     * Views are looked up through the inherited itemView and cast explicitly to their widget
     * types.
     */
    public class ImageDateHolder extends CachedViewHolder {
        private TextView dateView;
        private AppCompatImageView imageView;

        public ImageDateHolder(View view) {
            super(view);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            imageView = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
