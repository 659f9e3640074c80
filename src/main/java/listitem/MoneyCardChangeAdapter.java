/*
 * Renders one card-change record as a list row. The CardChangeHolder finds four TextViews in its
 * field initializers. onBindViewHolder fills them with the change date, the expiry date, a card
 * type label and a fixed status text in red.
 */
package listitem;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.user.MoneyCardChangeVo;
import com.quavizo.app.utils.DateUtils;

public class MoneyCardChangeAdapter extends BaseItemHolder<MoneyCardChangeVo.CardChangeInfo, MoneyCardChangeAdapter.CardChangeHolder> {
    
    public MoneyCardChangeAdapter(Context context) {
        super(context);
    }
    
    
    @Override 
    public int getLayoutResId() {
        return R.layout.listitem_money_card_change_layout;
    }
    
    
    @Override 
    public CardChangeHolder createViewHolder(View view) {
        return new CardChangeHolder(view);
    }
    
    
    @Override 
    protected void onBindViewHolder(CardChangeHolder cardChangeHolder, MoneyCardChangeVo.CardChangeInfo cardChangeInfo) {
        // Record times are seconds, and the long literal 1000L turns them into milliseconds in
        // long arithmetic. A value like 2,000,000,000 becomes 2,000,000,000,000 rather than
        // wrapping as int math would. Both dates use the yyyy-MM-dd pattern.
        cardChangeHolder.changeTimeView.setText("变更时间：" + DateUtils.formatDate(cardChangeInfo.getCreate_time() * 1000L, "yyyy-MM-dd"));
        cardChangeHolder.expiryView.setText("有效期至：" + DateUtils.formatDate(cardChangeInfo.getEdit_expiry_time() * 1000L, "yyyy-MM-dd"));
        // Only types 7 and 9 get a label. Any other type sets empty text, which also clears a
        // label left behind by an earlier item in a reused row.
        if (cardChangeInfo.getType() == 7) {
            cardChangeHolder.typeView.setText("省钱卡");
        } else if (cardChangeInfo.getType() == 9) {
            cardChangeHolder.typeView.setText("特惠卡");
        } else {
            cardChangeHolder.typeView.setText("");
        }
        // The status text and its color are the same for every record, whatever its type.
        cardChangeHolder.statusView.setText("已变更");
        cardChangeHolder.statusView.setTextColor(Color.parseColor("#FF2D3F"));
    }
    
    public class CardChangeHolder extends CachedViewHolder {
        /**
         * Field initializers run after super(view) returns, so these lookups run against a holder
         * already built from the row view.
         */
        private TextView expiryView = (TextView) findViewById(R.id.tv_bahgame_expiry);
        private TextView typeView = (TextView) findViewById(R.id.tv_status_type);
        private TextView statusView = (TextView) findViewById(R.id.tv_card_status);
        private TextView changeTimeView = (TextView) findViewById(R.id.tv_change_time);
        
        public CardChangeHolder(View view) {
            super(view);
        }
    }
}
