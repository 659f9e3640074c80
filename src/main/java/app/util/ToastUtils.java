/*
 * Shows one-line styled toasts, built on the application context, in four looks: default, error,
 * success and dark. Each call returns at once on null or empty text. The error, success and dark
 * calls also set their style color first. Every look places the toast bottom-center at a share of
 * screen height and shows it. The remaining methods are aliases that forward to one of these four.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.quavizo.app.core.BaseApplication;

import toast.StyledToast;

public class ToastUtils {
    /**
     * Holds the most recently shown toast; each call overwrites it.
     */
    private static Toast toast;

    /**
     * Share of screen height used as the distance from the bottom edge.
     */
    private static float offsetRatio = 0.3f;
    private static int offsetY = 0;

    /**
     * 失败 toast
     */
    public static void showRedToast(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context mContext = BaseApplication.getAppContext();
        //初始化
        StyledToast.Config builder = StyledToast.Config.getInstance();
        //单独改变Style内的颜色
        builder.setErrorColor(0xffff0000);
        // Recomputed on every call, so a 2000-pixel screen gives 600; with BOTTOM gravity the Y
        // offset counts upward from the edge.
        offsetY = (int) (DensityUtils.getScreenHeight(mContext) * offsetRatio);
        toast = StyledToast.error(mContext, text, Toast.LENGTH_SHORT, true);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        toast.show();
    }

    public static void showRedToast(CharSequence text) {
        showRedToast(BaseApplication.getAppContext(), text);
    }

    /**
     * 默认 toast
     */
    public static void showToast(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context mContext = BaseApplication.getAppContext();
        offsetY = (int) (DensityUtils.getScreenHeight(mContext) * offsetRatio);
        // The default look sets no color of its own.
        toast = StyledToast.normal(mContext, text, Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);

        toast.show();
    }

    public static void showToast(CharSequence text) {
        showToast(BaseApplication.getAppContext(), text);
    }

    /**
     * 成功 toast
     */
    public static void showGreenToastRes(Context context, int resId) {
        // The string is looked up first, and an empty resource string shows nothing.
        showGreenToast(context, context.getResources().getString(resId));
    }

    public static void showGreenToast(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context mContext = BaseApplication.getAppContext();
        //初始化
        StyledToast.Config builder = StyledToast.Config.getInstance();
        //单独改变Style内的颜色
        builder.setSuccessColor(0xff00ff00);
        offsetY = (int) (DensityUtils.getScreenHeight(mContext) * offsetRatio);
        toast = StyledToast.success(mContext, text, Toast.LENGTH_SHORT, true);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        toast.show();
    }

    public static void showGreenToast(CharSequence text) {
        showGreenToast(BaseApplication.getAppContext(), text);
    }

    public static void showDarkToastRes(Context context, int resId) {
        // 0 is never a valid resource id, so it is skipped rather than handed to getString, which
        // would throw Resources.NotFoundException.
        if (resId == 0) {
            return;
        }
        showDarkToast(context, context.getResources().getString(resId));
    }

    public static void showDarkToast(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context mContext = BaseApplication.getAppContext();
        //初始化
        StyledToast.Config builder = StyledToast.Config.getInstance();
        //单独改变Style内的颜色
        builder.setDarkColor(0xffff0000);
        offsetY = (int) (DensityUtils.getScreenHeight(mContext) * offsetRatio);

        toast = StyledToast.dark(mContext, text, Toast.LENGTH_SHORT, true);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);
        toast.show();
    }

    public static void showDarkToast(CharSequence text) {
        showDarkToast(BaseApplication.getAppContext(), text);
    }

    /**
     * The names below are the ones some screens use: plain messages and infos show the default
     * toast, errors and failures the red one, successes the green one and warnings the dark one.
     */
    public static void show(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void show(CharSequence text) {
        showToast(text);
    }

    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void showInfo(CharSequence text) {
        showToast(text);
    }

    public static void showError(CharSequence text) {
        showRedToast(text);
    }

    public static void showError(Context context, CharSequence text) {
        showRedToast(context, text);
    }

    public static void showErrorText(CharSequence text) {
        showRedToast(text);
    }

    public static void showFailure(Context context, CharSequence text) {
        showRedToast(context, text);
    }

    public static void showSuccess(Context context, CharSequence text) {
        showGreenToast(context, text);
    }

    public static void showWarning(CharSequence text) {
        showDarkToast(text);
    }

    public static void showWarning(Context context, CharSequence text) {
        showDarkToast(context, text);
    }

    public static void showWarningToast(CharSequence text) {
        showDarkToast(text);
    }

    /**
     * As in showDarkToastRes, an id of 0 shows nothing.
     */
    public static void showWarningRes(Context context, int resId) {
        showDarkToastRes(context, resId);
    }

}
