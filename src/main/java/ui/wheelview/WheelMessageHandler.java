/*
 * Runs wheel view actions by message code on the handler's thread: 1000 redraws the view, 2000
 * starts a fling-mode smooth scroll, 3000 fires item selection, and other codes are ignored.
 */
package ui.wheelview;

import android.os.Handler;
import android.os.Message;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

public final class WheelMessageHandler extends Handler {

    private final WheelView wheelView;

    public WheelMessageHandler(WheelView wheel) {
        this.wheelView = wheel;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                this.wheelView.invalidate();
                break;
            // WheelScrollTask posts this code once its velocity has decayed.
            case 2000:
                this.wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000:
                this.wheelView.onItemSelected();
                break;
            default:
        }
    }
}
