package model;

import app.home.model.DateHolder20;

/**
 * A "ScrollIconMenuVo" row of the home page, shown by the holder of DateHolder20.
 */
public class ScrollIconMenuVo extends DateHolder20 {
}
