/*
 * Stand-in for the unserved SuperButton library: a TextView drawn on a rounded GradientDrawable
 * whose solid colour is set, then applied with setUseShape(), as CouponListHolder does.
 */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A shaped button: the shape's colour takes effect when setUseShape() is called.
 */
public class SuperButton extends TextView {
    private int shapeSolidColor;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        shapeSolidColor = color;
        return this;
    }

    /**
     * Draws the button on a rounded shape filled with the solid colour.
     */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        shape.setColor(shapeSolidColor);
        setBackground(shape);
    }
}
