package model;

import app.home.model.DateHolder21;

/**
 * A "SingleGameListVo" row of the home page, shown by the holder of DateHolder21.
 */
public class SingleGameListVo extends DateHolder21 {
}
