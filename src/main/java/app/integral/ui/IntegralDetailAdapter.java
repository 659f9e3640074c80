/*
 * Binds one points-history entry to a list row: its time, a signed and colored amount, and a type
 * label. When the entry has a remark, the label gets an arrow and a click that shows the remark in
 * a popup from the hosting fragment. The view holder finds its three text views once, and each
 * bind writes only to those cached views.
 */
package app.integral.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.community.integral.IntegralDetailListVo;
import com.quavizo.app.utils.DateUtils;
import compat.ColorUtils;

public class IntegralDetailAdapter extends BaseItemHolder<IntegralDetailListVo.DataBean, IntegralDetailAdapter.IntegralDetailViewHolder> {
    public IntegralDetailAdapter(Context context) {
        super(context);
    }


    @Override
    public IntegralDetailViewHolder createViewHolder(View rootView) {
        return new IntegralDetailViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(IntegralDetailViewHolder viewHolder, IntegralDetailListVo.DataBean dataBean) {
        // add_time is in seconds and the multiply is done in long, since 1,700,000,000 s × 1000
        // overflows int. The pattern puts the date and the time on separate lines.
        viewHolder.timeView.setText(DateUtils.formatDate(1000L * dataBean.getAdd_time(), "yyyy-MM-dd\nHH:mm:ss"));
        // Negative amounts already carry their minus sign and use the red color. Zero and positive
        // amounts get the common color and an explicit "+": -20 shows "-20", 0 shows "+0", 50
        // shows "+50".
        if (dataBean.getAmount() < 0) {
            viewHolder.amountView.setTextColor(ColorUtils.getColor(mContext,R.color.textColor_dd2000));
            viewHolder.amountView.setText(String.valueOf(dataBean.getAmount()));
        } else {
            viewHolder.amountView.setTextColor(ColorUtils.getColor(mContext,R.color.textColor_common_3));
            viewHolder.amountView.setText("+" + String.valueOf(dataBean.getAmount()));
        }
        viewHolder.typeView.setText(dataBean.getType_name());
        // Both branches set the drawable and the listener because holders are reused. Without the
        // else branch, a recycled row for an entry with no remark would keep the arrow and click
        // handler of an earlier entry.
        if (!TextUtils.isEmpty(dataBean.getRemark())) {
            viewHolder.typeView.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.ic_user_currency_arrow),
                    null);
            viewHolder.typeView.setOnClickListener(v -> onRemarkClick(dataBean, viewHolder, v));
        } else {
            viewHolder.typeView.setOnClickListener(null);
            viewHolder.typeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Does nothing when no fragment is set on this holder. Otherwise the popup is anchored to the
     * type label, the same view the arrow was drawn on.
     */
    private void onRemarkClick(IntegralDetailListVo.DataBean dataBean, IntegralDetailViewHolder viewHolder, View v) {
        if (_mFragment != null) {
            _mFragment.showFloatPopView(dataBean.getRemark(), viewHolder.typeView);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_integral_detail;
    }

    public class IntegralDetailViewHolder extends CachedViewHolder {
        private TextView timeView;
        private TextView amountView;
        private TextView typeView;

        public IntegralDetailViewHolder(View rootView) {
            super(rootView);
            timeView = findViewById(R.id.tv_time);
            amountView = findViewById(R.id.tv_number);
            typeView = findViewById(R.id.tv_type);
        }
    }
}
