/*
 * LinearLayoutManager whose smooth scrolling runs at its own pace. Each smoothScrollToPosition
 * call builds a LinearSmoothScroller that takes its direction from this manager and its time per
 * pixel from scrollSpeed and screen density.
 */
package com.quavizo.app.widget.scroll;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滑动速度控制 LinearLayoutManager
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private Context context;

    /**
     * Milliseconds per pixel at density 1, so a larger value makes scrolling slower.
     */
    private float scrollSpeed = 35;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The result is milliseconds per pixel. At density 3 this gives 35 / 3 ≈
                        // 11.7 ms, so each pixel takes less time on denser screens.
                        return scrollSpeed / context.getResources().getDisplayMetrics().density;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
