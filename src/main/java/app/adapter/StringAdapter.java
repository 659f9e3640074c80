/*
 * Shows each String item as the text of a one-TextView row. The holder finds the view with ID
 * tv_text once, when the row is created. Each bind then only replaces that view's text, so a null
 * item is passed straight to setText.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

/**
 * text view
 */

public class StringAdapter extends BaseItemHolder<String, StringAdapter.TextViewHolder> {

    public StringAdapter(Context context) {
        super(context);
    }

    @Override
    public TextViewHolder createViewHolder(View view) {
        return new TextViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(TextViewHolder holder, String s) {
        holder.textView.setText(s);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_text_view;
    }

    public class TextViewHolder extends CachedViewHolder {

        private TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
        }
    }
}
