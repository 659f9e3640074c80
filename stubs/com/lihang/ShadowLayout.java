/*
 * Stand-in for the unserved ShadowLayout library: a FrameLayout on a rounded white shape with an
 * elevation shadow, whose border colour is set with setStrokeColor (as XGTopHolder2 does).
 */
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A background given in the layout is kept; without one the rounded shape is used.
 */
public class ShadowLayout extends FrameLayout {
    private final int strokeWidth;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = Math.max(1, (int) density);
        if (getBackground() == null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(8 * density);
            setBackground(shape);
        }
        if (getElevation() == 0) {
            setElevation(4 * density);
        }
    }

    /**
     * Draws a border of the given colour around a shape background.
     */
    public void setStrokeColor(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setStroke(strokeWidth, color);
        }
    }
}
