/*
 * Binds a tutorial entry to a list row with a title, a body text and an arrow, and shows the body
 * only when the entry's isUpfold flag is true. getLayoutResId names the row layout,
 * createViewHolder wraps the inflated view and looks up its child views by ID, and
 * onBindViewHolder fills them for each item.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.cloud.CloudCourseVo;

/**
 * 云游戏教程列表项，可展开/收起内容
 */

public class CloudCourseAdapter extends BaseItemHolder<CloudCourseVo.DataBean, CloudCourseAdapter.CloudCourseViewHolder> {

    public CloudCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public CloudCourseViewHolder createViewHolder(View view) {
        return new CloudCourseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CloudCourseViewHolder holder, CloudCourseVo.DataBean dataBean) {
        holder.titleView.setText(dataBean.getTitle());
        holder.contentView.setText(dataBean.getContent());

        // Both branches set the arrow and the body's visibility, so a recycled row never keeps the
        // state of the entry it showed before. Nothing here changes isUpfold, so the row shows
        // whatever the bean holds at bind time.
        if (dataBean.isUpfold()) {
            holder.arrowView.setImageResource(R.mipmap.ic_arrow_up);
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setImageResource(R.mipmap.ic_arrow_down);
            holder.contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_cloud_course_view;
    }


    public class CloudCourseViewHolder extends CachedViewHolder {

        private LinearLayout layout;

        private TextView titleView;
        private TextView contentView;

        private ImageView arrowView;

        public CloudCourseViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.ll_root_view);

            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            arrowView = itemView.findViewById(R.id.iv_arrow);

        }
    }

}
