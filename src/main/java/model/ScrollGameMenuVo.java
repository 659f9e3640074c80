package model;

import app.home.model.DateHolder19;

/**
 * A "ScrollGameMenuVo" row of the home page, shown by the holder of DateHolder19.
 */
public class ScrollGameMenuVo extends DateHolder19 {
}
