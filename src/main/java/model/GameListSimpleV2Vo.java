package model;

import app.home.model.DateHolder6;

/**
 * A "GameListSimpleV2Vo" row of the home page, shown by the holder of DateHolder6.
 */
public class GameListSimpleV2Vo extends DateHolder6 {
}
