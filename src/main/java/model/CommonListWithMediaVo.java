package model;

import app.home.model.DateHolder3;

/**
 * A "CommonListWithMediaVo" row of the home page, shown by the holder of DateHolder3.
 */
public class CommonListWithMediaVo extends DateHolder3 {
}
