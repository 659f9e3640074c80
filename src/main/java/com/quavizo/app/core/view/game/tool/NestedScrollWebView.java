/*
 * A WebView that acts as a nested-scrolling child, so a scrolling parent can take part of each
 * vertical drag before and after the page scrolls. Every NestedScrollingChild call goes to one
 * helper built in each constructor. onTouchEvent starts a vertical nested scroll on down, offers
 * each move to the parent, reports the consumed and unconsumed parts, and stops on up, cancel or a
 * second pointer.
 */
package com.quavizo.app.core.view.game.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    private NestedScrollingChildHelper childHelper;
    /**
     * Written by the dispatch calls with how far this view shifted in its window; index 1 is
     * vertical, reused across move events.
     */
    private final int[] offsetInWindow = new int[2];
    private final int[] consumedScroll = new int[2];
    private int lastY;
    /**
     * Sum of this gesture's vertical shifts, added to each incoming event so coordinates stay in
     * one frame; cleared on down.
     */
    private int scrollOffsetY;

    public NestedScrollWebView(Context context) {
        super(context);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    /**
     * Each constructor runs this first because every override below calls childHelper.
     */
    private void initHelper(){
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // Copied before the shift below, so only this call's shifts are added to it.
        MotionEvent vtev = MotionEvent.obtain(event);
        int actionMasked = MotionEventCompat.getActionMasked(event);
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            scrollOffsetY = 0;
        }
        int y = (int) event.getY();
        event.offsetLocation(0, scrollOffsetY);
        switch ( actionMasked ) {
            case MotionEvent.ACTION_DOWN:{
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
            } break;
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up; lastY 100 and y 90 give 10, and if the parent
                // takes 4, 6 is left.
                int deltaY = lastY - y;
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, consumedScroll, offsetInWindow)) {
                    deltaY -= consumedScroll[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    scrollOffsetY += offsetInWindow[1];
                }
                // NestedScroll
                final int oldY = getScrollY();
                // Measures the next delta from the view's shifted position.
                lastY = y - offsetInWindow[1];
                // Clamped at the top: scrollY 3 and deltaY -10 give 0, so dyConsumed is -3 and -7
                // goes to the parent.
                final int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastY -= offsetInWindow[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    scrollOffsetY += offsetInWindow[1];
                }

                // The WebView scrolls by itself only when the parent neither took part of the
                // delta nor shifted the view.
                if (consumedScroll[1] == 0 && offsetInWindow[1] == 0) {
                    result = super.onTouchEvent(vtev);

                    vtev.recycle();
                }
            } break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP: {
                stopNestedScroll();
                result = super.onTouchEvent(event);
            } break;
        }
        return result;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }
}
