package model;

import app.home.model.DateHolder18;

/**
 * A "NewGameHeavyVo" row of the home page, shown by the holder of DateHolder18.
 */
public class NewGameHeavyVo extends DateHolder18 {
}
