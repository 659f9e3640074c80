package model;

import app.home.model.DateHolder4;

/**
 * A "GameListMultiRowVo" row of the home page, shown by the holder of DateHolder4.
 */
public class GameListMultiRowVo extends DateHolder4 {
}
