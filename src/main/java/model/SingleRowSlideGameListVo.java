package model;

import app.home.model.DateHolder22;

/**
 * A "SingleRowSlideGameListVo" row of the home page, shown by the holder of DateHolder22.
 */
public class SingleRowSlideGameListVo extends DateHolder22 {
}
