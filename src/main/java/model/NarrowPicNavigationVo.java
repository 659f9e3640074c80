package model;

/**
 * A "NarrowPicNavigationVo" row of the home page, shown by the holder of HomeBannerData.
 */
public class NarrowPicNavigationVo extends HomeBannerData {
}
