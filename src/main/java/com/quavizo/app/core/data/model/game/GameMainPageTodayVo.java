package com.quavizo.app.core.data.model.game;

import java.util.List;

/**
 * A "today" row of the main page: a title and its games.
 */
public class GameMainPageTodayVo {
    private String mainTitle;
    private List<GameInfoVo> gameInfoVoList;
    private boolean showMore;
    public CustomRouteListener mCustomRouteListener;
    private String game_type;
    private String genre_id;

    public String getMainTitle() {
        return mainTitle;
    }

    public List<GameInfoVo> getGameInfoVoList() {
        return gameInfoVoList;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGenre_id() {
        return genre_id;
    }

    public interface CustomRouteListener {
        void onRoute();
    }
}
