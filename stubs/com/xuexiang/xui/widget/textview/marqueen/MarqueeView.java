/*
 * Stand-in for the unserved XUI library's MarqueeView: a flipper of marquee item views. The code
 * only holds it (marquee.MarqueeAdapter.setMarqueeView), so nothing beyond the view is here.
 */
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Flips through its child views like a ViewFlipper.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
