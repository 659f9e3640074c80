package com.quavizo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress dialog: a spinning ProgressBar with an optional message under it. Built with
 * LoadingDialogBuilder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static class LoadingDialogBuilder {

        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public LoadingDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    context.getResources().getDisplayMetrics());
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(context));
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(0, padding / 2, 0, 0);
                content.addView(messageView);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
