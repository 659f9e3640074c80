package model;

import app.home.model.DateHolder9;

/**
 * A "LunboGameListVo" row of the home page, shown by the holder of DateHolder9.
 */
public class LunboGameListVo extends DateHolder9 {
}
