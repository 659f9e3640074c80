/*
 * Binds one rented-account record to a list row. The row shows the game icon, game name, account
 * and password, plus price, duration and expiry lines that hide when their value is empty or zero.
 * The account and password blocks hide when empty. Their copy buttons put the value on the
 * clipboard and show a green toast when the copy succeeds. The inner ViewHolder finds the fixed
 * TextViews once per row view, while the block and button views are found by id on each bind.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.OYRentListVo;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.utils.DateUtils;

import image.ImageLoader2;

import app.util.ToastUtils;

public class OYMyRentItemHolder extends BaseItemHolder<OYRentListVo.OYRentItemVo, OYMyRentItemHolder.ViewHolder> {
    public OYMyRentItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_my_rent_record_item1;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, OYRentListVo.OYRentItemVo data) {
        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.icon);
        holder.game_name.setText(data.getGamename());
        holder.account.setText("账号:" + data.getUsername());
        holder.password.setText("密码:" + data.getPassword());

        // Only the exact text "0.00" counts as zero here. Other spellings of zero still show a
        // price line.
        if (TextUtils.isEmpty(data.getHire_price()) || "0.00".equals(data.getHire_price())) {
            holder.tv_hire_price.setVisibility(View.GONE);
        } else {
            holder.tv_hire_price.setVisibility(View.VISIBLE);
            holder.tv_hire_price.setText("¥" + data.getHire_price());
        }

        // Hidden when empty or exactly "0". For example, "3" shows as "租赁时长:3小时".
        if (TextUtils.isEmpty(data.getHire_hour()) || "0".equals(data.getHire_hour())) {
            holder.tv_hire_hour.setVisibility(View.GONE);
        } else {
            holder.tv_hire_hour.setVisibility(View.VISIBLE);
            holder.tv_hire_hour.setText("租赁时长:" + data.getHire_hour() + "小时");
        }

        if (TextUtils.isEmpty(data.getHire_time()) || "0".equals(data.getHire_time())) {
            holder.tv_hire_time.setVisibility(View.GONE);
        } else {
            holder.tv_hire_time.setVisibility(View.VISIBLE);
            // The text is parsed as a whole number of seconds and multiplied by 1000 to give the
            // milliseconds formatDate takes.
            holder.tv_hire_time.setText("过期时间:" + DateUtils.formatDate(Long.parseLong(data.getHire_time()) * 1000, "yyyy-MM-dd HH:mm"));
        }

        // Visibility is set both ways on every bind. A recycled row therefore never keeps a block
        // that was shown or hidden for an earlier item.
        if (!TextUtils.isEmpty(data.getUsername())) {
            holder.findViewById(R.id.ll_account).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.ll_account).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getPassword())) {
            holder.findViewById(R.id.ll_password).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.ll_password).setVisibility(View.GONE);
        }

        // Listeners are set again on each bind, so a recycled row copies the current item's
        // values, not those of the item it last showed.
        holder.findViewById(R.id.tv_copy_account).setOnClickListener(v -> {
            if (DateUtils.copyToClipboard(mContext, data.getUsername()))
                ToastUtils.showGreenToast(mContext, "已复制");
        });
        holder.findViewById(R.id.tv_copy_password).setOnClickListener(v -> {
            if (DateUtils.copyToClipboard(mContext, data.getPassword()))
                ToastUtils.showGreenToast(mContext, "已复制");
        });

    }

    /**
     * Looks up each fixed row view once, when the row view is created, and reuses it across binds.
     */
    public class ViewHolder extends CachedViewHolder {
        private final ShapeableImageView icon;
        private final TextView account;
        private final TextView password;
        private final TextView game_name;
        private final TextView tv_hire_price;
        private final TextView tv_hire_hour;
        private final TextView tv_hire_time;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = findViewById(R.id.icon);
            account = findViewById(R.id.account);
            password = findViewById(R.id.password);
            game_name = findViewById(R.id.game_name);
            tv_hire_price = findViewById(R.id.tv_hire_price);
            tv_hire_hour = findViewById(R.id.tv_hire_hour);
            tv_hire_time = findViewById(R.id.tv_hire_time);
        }
    }
}
