package share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a page (title, text, link, picture) through the system share sheet and reports the
 * outcome to its listener.
 */
public class ShareHelper {

    public interface ShareListener {
        void onSuccess();

        void onError(String msg);

        void onCancel();
    }

    private final Activity mActivity;
    private final ShareListener mListener;

    public ShareHelper(Activity activity, ShareListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    /**
     * The share sheet sends plain text: the text and the link; the picture is not sent.
     */
    public void share(String title, String text, String targetUrl, String image) {
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            content.append(text);
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(targetUrl);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        try {
            mActivity.startActivity(Intent.createChooser(intent, title));
            if (mListener != null) {
                mListener.onSuccess();
            }
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(e.getMessage());
            }
        }
    }
}
