package model;

import app.home.model.DateHolder14;

/**
 * A "SlideGameListVo" row of the home page, shown by the holder of DateHolder14.
 */
public class SlideGameListVo extends DateHolder14 {
}
