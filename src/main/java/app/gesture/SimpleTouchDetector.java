package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Drags and flings of one pointer, read from touch events: a move past the touch slop starts a
 * drag, each further move is reported as a step, and a lift fast enough ends it in a fling.
 */
public class SimpleTouchDetector implements GestureDetector {

	protected GestureListener listener;
	/** Where the last reported step ended. */
	float lastTouchX;
	float lastTouchY;

	private final float touchSlop;
	private final float minimumVelocity;
	private VelocityTracker velocityTracker;
	private boolean dragging;
	private boolean pressed;

	public SimpleTouchDetector(Context context) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	@Override
	public void setOnGestureListener(GestureListener listener) {
		this.listener = listener;
	}

	float getPointerX(MotionEvent event) {
		return event.getX();
	}

	float getPointerY(MotionEvent event) {
		return event.getY();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
				lastTouchX = getPointerX(event);
				lastTouchY = getPointerY(event);
				dragging = false;
				pressed = true;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				final float x = getPointerX(event);
				final float y = getPointerY(event);
				final float dx = x - lastTouchX;
				final float dy = y - lastTouchY;
				if (!dragging) {
					dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
				}
				if (dragging) {
					if (listener != null) {
						listener.onDrag(dx, dy);
					}
					lastTouchX = x;
					lastTouchY = y;
					if (velocityTracker != null) {
						velocityTracker.addMovement(event);
					}
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL: {
				end();
				break;
			}
			case MotionEvent.ACTION_UP: {
				if (dragging && velocityTracker != null) {
					lastTouchX = getPointerX(event);
					lastTouchY = getPointerY(event);
					velocityTracker.addMovement(event);
					velocityTracker.computeCurrentVelocity(1000);
					final float velocityX = velocityTracker.getXVelocity();
					final float velocityY = velocityTracker.getYVelocity();
					if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= minimumVelocity && listener != null) {
						listener.onFling(lastTouchX, lastTouchY, velocityX, velocityY);
					}
				}
				end();
				break;
			}
		}
		return true;
	}

	private void end() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
		dragging = false;
		pressed = false;
	}

	/** Whether a drag is going on. */
	@Override
	public boolean isInProgress() {
		return dragging;
	}

	/** Whether a pointer is down. */
	@Override
	public boolean isPressed() {
		return pressed;
	}
}
