package model;

import app.home.model.DateHolder8;

/**
 * A "HotGameWithMenuVo" row of the home page, shown by the holder of DateHolder8.
 */
public class HotGameWithMenuVo extends DateHolder8 {
}
