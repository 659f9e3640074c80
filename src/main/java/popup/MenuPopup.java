package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, built with {@link MenuPopupBuilder}. A background alpha
 * below 1 dims the activity behind it until the popup is dismissed.
 */
public class MenuPopup {
    private final Context context;
    private final PopupWindow popupWindow;
    private float backgroundAlpha = 1f;

    private MenuPopup(MenuPopupBuilder builder) {
        context = builder.context;
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.backgroundDark) {
            backgroundAlpha = builder.backgroundAlpha;
        }
        popupWindow.setOnDismissListener(() -> applyWindowAlpha(1f));
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Dims the activity window to the given alpha now and on each later show.
     */
    public void setBackgroundAlpha(float alpha) {
        backgroundAlpha = alpha;
        applyWindowAlpha(alpha);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        applyWindowAlpha(backgroundAlpha);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void applyWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class MenuPopupBuilder {
        private final Context context;
        private View contentView;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean focusable;
        private boolean outsideTouchable;
        private boolean backgroundDark;
        private float backgroundAlpha = 1f;

        public MenuPopupBuilder(Context context) {
            this.context = context;
        }

        public MenuPopupBuilder setView(View view) {
            contentView = view;
            return this;
        }

        public MenuPopupBuilder setContentView(View view) {
            return setView(view);
        }

        public MenuPopupBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public MenuPopupBuilder size(int width, int height) {
            return setSize(width, height);
        }

        public MenuPopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public MenuPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /** With true, the popup dims the activity to the background alpha while it shows. */
        public MenuPopupBuilder enableBackgroundDark(boolean dark) {
            backgroundDark = dark;
            return this;
        }

        public MenuPopupBuilder setBackgroundAlpha(float alpha) {
            backgroundAlpha = alpha;
            return this;
        }

        public MenuPopup build() {
            return new MenuPopup(this);
        }

        public MenuPopup create() {
            return build();
        }
    }
}
