package com.quavizo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.quavizo.app.widget.imageview.ClipRoundImageView;

/**
 * Rounded-corner ImageView (圆角) whose radius is set in code with setRoundRadius.
 */
public class MyRoundJiaoImageView extends ClipRoundImageView {

    public MyRoundJiaoImageView(Context context) {
        this(context, null);
    }

    public MyRoundJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param radius corner radius, in dp when inDp is true, otherwise in px
     */
    public void setRoundRadius(int radius, boolean inDp) {
        this.radius = inDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics()) : radius;
        invalidate();
    }
}
