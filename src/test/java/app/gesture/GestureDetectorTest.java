package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture detector the factory builds, fed touch events: a drag step by step, the fling a fast
 * lift ends it with, and the second finger that takes over when the first is lifted.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureDetectorTest {

    private final List<String> calls = new ArrayList<>();
    private final GestureDetector detector = GestureDetectorFactory.create(RuntimeEnvironment.getApplication(),
            new GestureListener() {
                @Override
                public void onDrag(float dx, float dy) {
                    calls.add("drag " + (int) dx + "," + (int) dy);
                }

                @Override
                public void onFling(float startX, float startY, float velocityX, float velocityY) {
                    calls.add("fling from " + (int) startX + "," + (int) startY + (velocityX > 1000 && velocityY == 0 ? " rightwards" : " " + velocityX + "," + velocityY));
                }
            });

    private void touch(int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        detector.onTouchEvent(event);
        event.recycle();
    }

    /** An event of two pointers (ids 0 and 1) at these places. */
    private void touch2(int action, long time, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        MotionEvent event = MotionEvent.obtain(0, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        detector.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aDragIsReportedStepByStepAndAFastLiftFlingsIt() {
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        assertTrue(detector.isPressed());
        touch(MotionEvent.ACTION_MOVE, 20, 130, 100);
        touch(MotionEvent.ACTION_MOVE, 40, 160, 100);
        assertTrue(detector.isInProgress());
        touch(MotionEvent.ACTION_UP, 60, 190, 100);
        assertEquals(List.of("drag 30,0", "drag 30,0", "fling from 190,100 rightwards"), calls);
        assertFalse(detector.isPressed());
        assertFalse(detector.isInProgress());
    }

    @Test
    public void aTapIsNoDragAndASlowLiftNoFling() {
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 20, 101, 101);
        touch(MotionEvent.ACTION_UP, 40, 101, 101);
        assertEquals(List.of(), calls);

        touch(MotionEvent.ACTION_DOWN, 1000, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 1020, 100, 140);
        touch(MotionEvent.ACTION_MOVE, 2000, 100, 140);
        touch(MotionEvent.ACTION_UP, 3000, 100, 140);
        assertEquals(List.of("drag 0,40", "drag 0,0"), calls);
    }

    @Test
    public void theSecondFingerTakesOverWhenTheFirstIsLifted() {
        touch(MotionEvent.ACTION_DOWN, 0, 100, 100);
        touch2(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100, 100, 300, 300);
        touch2(MotionEvent.ACTION_MOVE, 20, 140, 100, 300, 300);
        touch2(MotionEvent.ACTION_POINTER_UP, 30, 140, 100, 300, 300);
        touch(MotionEvent.ACTION_MOVE, 40, 300, 350);
        assertEquals(List.of("drag 40,0", "drag 0,50"), calls);
    }
}
