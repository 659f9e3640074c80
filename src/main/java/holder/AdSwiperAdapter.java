/*
 * Shows ad banner entries in a list item. The holder finds four child views and sizes the banner
 * image once when it is built. Each bind then fills those views from one entry: it loads the
 * rounded picture, shows the subtitle only when one is present, sets the title, and builds a
 * period label from the optional start and end times.
 */
package holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtils;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.user.AdSwiperListVo;

import image.ImageLoader2;
import image.RoundedCornerTransform;

public class AdSwiperAdapter extends AppJumpAdapter<AdSwiperListVo.AdSwiperBean, AdSwiperAdapter.AdSwiperHolder> {
    public AdSwiperAdapter(Context context) {
        super(context);
    }

    @Override
    public AdSwiperHolder createViewHolder(View view) {
        return new AdSwiperHolder(view);
    }

    @Override
    protected void onBindViewHolder(AdSwiperHolder holder, AdSwiperListVo.AdSwiperBean data) {
        // The same image is used as the placeholder while loading and as the fallback on error,
        // and the picture passes through RoundedCornerTransform with the value 10.
        ImageLoader2.with(mContext)
                .load(data.getPic())
                .placeholder(R.mipmap.img_placeholder_v_load)
                .error(R.mipmap.img_placeholder_v_load)
                .transform(new RoundedCornerTransform(mContext, 10))
                .into(holder.imageView);

        // Visibility is set in both branches, so the result depends only on this entry and not on
        // what an earlier bind of the same holder left behind.
        if (TextUtils.isEmpty(data.getSub_title())) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(data.getSub_title());
        }

        holder.titleView.setText(data.getTitle());

        // Picks one of four labels by which times are non-empty. Both give "A 至 B", only a start
        // gives "A 起", only an end gives "B 截止", and neither gives the fixed "长期活动". For example,
        // start "S" with an empty end yields "S 起".
        if (!TextUtils.isEmpty(data.getShow_start_time()) && !TextUtils.isEmpty(data.getShow_end_time())) {
            holder.periodView.setText(data.getShow_start_time() + " 至 " + data.getShow_end_time());
        } else if (!TextUtils.isEmpty(data.getShow_start_time()) && TextUtils.isEmpty(data.getShow_end_time())) {
            holder.periodView.setText(data.getShow_start_time() + " 起");
        } else if (TextUtils.isEmpty(data.getShow_start_time()) && !TextUtils.isEmpty(data.getShow_end_time())) {
            holder.periodView.setText(data.getShow_end_time() + " 截止");
        } else {
            holder.periodView.setText("长期活动");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zqhy_item_ad_swiper;
    }

    public class AdSwiperHolder extends CachedViewHolder {
        private ImageView imageView;//banner图
        private TextView subtitleView;//副标题
        private TextView titleView;//主标题
        private TextView periodView;//活动期限

        public AdSwiperHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_banner);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            periodView = (TextView) itemView.findViewById(R.id.tv_date);

            // 宽度为屏幕宽减去 66dp，高度按 710:320 的比例计算
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = DensityUtils.getScreenWidth(AdSwiperAdapter.this.mContext) - DensityUtils.dp2px(AdSwiperAdapter.this.mContext, 66.0F);
            // Multiplying before dividing keeps integer precision: a width of 1014 px gives 320 *
            // 1014 / 710 = 457 px, truncated from about 457.01. This runs in the constructor, not
            // in bind, so every entry shown by this holder gets the same size.
            lp.height = 320 * (lp.width) / 710;
            imageView.setLayoutParams(lp);
        }
    }
}
