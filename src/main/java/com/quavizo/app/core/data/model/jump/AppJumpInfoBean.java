package com.quavizo.app.core.data.model.jump;

/**
 * A jump built on the client from a page type and its parameters, or sent by the server with the
 * link text and colour that show it.
 */
public class AppJumpInfoBean extends AppBaseJumpInfoBean {
    public String text;
    public String textcolor;

    public AppJumpInfoBean(String page_type, ParamBean param) {
        super(page_type, param);
    }
}
