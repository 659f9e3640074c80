package com.quavizo.app.core.view.cloud_vegame;

import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.user.UserCentreSteps;
import com.volcengine.cloudcore.common.mode.QueueInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import cloud.CloudMachineFragment;

/**
 * The cloud machines page (CloudMachineFragment, opened with the user centre's cloud
 * hang-up entry, which the index config's cloud status 1 turns on) and a machine's hang-up, against the stand-in server. The Volcengine stand-in has no stream: where
 * the cloud service would report the queue, the game playing or the pod gone offline, the test
 * delivers that event to the hang-up screen as the SDK would.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest extends UserCentreSteps {

    @Test
    public void theMachinesPageListsTheMachinesAndFoldsOpenTheTutorial() throws Exception {
        View page = openMachines();
        RecyclerView course = page.findViewById(R.id.recycler_course);
        waitForList(course, texts -> texts.contains("挂机掉线怎么办？"));
        assertTrue(texts(course).toString(), !texts(course).contains("游戏在云端设备上运行，关掉手机也能24小时在线。"));
        tapInList(course, "什么是云挂机？");
        waitForList(course, texts -> texts.contains("游戏在云端设备上运行，关掉手机也能24小时在线。"));
    }

    @Test
    public void aMachineHangsUpItsGameUntilThePodGoesOffline() throws Exception {
        View page = openMachines();
        CloudVeGameHangupActivity hangup = openHangup(page, "星穹列车长");
        assertEquals("星穹列车长", ((TextView) hangup.findViewById(R.id.gameName)).getText().toString());
        // the token comes from the server and the stand-in engine is started with it (it has no stream)
        idle(10);

        QueueInfo ahead = new QueueInfo();
        ahead.userPosition = 3;
        hangup.onQueueUpdate(List.of(ahead));
        assertEquals("前面还有3位玩家", ((TextView) hangup.findViewById(R.id.queueText)).getText().toString());
        hangup.onQueueSuccessAndStart(0);
        assertEquals(View.GONE, hangup.findViewById(R.id.queueLayout).getVisibility());

        hangup.onPlaySuccess("roundId_1003", 14, new HashMap<>(), "cg19", "rsv-1");
        waitUntil("the game is loaded", () -> hangup.findViewById(R.id.errorLayout).getVisibility() == View.GONE);

        // the menu of the floating button: customer service
        tapText(hangup.findViewById(android.R.id.content), "0ms");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.kefu).performClick();
        Intent kefu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragmentHolderActivity.class.getName(), kefu.getComponent().getClassName());

        // back on the machines page the machine's hang-up runs, and is joined through its session
        hangup.finish();
        RecyclerView machines = showAgain(page);
        waitForList(machines, texts -> texts.contains("挂机中"));
        tapInList(machines, "挂机中");
        CloudVeGameHangupActivity joined = openStarted(CloudVeGameHangupActivity.class);
        assertEquals("rsv-1", joined.getIntent().getStringExtra("reservedId"));

        joined.onError(10013, "pod offline");
        waitUntil("the offline report", () -> "云端设备挂机已掉线,请重新开启挂机".equals(lastToast()));
        joined.finish();
        waitForList(showAgain(page), texts -> texts.contains("开始挂机") && !texts.contains("挂机中"));
    }

    @Test
    public void anExpiredMachineGivesNoTokenAndARunningHangupRefusesAnotherSession() throws Exception {
        View page = openMachines();
        openHangup(page, "幻境旅人");
        waitUntil("refused", () -> "数据异常,稍后重试".equals(lastToast()));

        // the list is not shown again: its machine is started a second time (as from another phone)
        CloudVeGameHangupActivity first = openHangup(page, "星穹列车长");
        first.onPlaySuccess("roundId_1003", 14, new HashMap<>(), "cg19", "rsv-1");
        waitUntil("the game is loaded", () -> first.findViewById(R.id.errorLayout).getVisibility() == View.GONE);
        CloudVeGameHangupActivity second = openHangup(page, "星穹列车长");
        second.onPlaySuccess("roundId_1003", 14, new HashMap<>(), "cg19", "rsv-2");
        waitUntil("refused", () -> loading(second).equals("开启挂机失败,请退出后重试! msg:该云设备正在挂机中"));
    }

    /** Logs player03 in and opens the cloud machines page from the user centre: its view, the machines listed. */
    private View openMachines() throws Exception {
        start("player03", "pass1003");
        View page = show(R.id.ll_task, CloudMachineFragment.class);
        List<String> machines = waitForList(page.findViewById(R.id.recycler_machine),
                texts -> texts.contains("星穹列车长") && texts.contains("幻境旅人"));
        assertTrue(machines.toString(), machines.contains("到期时间：2099-12-31"));
        return page;
    }

    private CloudVeGameHangupActivity openHangup(View page, String game) throws Exception {
        RecyclerView machines = page.findViewById(R.id.recycler_machine);
        View row = findText(machines, game);
        while (row.getParent() != machines) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_action).performClick();
        return openStarted(CloudVeGameHangupActivity.class);
    }

    /** The machines page shown again after a screen above it closed. */
    private RecyclerView showAgain(View page) throws Exception {
        mainScreen.pause().resume();
        idle(2);
        return page.findViewById(R.id.recycler_machine);
    }

    private static String loading(CloudVeGameHangupActivity hangup) {
        return ((TextView) hangup.findViewById(R.id.loadingText)).getText().toString();
    }
}
