/*
 * Stand-in for the unserved XUI library's WheelView: a vertical picker wheel whose fling is run by
 * ui.wheelview.WheelScrollTask on a timer and whose UI-thread steps (redraw, snap, selection) come
 * through ui.wheelview.WheelMessageHandler. Only what those two classes call is here.
 */
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

import ui.wheelview.WheelMessageHandler;
import ui.wheelview.WheelScrollTask;

/**
 * Scrolls by totalScrollY in steps of one item height; a fling decays in WheelScrollTask, then the
 * wheel snaps to the nearest item and selects it.
 */
public class WheelView extends View {

    /**
     * What moved the wheel before it snaps.
     */
    public enum ACTION {
        FLING
    }

    /** Period of the fling steps, in milliseconds. */
    private static final long FLING_PERIOD = 10;

    private final Handler handler = new WheelMessageHandler(this);
    private final GestureDetector gestureDetector;
    private Timer flingTimer;

    private float totalScrollY;
    private float itemHeight;
    private int initPosition;
    private int itemsCount;
    private boolean loop;
    private int selectedItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = 40 * context.getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                totalScrollY += distanceY;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                flingTimer = new Timer();
                flingTimer.schedule(new WheelScrollTask(WheelView.this, velocityY), 0, FLING_PERIOD);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && flingTimer == null) {
            smoothScroll(ACTION.FLING);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * The scroll task and its messages go through the wheel's own handler.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Snaps to the nearest item, then reports the selection on the handler.
     */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        if (itemHeight > 0) {
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        }
        invalidate();
        handler.sendEmptyMessage(3000);
    }

    /**
     * Takes the item the wheel rests on as the selected one.
     */
    public void onItemSelected() {
        if (itemHeight <= 0 || itemsCount <= 0) {
            return;
        }
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        selectedItem = loop ? ((position % itemsCount) + itemsCount) % itemsCount
                : Math.max(0, Math.min(itemsCount - 1, position));
    }

    /**
     * Stops a running fling.
     */
    public void cancelFuture() {
        if (flingTimer != null) {
            flingTimer.cancel();
            flingTimer = null;
        }
    }

    public boolean isLoop() {
        return loop;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }
}
