package model;

import app.home.model.DateHolder12;

/**
 * A "PhotoCarouselVo" row of the home page, shown by the holder of DateHolder12.
 */
public class PhotoCarouselVo extends DateHolder12 {
}
