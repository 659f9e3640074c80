package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.waitForList;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quavizo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * G1-G9, Q1, Q2 and A2: the game, search and news jobs of the audit interface, from its tabs,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends MineSteps {

    @Test
    public void theGameHallListsTheGamesAndOpensOne() throws Exception {
        openTabs("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]");
        XGMainGameChildListFragment hall = find(main, XGMainGameChildListFragment.class);
        List<String> games = waitForList(list(hall), texts -> texts.contains("方舟守望"));
        assertTrue(games.toString(), games.containsAll(List.of("云端骑士", "幻境旅人", "角色扮演", "动作冒险")));

        list(hall).scrollToPosition(0);
        idle(2);
        tapText(list(hall), "云端骑士");
        idle(3);
        Fragment detail = (Fragment) main.getTopFragment();
        assertTrue(detail instanceof XGGameDetailsFragment);

        main.onBackPressed();
        idle(2);
        XGNewMainGameFragment header = find(main, XGNewMainGameFragment.class);
        header.getView().findViewById(R.id.iv_main_home_page_type5_search).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof XGGameSearchFragment);
    }

    @Test
    public void theClaimHallListsTheGames() throws Exception {
        openTabs("[{\"id\": 92, \"title\": \"领号大厅\"}]");
        XGMainGameChildListFragment3 hall = find(main, XGMainGameChildListFragment3.class);
        List<String> games = waitForList(list(hall), texts -> texts.contains("方舟守望"));
        assertTrue(games.toString(), games.containsAll(List.of("云端骑士", "像素农场", "休闲益智")));
    }

    /** Starts the app with these tabs (the template's page_list). */
    private void openTabs(String pageList) throws Exception {
        server.store().template().add("page_list", JsonParser.parseString(pageList).getAsJsonArray());
        main = openMain();
        idle(3);
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }
}
