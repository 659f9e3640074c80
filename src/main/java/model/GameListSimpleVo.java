package model;

import app.home.model.DateHolder5;

/**
 * A "GameListSimpleVo" row of the home page, shown by the holder of DateHolder5.
 */
public class GameListSimpleVo extends DateHolder5 {
}
