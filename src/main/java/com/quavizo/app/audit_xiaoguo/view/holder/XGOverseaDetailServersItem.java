/*
 * Binds one purchasable server entry with an icon, title, label, price and a quantity stepper, and
 * reports quantity changes through ServersCall. The quantity lives in the ServersListVo itself.
 * The add and reduce handlers update it, notify the callback and redraw the count text. The add
 * control is shown only on the selected entry, whose background also changes.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.ServersListVo;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import image.ImageLoader2;

public class XGOverseaDetailServersItem extends BaseItemHolder<ServersListVo, XGOverseaDetailServersItem.ViewHolder> {
    /**
     * Optional quantity listener; when it is null, the stepper still updates the item and its
     * text.
     */
    ServersCall mCall;
    public XGOverseaDetailServersItem(Context context, ServersCall call) {
        super(context);
        mCall = call;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.xg_oversea_detail_servers_item;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ServersListVo data) {
        // A null or empty icon starts no load, clears an earlier one and shows the placeholder.
        if (data.getIcon() != null && !data.getIcon().isEmpty()) {
            ImageLoader2.with(mContext).asBitmap().load(data.getIcon()).placeholder(R.mipmap.ic_placeholder).centerCrop()
                    .into(holder.icon);
        } else {
            ImageLoader2.with(mContext).clear(holder.icon);
            holder.icon.setImageResource(R.mipmap.ic_placeholder);
        }
        holder.num.setText("" + data.getPay_num());
        holder.title.setText(data.getTitle());
        holder.label.setText(data.getLabel());
        // INVISIBLE keeps the label's layout space, so entries with and without a label keep the
        // same layout.
        if (data.getLabel() != null && !data.getLabel().isEmpty()) {
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.INVISIBLE);
        }
        holder.price.setText("" + data.getPrice());
        // The struck-through old price is ten times the current price. The strike flag is OR-ed
        // in, so the other paint flags are kept.
        holder.price_old.setText("原价：￥" + data.getPrice() * 10);
        holder.price_old.setPaintFlags(holder.price_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.add_view.setVisibility(data.isClick() ? View.VISIBLE : View.GONE);
        holder.content_layout.setBackgroundResource(data.isClick() ? R.drawable.xg_shape_oversea_detail_servers_selected : R.drawable.xg_shape_oversea_detail_servers);
        // The listeners are set again on every bind and replace the previous ones, so each one
        // works on the item currently bound.
        holder.add_view.setOnClickListener(view -> {
            // Increment has no upper bound: pay_num 3 becomes 4 and the callback receives 4.
            int num = data.getPay_num() + 1;
            data.setPay_num(num);
            if (mCall != null) {
                mCall.onChange(Math.max(1, num));
            }
            holder.num.setText("" + data.getPay_num());
        });
        holder.reduction.setOnClickListener(view -> {
            // Reduce clamps at 1: pay_num 1 gives num 0, which is stored as 1, the callback gets 1
            // and the text shows 1.
            int num = data.getPay_num() - 1;
            data.setPay_num(Math.max(1, num));
            if (mCall != null) {
                mCall.onChange(Math.max(1, num));
            }
            holder.num.setText("" + data.getPay_num());
        });
    }

    public class ViewHolder extends CachedViewHolder {
        private final View add_view = findViewById(R.id.add_view);
        private final ImageView reduction = findViewById(R.id.reduction);
        private final TextView num = findViewById(R.id.num);
        private final ImageView add = findViewById(R.id.add);
        private final TextView label = findViewById(R.id.label);
        private final TextView price = findViewById(R.id.price);
        private final TextView price_old = findViewById(R.id.price_old);
        private final ShapeableImageView icon = findViewById(R.id.icon);
        private final TextView title = findViewById(R.id.title);
        private final View content_layout = findViewById(R.id.content_layout);

        public ViewHolder(View inflaterView) {
            super(inflaterView);
        }
    }

    /**
     * Receives the new quantity after each step; both handlers clamp the value they pass to at
     * least 1.
     */
    public interface ServersCall {
        void onChange(int pay_num);
    }
}
