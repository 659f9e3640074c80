/*
 * Shows activity entries as a picture with a title and a date. Each bind loads the picture as a
 * bitmap with a placeholder, sets the title, and then turns the publish time from seconds into a
 * "yyyy-MM-dd" date. If that conversion fails, the date is left blank.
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

public class ImageTitleDateAdapter extends BaseItemHolder<ActivityInfoListVo.DataBean, ImageTitleDateAdapter.ImageTitleDateHolder> {

    public ImageTitleDateAdapter(Context context) {
        super(context);
    }

    @Override
    public ImageTitleDateHolder createViewHolder(View view) {
        return new ImageTitleDateHolder(view);
    }

    @Override
    protected void onBindViewHolder(ImageTitleDateHolder holder, ActivityInfoListVo.DataBean data) {
        ImageLoader2.with(mContext)
                .asBitmap()
                .load(data.getPic())
                .placeholder(R.mipmap.img_placeholder_v_2)
                .into(holder.imageView);
        // The title is set before the try, so a failed date parse does not leave the title unset.
        holder.titleView.setText(data.getTitle());
        try {
            // Multiplying seconds by 1000 gives milliseconds, so "1500" becomes 1500000.
            long time = Long.parseLong(data.getFabutime()) * 1000;
            holder.dateView.setText(TimeUtils.formatDate(time, "yyyy-MM-dd"));
        } catch (Exception e) {
            // The stack trace is logged first, then the date is blanked, so stale text from an
            // earlier bind does not remain.
            e.printStackTrace();
            holder.dateView.setText("");
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.zqhy_item_image_h_title_date;
    }

    public class ImageTitleDateHolder extends CachedViewHolder {
        private TextView dateView;
        private TextView titleView;
        private AppCompatImageView imageView;

        /**
         * Uses the holder's own findViewById, whose result is assigned to each field without a
         * cast.
         */
        public ImageTitleDateHolder(View view) {
            super(view);
            imageView = findViewById(R.id.iv_img);
            titleView = findViewById(R.id.tv_title);
            dateView = findViewById(R.id.tv_date);
        }
    }
}
