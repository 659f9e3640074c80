package model;

import app.home.model.DateHolder2;

/**
 * A "BannerSectionVo" row of the home page, shown by the holder of DateHolder2.
 */
public class BannerSectionVo extends DateHolder2 {
}
