package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.waitForList;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quavizo.app.AppConfig;
import com.quavizo.app.R;

import org.junit.After;

/**
 * The start of the game tests: the app opened with the tabs a test gives, a game's detail from
 * the game hall (tab 50) and the search screen from its header.
 */
abstract class GameSteps extends MineSteps {

    @After
    public void resetDetailScreen() {
        AppConfig.useGameDetailsFragment1 = false;
    }

    /** Starts the app with these tabs, logs in and opens a game of the game hall (tab 50). */
    protected View openDetail(String pageList, String username, String game) throws Exception {
        tabs(pageList);
        logIn(username, username.replace("player", "pass10"));
        tapText(main.findViewById(R.id.sliding_tab_layout), "游戏大厅");
        idle(2);
        RecyclerView hall = list(find(main, XGMainGameChildListFragment.class));
        waitForList(hall, texts -> texts.contains(game));
        tapInList(hall, game);
        idle(3);
        return ((Fragment) main.getTopFragment()).getView();
    }

    /** The search screen, from the game hall's header. */
    protected View openSearch() throws Exception {
        openTabs("[{\"id\": 50, \"title\": \"游戏大厅\"}]");
        find(main, XGNewMainGameFragment.class).getView().findViewById(R.id.iv_main_home_page_type5_search).performClick();
        idle(3);
        return ((Fragment) main.getTopFragment()).getView();
    }

    protected void tabs(String pageList) {
        server.store().template().add("page_list", JsonParser.parseString(pageList).getAsJsonArray());
    }

    /** Starts the app with these tabs (the template's page_list). */
    protected void openTabs(String pageList) throws Exception {
        tabs(pageList);
        main = openMain();
        idle(3);
    }

    protected static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** The tool card of this title on the 工具 tab (page 45), the app opened logged out. */
    protected View openTool(String title) throws Exception {
        openTabs("[{\"id\": 45, \"title\": \"工具\"}]");
        return openToolCard(title);
    }

    /** Scrolls the feed, and the card strips in it, to the card and taps it. */
    protected View openToolCard(String title) throws Exception {
        RecyclerView feed = find(main, XGHomeFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(feed, texts -> texts.contains(title.substring(title.indexOf(' ') + 1)));
        for (int position = 0; findText(feed, title) == null && position < feed.getAdapter().getItemCount(); position++) {
            feed.scrollToPosition(position);
            idle(1);
            scrollStrips(feed, title, feed);
        }
        tapText(feed, title);
        idle(3);
        return ((Fragment) main.getTopFragment()).getView();
    }

    private static void scrollStrips(ViewGroup group, String title, View feed) throws InterruptedException {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                RecyclerView strip = (RecyclerView) child;
                for (int card = 0; findText(feed, title) == null && card < strip.getAdapter().getItemCount(); card++) {
                    strip.scrollToPosition(card);
                    idle(1);
                }
            }
            if (child instanceof ViewGroup) {
                scrollStrips((ViewGroup) child, title, feed);
            }
        }
    }
}
