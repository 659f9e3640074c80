package app.gesture;

import android.content.Context;

/**
 * The detector GestureDetectorFactory builds: drags and flings that follow the active pointer.
 */
public class DefaultTouchDetector extends PointerTrackingDetector {

	public DefaultTouchDetector(Context context) {
		super(context);
	}
}
