package com.quavizo.app.core.data.model.new_game;

/**
 * A title row of the new-game list.
 */
public class NewGameTitleVo {
    private String title;

    public String getTitle() {
        return title;
    }
}
