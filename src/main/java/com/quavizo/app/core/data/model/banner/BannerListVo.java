package com.quavizo.app.core.data.model.banner;

/**
 * A banner row of the main page.
 */
public class BannerListVo extends model.HomeBannerData {
}
