package com.quavizo.app.core.data.model.game.new0809;

/**
 * A text tag of a game collection (title, colours, description).
 */
public class GameCollectionTextVo {
    public String description;
    public String sub_title;
    public String title;
    public String title_color;
    public String title_border_color;
}
