package model;

import app.home.model.DateHolder11;

/**
 * A "IconMenuVo" row of the home page, shown by the holder of DateHolder11.
 */
public class IconMenuVo extends DateHolder11 {
}
