/*
 * Builds a DefaultTouchDetector for the context and attaches the listener before returning it, so
 * callers receive a ready detector.
 */
package app.gesture;

import android.content.Context;

public final class GestureDetectorFactory {
	
	public static GestureDetector create(Context context, GestureListener listener) {
		GestureDetector gestureDetector = new DefaultTouchDetector(context);

		gestureDetector.setOnGestureListener(listener);

		return gestureDetector;
	}
	
}
