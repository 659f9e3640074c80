/*
 * Follows one active finger across multi-touch events so the base detector reads coordinates from
 * that finger alone. onTouchEvent updates the active pointer id and converts it to an index. It
 * then delegates to SimpleTouchDetector, whose coordinate reads go through the getPointerX and
 * getPointerY overrides here.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import app.util.MotionEventCompat;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class PointerTrackingDetector extends SimpleTouchDetector {
	/**
	 * Id of the finger being followed; -1 means none is down.
	 */
	private int activePointerId = -1;
	/**
	 * Index of the active pointer within the current event, recomputed before every delegation.
	 */
	private int pointerIndex = 0;

	public PointerTrackingDetector(Context context) {
		super(context);
	}

	/**
	 * Super only handles X and Y values fields, this method handles the
	 * MotionEvent calls for the newer Android OS versions
	 * 
	 */
	@Override
	float getPointerX(MotionEvent event) {
		try {    
	        // An invalid index makes this throw, so the first pointer's coordinate is used
	        // instead.
	        return event.getX(pointerIndex);
		}
        catch (final Exception e) {
        	return event.getX();
		}
	}
	
	@Override
	float getPointerY(MotionEvent event) {
		try {    
            return event.getY(pointerIndex);
	}
        catch (final Exception e) {
        	return event.getY();
	}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int pointerId;
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {				
                activePointerId = event.getPointerId(0);								
				break;
			}

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				final int pointerIndex = MotionEventCompat.getActionIndex(event.getAction());                
				pointerId = event.getPointerId(pointerIndex);
				
		        if (pointerId == activePointerId) {
		            // This was our active pointer going up. Choose a new
		            // active pointer and adjust accordingly.
			        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			        // The other of the first two pointers takes over, for example index 1 when
			        // index 0 lifts. The last touch values are reset to its position so the next
			        // move delta does not jump.
			        activePointerId = event.getPointerId(newPointerIndex);
			        lastTouchX = event.getX(newPointerIndex);
			        lastTouchY = event.getY(newPointerIndex);
		        }
				break;
			}
		}
		
		// With no active finger, pointer id 0 is looked up.
		pointerId = activePointerId != -1 ? activePointerId : 0;
		pointerIndex = event.findPointerIndex(pointerId);
				
		try {
					return super.onTouchEvent(event);
		}
				catch (final IllegalArgumentException e) {
					return true;
		}
	}
	}
