package model;

import app.home.model.DateHolder13;

/**
 * A "SingleGameVo" row of the home page, shown by the holder of DateHolder13.
 */
public class SingleGameVo extends DateHolder13 {
}
