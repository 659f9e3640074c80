package com.quavizo.app.core.data.model.jump;

/**
 * A jump built on the client from a page type and its parameters.
 */
public class AppJumpInfoBean extends AppBaseJumpInfoBean {
    public AppJumpInfoBean(String page_type, ParamBean param) {
        super(page_type, param);
    }
}
