/*
 * Vertical scroll container that claims a touch gesture from its children once the finger moves
 * vertically past the system touch slop. Each constructor reads the slop, and ACTION_DOWN stores
 * the start point that later move events are measured from.
 */
package com.quavizo.app.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class RecyclerScrollView extends NestedScrollView {


    public interface OnScrollListener{

    }
    private int touchSlop;
    private int lastTouchY;

    private void setSlop(Context context){
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }
    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }
    public void setOnScrollListener(OnScrollListener onScrollListener) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used so the distance is not affected by this view's own
                // scrolling. Example: with a slop of 16, a down at 100 and a move to 120 give 20,
                // so the gesture is intercepted and the children receive a cancel. Smaller moves
                // fall through to NestedScrollView's own decision.
                int dy = Math.abs((int) ev.getRawY() - lastTouchY);
                if (dy > touchSlop){
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }
}
