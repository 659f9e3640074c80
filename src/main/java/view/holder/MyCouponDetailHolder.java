/*
 * Binds one MyCouponDetailVo.DataBean into a coupon detail row: title, description, formatted add
 * time, amount and an optional expansion note. Every field is rewritten on each bind, including
 * hiding the expansion note, so a recycled row carries nothing over from its previous item.
 */
package view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.welfare.MyCouponDetailVo;
import com.quavizo.app.utils.DateUtils;

public class MyCouponDetailHolder extends BaseItemHolder<MyCouponDetailVo.DataBean, MyCouponDetailHolder.MyCouponDetailViewHolder> {
    public MyCouponDetailHolder(Context context) {
        super(context);
    }

    @Override
    public MyCouponDetailViewHolder createViewHolder(View view) {
        return new MyCouponDetailViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyCouponDetailViewHolder holder, MyCouponDetailVo.DataBean data) {
        holder.titleText.setText(data.getTitle());

        holder.descText.setText(data.getDes());

        // add_time is in seconds; multiplying by 1000L keeps the product a long, so a value such
        // as 3,000,000 becomes 3,000,000,000 milliseconds without wrapping past the int limit of
        // 2,147,483,647.
        holder.timeText.setText(DateUtils.formatTime(data.getAdd_time() * 1000L, "yyyy/MM/dd HH:mm:ss"));
        // The amount is shown unformatted, exactly as String.valueOf renders it.
        holder.amountText.setText(String.valueOf(data.getAmount()));

        // Only an is_expand of exactly 1 shows the note. A non-empty ratio is placed between the
        // two fixed phrases; otherwise the two phrases are joined with nothing between them.
        if (data.getIs_expand() == 1) {
            holder.expandText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getExpand_ratio())) {
                holder.expandText.setText("使用时" + data.getExpand_ratio() + "膨胀");
            } else {
                holder.expandText.setText("使用时膨胀");
            }
        } else {
            holder.expandText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_my_coupon_detail;
    }

    public class MyCouponDetailViewHolder extends CachedViewHolder {

        private TextView titleText;
        private TextView descText;
        private TextView timeText;
        private TextView amountText;
        private TextView expandText;

        public MyCouponDetailViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_desc);
            timeText = itemView.findViewById(R.id.tv_time);
            amountText = itemView.findViewById(R.id.tv_amount);
            expandText = itemView.findViewById(R.id.tv_expand);
        }
    }
}
