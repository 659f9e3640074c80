package com.quavizo.app.audit_xiaoguo.view.control;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows the first 3 lines of its text, ending in an ellipsis; a tap shows the whole
 * text and another tap folds it back.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> toggle());
    }

    private void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
