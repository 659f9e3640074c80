package card;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.quavizo.app.utils.DateUtils;

import app.util.ToastUtils;

/**
 * Shows a claimed gift code in a dialog: copy it, and when the page was opened from a game's SDK,
 * go back to that game.
 */
public class CardDialogHelper {

    private final Fragment mFragment;

    public CardDialogHelper(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * 领取礼包成功
     */
    public void showCardDialog(String card, boolean isFromSDK, String sdkPackageName) {
        show("领取成功", card, isFromSDK, sdkPackageName);
    }

    /**
     * 淘号成功
     */
    public void showTaoCardDialog(String card, boolean isFromSDK, String sdkPackageName) {
        show("淘号成功", card, isFromSDK, sdkPackageName);
    }

    public void showCard(String card, boolean isFromSDK, String sdkPackageName) {
        showCardDialog(card, isFromSDK, sdkPackageName);
    }

    private void show(String title, String card, boolean isFromSDK, String sdkPackageName) {
        Context context = mFragment.getActivity();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("礼包码：" + card)
                .setNegativeButton("关闭", null)
                .setPositiveButton("复制", (dialog, which) -> {
                    if (DateUtils.copyToClipboard(context, card)) {
                        ToastUtils.showToast(context, "礼包码已复制");
                    }
                });
        if (isFromSDK && sdkPackageName != null) {
            builder.setNeutralButton("返回游戏", (dialog, which) -> {
                DateUtils.copyToClipboard(context, card);
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(sdkPackageName);
                if (intent != null) {
                    context.startActivity(intent);
                }
            });
        }
        builder.show();
    }
}
