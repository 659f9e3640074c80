/*
 * Binds one currency record per row into a layout of three text views: a two-line timestamp, a
 * colored amount and a remark. The mode given to the constructor sets how amounts look for the
 * whole adapter. When a record carries detail content, the remark gets an arrow and becomes
 * tappable, and a tap opens a floating pop-up through the base class's fragment, anchored on the
 * remark.
 */
package app.currency;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.user.CurrencyListVo;
import com.quavizo.app.utils.DateUtils;

import compat.ColorUtils;

public class CurrencyAdapter extends BaseItemHolder<CurrencyListVo.DataBean, CurrencyAdapter.CurrencyViewHolder> {

    /**
     * Fixed at construction: 1 shows amounts in red_EB3E36 with a '+' prefix, and any other value
     * shows them in green_3DC744 as they are.
     */
    private int mode;

    public CurrencyAdapter(Context mContext, int mode) {
        super(mContext);
        this.mode = mode;
    }

    @Override
    public CurrencyViewHolder createViewHolder(View view) {
        return new CurrencyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CurrencyViewHolder holder, final CurrencyListVo.DataBean data) {

        // Each part has its own try, so a failure is only printed and leaves that view as it was
        // while the rest of the row still binds.
        try {
            // create_time is in seconds, and casting to long before multiplying keeps the
            // milliseconds in long arithmetic, e.g. 1700000000 becomes 1700000000000.
            long timestamp_create = (long) data.getCreate_time() * 1000;
            holder.timeText.setText(DateUtils.formatDate(timestamp_create, "yyyy-MM-dd" + "\n" + "HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String jiapingtaibi = data.getJiapingtaibi();
            if (mode == 1) {
                holder.amountText.setTextColor(ColorUtils.getColor(mContext, R.color.red_EB3E36));
                holder.amountText.setText("+" + jiapingtaibi);
            } else {
                holder.amountText.setTextColor(ColorUtils.getColor(mContext, R.color.green_3DC744));
                holder.amountText.setText(String.valueOf(jiapingtaibi));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.remarkText.setText(data.getRemark());

        //有详情内容时显示箭头并响应点击
        if (!TextUtils.isEmpty(data.getContent())) {
            holder.remarkText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.ic_user_currency_arrow), null);
            holder.remarkText.setOnClickListener(view -> {
                onContentClick(data, holder, view);
            });
        } else {
            // The listener and the arrow are both reset so that a holder bound earlier to a record
            // with content shows neither when it is bound again to a record without content.
            holder.remarkText.setOnClickListener(null);
            holder.remarkText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
        }

    }

    private void onContentClick(CurrencyListVo.DataBean data, CurrencyViewHolder holder, View view) {
        // Without a fragment from the base class, the tap does nothing.
        if (_mFragment != null) {
            _mFragment.showFloatPopView(data.getContent(), holder.remarkText);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_user_currency_list_layout_content;
    }

    public class CurrencyViewHolder extends CachedViewHolder {

        private TextView timeText;
        private TextView amountText;
        private TextView remarkText;

        public CurrencyViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) findViewById(R.id.tv_time);
            amountText = (TextView) findViewById(R.id.tv_amount);
            remarkText = (TextView) findViewById(R.id.tv_remark);
        }
    }
}
