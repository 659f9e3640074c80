package com.quavizo.app.core.data.model.community.integral;

/**
 * Title row of the points mall.
 */
public class IntegralMallTitleVo {
    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
