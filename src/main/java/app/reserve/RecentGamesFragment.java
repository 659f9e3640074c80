package app.reserve;

/**
 * 我的游戏's "recent" tab: the games the user logged in to in the last 30 days.
 */
public class RecentGamesFragment extends AllGamesFragment {

    @Override
    protected int getTab() {
        return 0;
    }
}
