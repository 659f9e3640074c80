package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts with a rounded coloured background and white text: error, success, dark and normal
 * styles, optionally with the platform's icon for the style. The colours of the styles are set
 * on {@link Config}.
 */
public class StyledToast {

    public static Toast error(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, Config.getInstance().errorColor,
                withIcon ? android.R.drawable.ic_dialog_alert : 0);
    }

    public static Toast success(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, Config.getInstance().successColor,
                withIcon ? android.R.drawable.checkbox_on_background : 0);
    }

    public static Toast dark(Context context, CharSequence text, int duration, boolean withIcon) {
        return make(context, text, duration, Config.getInstance().darkColor,
                withIcon ? android.R.drawable.ic_dialog_info : 0);
    }

    public static Toast normal(Context context, CharSequence text, int duration) {
        return make(context, text, duration, Config.getInstance().normalColor, 0);
    }

    private static Toast make(Context context, CharSequence text, int duration, int color, int iconRes) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Config.getInstance().textSize);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int padH = (int) (24 * density);
        int padV = (int) (12 * density);
        view.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        view.setBackground(background);
        if (iconRes != 0) {
            Drawable icon = context.getResources().getDrawable(iconRes, null).mutate();
            int size = (int) (20 * density);
            icon.setBounds(0, 0, size, size);
            icon.setTint(Color.WHITE);
            view.setCompoundDrawables(icon, null, null, null);
            view.setCompoundDrawablePadding((int) (8 * density));
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * The background colours of the styles, shared by all later toasts.
     */
    public static class Config {
        private static Config instance;

        private int errorColor = 0xFFD50000;
        private int successColor = 0xFF388E3C;
        private int darkColor = 0xFF353A3E;
        private int normalColor = 0xFF353A3E;
        private int textSize = 15;

        public static synchronized Config getInstance() {
            if (instance == null) {
                instance = new Config();
            }
            return instance;
        }

        public Config setErrorColor(int color) {
            errorColor = color;
            return this;
        }

        public Config setSuccessColor(int color) {
            successColor = color;
            return this;
        }

        public Config setDarkColor(int color) {
            darkColor = color;
            return this;
        }

        /** Text size of later toasts, in sp. */
        public Config setTextSize(int sizeSp) {
            textSize = sizeSp;
            return this;
        }

        /** The settings are read by every later toast; nothing more to commit. */
        public void apply() {
        }
    }
}
