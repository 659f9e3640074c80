/*
 * Shows activity entries in one item layout that holds two alternative sections and chooses
 * between them by the entry's type. Each bind first hides both sections. Type 1 then shows a card
 * with a picture, game name, title and "yyyy-MM-dd" date, while type 2 shows a row with an icon,
 * title and a date and time prefixed with "发布时间：". Any other type leaves both sections hidden, so
 * the item shows neither. Publish times are stored in seconds and scaled to milliseconds before
 * formatting.
 */
package holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.activity.ActivityInfoListVo;
import com.quavizo.app.utils.TimeUtils;

import image.ImageLoader2;

public class TypedActivityAdapter extends AppJumpAdapter<ActivityInfoListVo.DataBean, TypedActivityAdapter.TypedActivityHolder> {

    public TypedActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public TypedActivityHolder createViewHolder(View view) {
        return new TypedActivityHolder(view);
    }

    @Override
    protected void onBindViewHolder(TypedActivityHolder holder, ActivityInfoListVo.DataBean data) {

        // Both sections are hidden first because a holder may be bound again with an entry of
        // another type. Without this, a type 2 entry bound after a type 1 entry would show both
        // sections.
        holder.cardView.setVisibility(View.GONE);
        holder.secondLayout.setVisibility(View.GONE);

        if (data.getType() == 1) {
            holder.cardView.setVisibility(View.VISIBLE);
            ImageLoader2.with(mContext)
                    .asBitmap()
                    .load(data.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_1)
                    .into(holder.imageView);

            holder.gameNameView.setText(data.getGamename());

            holder.titleView.setText(data.getTitle());
            // A bad publish time blanks only this section's date. The game name and title set
            // above stay in place.
            try {
                long time = Long.parseLong(data.getFabutime()) * 1000;
                holder.dateView.setText(TimeUtils.formatDate(time, "yyyy-MM-dd"));
            } catch (Exception e) {
                e.printStackTrace();
                holder.dateView.setText("");
            }
        } else if (data.getType() == 2) {
            holder.secondLayout.setVisibility(View.VISIBLE);
            ImageLoader2.with(mContext)
                    .asBitmap()
                    .load(data.getIcon())
                    .placeholder(R.mipmap.ic_placeholder)
                    .into(holder.secondImageView);

            holder.secondTitleView.setText(data.getTitle());

            // Same handling as the card branch, but the prefixed date and time go into the second
            // section's date view.
            try {
                long time = Long.parseLong(data.getFabutime()) * 1000;
                holder.secondDateView.setText("发布时间：" + TimeUtils.formatDate(time, "yyyy-MM-dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
                holder.secondDateView.setText("");
            }

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zqhy_item_typed_activity;
    }

    /**
     * The fields fall into two groups: the card section with its four content views, and the
     * second section with its own views. Bind fills only the group that matches the entry's type.
     */
    public class TypedActivityHolder extends CachedViewHolder {
        private CardView cardView;
        private LinearLayout secondLayout;

        private AppCompatImageView imageView;
        private TextView gameNameView;
        private TextView titleView;
        private TextView dateView;

        private ImageView secondImageView;
        private TextView secondTitleView;
        private TextView secondDateView;

        private ImageView secondBadgeView;


        public TypedActivityHolder(View itemView) {
            super(itemView);
            cardView = findViewById(R.id.activity_item_layout);

            imageView = findViewById(R.id.iv_img);
            gameNameView = findViewById(R.id.tv_game_name);
            titleView = findViewById(R.id.tv_activity_title);
            dateView = findViewById(R.id.tv_date);

            secondLayout = findViewById(R.id.activity_item_layout_second);
            secondImageView = findViewById(R.id.iv_img_second);
            secondTitleView = findViewById(R.id.tv_title_second);
            secondDateView = findViewById(R.id.tv_date_second);
            secondBadgeView = findViewById(R.id.iv_badge_second);

        }
    }
}
