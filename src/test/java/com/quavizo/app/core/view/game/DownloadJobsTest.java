package com.quavizo.app.core.view.game;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static com.quavizo.app.core.view.bipartition.BipartitionJobsTest.forgetFileRoots;
import static com.quavizo.app.core.view.bipartition.BipartitionJobsTest.logIn;
import static com.quavizo.app.core.view.bipartition.BipartitionJobsTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.bipartition.BipartitionFragment;
import com.quavizo.app.core.view.bipartition.BipartitionGameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import http.HttpClient;
import standin.ApiServer;
import user.UserManager;

/**
 * The download list that the game hall's download icon opens (behind the login gate), with a
 * download the dual-open page stored before it closed: it runs from the stand-in server's link
 * with its progress shown, and the finished package is offered for install through the
 * FileProvider; then its error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    private ApiServer server;
    private OYMainActivity main;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserManager.getInstance().logout();
        forgetFileRoots();
        server.store().template().add("page_list", JsonParser.parseString("[{\"id\": 50, \"title\": \"游戏大厅\"}]"));
        main = openMain();
    }

    @After
    public void stopServer() {
        UserManager.getInstance().logout();
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    /** Taps the game hall's download icon, logging in when its gate asks: the download list. */
    private RecyclerView openDownloads() throws Exception {
        View icon = find(main, XGNewMainGameFragment.class).getView().findViewById(R.id.iv_main_home_page_type5_download);
        if (!UserManager.getInstance().isLogin()) {
            icon.performClick();
            logIn();
        }
        icon.performClick();
        idle(3);
        return find(main, DownloadFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** The dual-open page (only the main interface's user centre opens it), in the app's fragment holder. */
    private static ActivityController<FragmentHolderActivity> openDualOpen() throws Exception {
        FragmentHolderActivity.startFragment(RuntimeEnvironment.getApplication(), BipartitionFragment.newInstance());
        ActivityController<FragmentHolderActivity> holder = Robolectric.buildActivity(FragmentHolderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle(5);
        return holder;
    }

    /**
     * Opens the game's download page from the dual-open list (a long press: it does not start),
     * goes back to the list (its row now follows the download) and closes the page.
     */
    private void openDualOpenDownload(String game, String shown) throws Exception {
        ActivityController<FragmentHolderActivity> holder = openDualOpen();
        RecyclerView games = find(holder.get(), BipartitionFragment.class).getView().findViewById(R.id.recycler_view);
        rowOf(games, game).findViewById(R.id.iv_divide_screen_game_icon).performLongClick();
        idle(3);
        View page = find(holder.get(), BipartitionGameFragment.class).getView();
        waitUntil(shown, () -> texts(page).contains(shown));
        holder.get().onBackPressed();
        idle(3);
        holder.get().onBackPressed();
        holder.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void aDownloadRunsWithItsProgressAndItsPackageIsOfferedForInstall() throws Exception {
        openDownloads();
        main.onBackPressed();
        openDualOpenDownload("像素农场", "未下载");

        RecyclerView list = openDownloads();
        assertTrue(waitForList(list, texts -> texts.contains("像素农场")).containsAll(List.of("已暂停 0%", "继续")));
        rowOf(list, "像素农场").findViewById(R.id.tv_action).performClick();
        waitUntil("the download's progress", () -> texts(list).stream().anyMatch(t -> t.matches("下载中 \\d+%")));
        waitUntil("the download's end", () -> texts(list).containsAll(List.of("下载完成", "安装")));
        // the closed dual-open page's row still reports the time it took
        waitUntil("the time reported", () -> server.store().downloads.downloadTime(5) != null);

        rowOf(list, "像素农场").findViewById(R.id.tv_action).performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.quavizo.app.fileProvider/download/bipartition_5.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aWithdrawnPackageFailsItsDownloadAndAGameWithoutOneIsNotDownloaded() throws Exception {
        openDownloads();
        main.onBackPressed();
        openDualOpenDownload("幻境旅人", "未下载");
        server.store().downloads.withdraw(11);
        RecyclerView list = openDownloads();
        rowOf(list, "幻境旅人").findViewById(R.id.tv_action).performClick();
        waitUntil("the download fails", () -> texts(list).containsAll(List.of("下载失败", "重试")));
        main.onBackPressed();

        openDualOpenDownload("星轨卡牌", "该游戏暂无安装包");
    }
}
