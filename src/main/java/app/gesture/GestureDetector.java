/*
 * Feeds MotionEvents through onTouchEvent, reporting gestures to a registered GestureListener and
 * exposing progress and press state.
 */
package app.gesture;

import android.view.MotionEvent;

public interface GestureDetector {

	void setOnGestureListener(GestureListener listener);
	
	public abstract boolean onTouchEvent(MotionEvent event);
	
	public abstract boolean isInProgress();
	
	public abstract boolean isPressed();
}
