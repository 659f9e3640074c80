package model;

import app.home.model.DateHolder7;

/**
 * A "GameListTabVo" row of the home page, shown by the holder of DateHolder7.
 */
public class GameListTabVo extends DateHolder7 {
}
