package com.quavizo.app.core.data.model.banner;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * One banner: its picture and where a tap leads.
 */
public class BannerVo {
    private String page_type;
    private AppBaseJumpInfoBean.ParamBean param;
    private String pic;

    public String getPage_type() {
        return page_type;
    }

    public AppBaseJumpInfoBean.ParamBean getParam() {
        return param;
    }

    public String getPic() {
        return pic;
    }
}
