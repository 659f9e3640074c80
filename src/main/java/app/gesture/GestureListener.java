package app.gesture;

/**
 * What a GestureDetector reports: a drag, step by step, and the fling that ends one.
 */
public interface GestureListener {

	/** The tracked pointer moved by dx, dy since the last step (once past the touch slop). */
	void onDrag(float dx, float dy);

	/** A drag ended moving: where it was lifted and its velocity in pixels per second. */
	void onFling(float startX, float startY, float velocityX, float velocityY);
}
