package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;

/**
 * A link of the main page: the jump's text in its colour; a tap performs the jump.
 */
public class AppJumpHolder extends BaseItemHolder<AppJumpInfoBean, AppJumpHolder.ViewHolder> {

    public AppJumpHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_app_jump;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, AppJumpInfoBean data) {
        holder.textView.setText(data.text);
        if (!TextUtils.isEmpty(data.textcolor)) {
            holder.textView.setTextColor(Color.parseColor(data.textcolor));
        }
        holder.textView.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.appJumpAction(data);
            }
        });
    }

    public class ViewHolder extends CachedViewHolder {
        private final TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = findViewById(R.id.tv_text);
        }
    }
}
