package com.quavizo.app.core.view.bipartition;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.user.UserCentreSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import user.UserManager;

/**
 * The dual-open page, opened with the user centre's dual-open entry once the plugin app the
 * start names (main.json's double_env) is on the device, lists the games, downloads one for the
 * plugin behind the login gate, and hands it to the plugin; without the plugin the entry offers
 * its download.
 */
@RunWith(RobolectricTestRunner.class)
public class BipartitionJobsTest extends UserCentreSteps {

    private static final ComponentName PLUGIN = new ComponentName("com.quavizo.bipartition", "com.tsyule.bipartition.SplashActivity");

    /** Puts the dual-open plugin app on the device, its splash screen the launcher's entry. */
    private static void installPlugin() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(PLUGIN);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(PLUGIN, launcher);
        forgetFileRoots();
    }

    /** FileProvider keeps the folders it found first for the whole run; each test has its own, so it looks again. */
    public static void forgetFileRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The row of the listed game, scrolled to. */
    public static View rowOf(RecyclerView list, String game) throws InterruptedException {
        waitForList(list, texts -> texts.contains(game));
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle(1);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(game)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row of " + game);
    }

    /** Logs in on the login screen the gate opened. */
    public static void logIn() throws Exception {
        AuditLoginActivity login = openStarted(AuditLoginActivity.class);
        View form = login.findViewById(android.R.id.content);
        type(form, R.id.et_username, "player01");
        type(form, R.id.et_password, "pass1001");
        form.findViewById(R.id.cbAgreement).performClick();
        form.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", () -> login.isFinishing() && UserManager.getInstance().isLogin());
    }

    @Test
    public void theDualOpenPageDownloadsAGameAndHandsItToThePlugin() throws Exception {
        installPlugin();
        start(null, null);
        RecyclerView list = show(R.id.ll_delete_double, BipartitionFragment.class).findViewById(R.id.recycler_view);
        assertTrue(waitForList(list, texts -> texts.contains("云端骑士")).containsAll(List.of("像素农场", "龙脊传说")));

        rowOf(list, "云端骑士").findViewById(R.id.tv_action).performClick();
        logIn();
        rowOf(list, "云端骑士").findViewById(R.id.tv_action).performClick();
        idle(3);
        View page = find(main, BipartitionGameFragment.class).getView();
        waitUntil("the download's progress", () -> texts(page).stream().anyMatch(t -> t.matches("下载中 \\d+%")));

        // Back on the list while it runs: the game's row follows the download and, at its end,
        // reports the time it took.
        main.onBackPressed();
        idle(2);
        waitUntil("the row's progress", () -> shownRow(list, "云端骑士").get(1).matches("[\\d.]+%"));
        waitUntil("the download's end", () -> shownRow(list, "云端骑士").equals(List.of("云端骑士", "安装")));
        waitUntil("the time reported", () -> server.store().downloads.downloadTime(3) != null);
        assertTrue(server.store().downloads.downloadTime(3) > 0);

        rowOf(list, "云端骑士").findViewById(R.id.tv_action).performClick();
        idle(3);
        View done = find(main, BipartitionGameFragment.class).getView();
        assertTrue(texts(done).toString(), texts(done).containsAll(List.of("云端骑士", "下载完成", "安装到双开")));
        done.findViewById(R.id.tv_action).performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PLUGIN, install.getComponent());
        assertEquals("install", install.getStringExtra("action_type"));
        assertEquals("3", install.getStringExtra("game_id"));
        main.onBackPressed();
        idle(3);
        list.scrollToPosition(0);
        idle(2);
        list.findViewById(R.id.iv_timely_open_game).performClick();
        assertEquals(PLUGIN, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        // the row that showed the download, bound again to a shown game without one, offers a download
        RecyclerView.ViewHolder row = list.getChildViewHolder(rowOf(list, "云端骑士"));
        View plain = null;
        for (int i = 0; i < list.getChildCount() && plain == null; i++) {
            plain = texts(list.getChildAt(i)).contains("下载") ? list.getChildAt(i) : null;
        }
        List<String> offered = texts(plain);
        list.getAdapter().bindViewHolder(row, list.getChildAdapterPosition(plain));
        assertEquals(offered, texts(row.itemView));
    }

    /** The texts of the shown row of the game, not scrolled to (a scroll would take its view away). */
    private static List<String> shownRow(RecyclerView list, String game) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = texts(list.getChildAt(i));
            if (texts.contains(game)) {
                return texts;
            }
        }
        throw new AssertionError("no row of " + game + " shown");
    }

    @Test
    public void withoutThePluginItsDownloadIsOfferedAndAFailedDownloadIsAskedForAgain() throws Exception {
        start(null, null);
        centre().findViewById(R.id.ll_delete_double).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载");
        idle(2);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("https://example.com/bipartition.apk", download.getStringExtra("url"));

        installPlugin();
        RecyclerView list = show(R.id.ll_delete_double, BipartitionFragment.class).findViewById(R.id.recycler_view);
        rowOf(list, "龙脊传说").findViewById(R.id.iv_divide_screen_game_icon).performLongClick();
        logIn();
        rowOf(list, "龙脊传说").findViewById(R.id.iv_divide_screen_game_icon).performLongClick();
        idle(3);
        View stored = find(main, BipartitionGameFragment.class).getView();
        waitUntil("the download stored", () -> texts(stored).contains("未下载"));
        main.onBackPressed();
        idle(3);

        server.store().downloads.withdraw(7);
        assertEquals(List.of("龙脊传说", "继续"), shownRow(list, "龙脊传说"));
        findText(list, "继续").performClick();
        idle(3);
        View page = find(main, BipartitionGameFragment.class).getView();
        waitUntil("the download fails", () -> texts(page).contains("下载失败"));
        assertEquals("下载失败，请稍后重试", lastToast());
        page.findViewById(R.id.tv_action).performClick();
        waitUntil("the server asked again", () -> texts(page).contains("该游戏暂无安装包"));
    }
}
