/*
 * Draws a rounded background for a text view, with an optional border, as a GradientDrawable.
 * Values read from XML in init or passed to the public setters are kept in fields. Every change
 * rebuilds the whole drawable in setDrawable and installs it with setBackground. The fill is
 * either one solid color or a two-color linear gradient, chosen by rtvGradientEnabled, and the
 * corner radius and border apply in both cases.
 */
package com.quavizo.app.audit_xiaoguo.view.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavizo.app.newproject.R;

public class RoundTextView extends AppCompatTextView {

    private int rtvBgColor;
    private int rtvBorderColor;
    private int rtvBorderWidth;
    private float rtvRadius;
    private int rtvGradientStartColor;
    private int rtvGradientEndColor;
    private int rtvGradientType;
    private boolean rtvGradientEnabled = false;

    /**
     * This constructor skips init, so no background is set until a setter runs, and the fields
     * hold Java defaults, such as 0 for the colors.
     */
    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Values are resolved through the theme, so they can come from the XML attributes or from
        // the style named by defStyleAttr, or fall back to the default passed to each getter
        // below.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);
        if (a != null) {
            // 下标为 R.styleable.RoundTextView 中各属性的位置
            rtvBorderWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_rtvBorderWidth, 0);
            rtvBorderColor = a.getColor(R.styleable.RoundTextView_rtvBorderColor, Color.BLACK);
            rtvRadius = a.getDimension(R.styleable.RoundTextView_rtvRadius, 0);
            rtvBgColor = a.getColor(R.styleable.RoundTextView_rtvBgColor, Color.WHITE);
            rtvGradientEnabled = a.getBoolean(R.styleable.RoundTextView_rtvGradientEnabled, false);
            rtvGradientStartColor = a.getColor(R.styleable.RoundTextView_rtvGradientStartColor, Color.WHITE);
            rtvGradientEndColor = a.getColor(R.styleable.RoundTextView_rtvGradientEndColor, Color.WHITE);
            rtvGradientType = a.getInteger(R.styleable.RoundTextView_rtvGradientType, 0);
            // Recycled before setDrawable; the array is not read again after this.
            a.recycle();
            setDrawable();
        }
    }

    private void setDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        if (rtvGradientEnabled) {
            int[] colors = {rtvGradientStartColor, rtvGradientEndColor};
            drawable.setColors(colors);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

            // rtvGradientType 0 is left-right, 1 is right-left, 2 is top-left to bottom-right and
            // 3 is top-bottom. Any other value sets no orientation and leaves the drawable's
            // default.
            if (rtvGradientType == 0) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            } else if (rtvGradientType == 1) {
                drawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
            } else if (rtvGradientType == 2) {
                drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            } else if (rtvGradientType == 3) {
                drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            }

        } else {
            drawable.setColor(rtvBgColor);
        }
        // Radius and border are applied after either fill branch, so they affect solid and
        // gradient backgrounds alike.
        drawable.setCornerRadius(rtvRadius);
        // A width of 0 or less draws no stroke, which is how setBackgroungColor removes the
        // border.
        if (rtvBorderWidth > 0) {
            drawable.setStroke(rtvBorderWidth, rtvBorderColor);
        }
        setBackground(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    public void setBackgroungColor(int color) {
        // This also turns the gradient off and sets the border width to 0. An earlier border stays
        // hidden until setBorderColor(color, width) gives it a width again.
        rtvBgColor = color;
        rtvGradientEnabled = false;
        rtvBorderWidth = 0;
        setDrawable();
    }

    /**
     * 设置边框颜色
     *
     * @param color
     */
    public void setBorderColor(int color) {
        // Only the color changes; while the border width is 0 the color is stored but not drawn.
        rtvBorderColor = color;
        setDrawable();
    }

    /**
     * 设置边框颜色与宽度
     *
     * @param color
     */
    public void setBorderColor(int color, int width) {
        rtvBorderColor = color;
        rtvBorderWidth = width;
        setDrawable();
    }

    /**
     * 设置圆角半径
     *
     * @param radius
     */
    public void setCornerRadius(float radius) {
        rtvRadius = radius;
        setDrawable();
    }

    /**
     * 设置渐变起始颜色
     *
     * @param startColor
     * @param endColor
     */
    public void setGraColor(int startColor, int endColor) {
        // Switches the fill to the gradient; rtvBgColor is kept but not shown until the gradient
        // is disabled.
        rtvGradientEnabled = true;
        rtvGradientStartColor = startColor;
        rtvGradientEndColor = endColor;
        setDrawable();
    }

    /**
     * 设置是否启用渐变
     *
     * @param enable
     */
    public void setGraEnable(boolean enable) {
        // Enabling reuses the stored start and end colors, which are 0 on an instance built
        // without attributes until setGraColor sets them.
        rtvGradientEnabled = enable;
        setDrawable();
    }
}
