package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing the given view, without a title or frame, at the given width, height and
 * gravity of the window; views of the layout are found with findViewById.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View layout, int width, int height, int gravity) {
        this(context, layout, width, height, gravity, 0);
    }

    public CustomDialog(Context context, View layout, int width, int height, int gravity, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
