/*
 * Binds one TallyVo record into text views for type, price, time and an optional note. The
 * OyBaseVoClick callback is kept from construction. Binding only fills in text and toggles whether
 * the note is visible.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobile.auth.R;
import com.quavizo.app.audit_xiaoguo.data.TallyVo;
import com.quavizo.app.audit_xiaoguo.view.call.OyBaseVoClick;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

public class XGTallyHolderItem extends BaseItemHolder<TallyVo, XGTallyHolderItem.ViewHolder> {
    OyBaseVoClick mCall;
    public XGTallyHolderItem(Context context, OyBaseVoClick mCall) {
        super(context);
        this.mCall=mCall;
    }

    @Override
    public int getLayoutResId() {
        return 2131494944;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(@NonNull XGTallyHolderItem.ViewHolder holder, @NonNull TallyVo data) {

        // The ¥ sign is joined to the price by plain string concatenation, so a price of 12.5
        // shows as "¥12.5" with no further formatting.
        holder.price.setText("¥"+data.getPrice());
        holder.type.setText(data.getType());
        holder.time.setText(data.getTime());
        String tips = data.getTips();
        // An empty tip hides its view; otherwise the tip is shown in parentheses, so "refund"
        // becomes "(refund)". Both branches set visibility, so a reused holder doesn't carry over
        // the previous state.
        if (tips.isEmpty()){
            holder.tips.setVisibility(View.GONE);
        }else {
            holder.tips.setVisibility(View.VISIBLE);
            holder.tips.setText("("+tips+")");
        }

    }

    public class ViewHolder extends CachedViewHolder {
        /**
         * These initializers run after super(itemView), so the lookups search the item view given
         * to the constructor.
         */
        public TextView type =findViewById(2131300372);
        public TextView price =findViewById(2131298017);
        public TextView time =findViewById(R.id.time);
        public TextView tips =findViewById(2131298413);
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
