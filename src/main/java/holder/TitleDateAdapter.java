/*
 * Shows activity entries as text-only rows with a title and a date, and loads no image. Each bind
 * sets the title, then formats the publish time, stored in seconds, as a slash-separated
 * "yyyy/MM/dd" date. A missing or non-numeric value is logged and leaves the date blank.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.utils.TimeUtils;

public class TitleDateAdapter extends AppJumpAdapter<ActivityInfoListVo.DataBean, TitleDateAdapter.TitleDateHolder> {

    public TitleDateAdapter(Context context) {
        super(context);
    }

    @Override
    public TitleDateHolder createViewHolder(View view) {
        return new TitleDateHolder(view);
    }

    @Override
    protected void onBindViewHolder(TitleDateHolder holder, ActivityInfoListVo.DataBean data) {

        holder.titleView.setText(data.getTitle());

        try {
            // Seconds are scaled to milliseconds, so "120" becomes 120000, before being formatted
            // with slashes rather than dashes.
            long time = Long.parseLong(data.getFabutime()) * 1000;
            holder.dateView.setText(TimeUtils.formatDate(time, "yyyy/MM/dd"));
        } catch (Exception e) {
            holder.dateView.setText("");
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.zqhy_item_activity_down_special;
    }

    /**
     * Holds only the two text views, looked up through the holder's findViewById.
     */
    public class TitleDateHolder extends CachedViewHolder {
        private TextView titleView;
        private TextView dateView;

        public TitleDateHolder(View view) {
            super(view);
            titleView = findViewById(R.id.tv_title);
            dateView = findViewById(R.id.tv_date);
        }
    }
}
