/*
 * Adds a display text to AppBaseJumpInfoBean. Its only constructor forwards type and paramBean to
 * the superclass, so every instance must be given both.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

public class XGMoreVo extends AppBaseJumpInfoBean {

    public XGMoreVo(String type, ParamBean paramBean) {
        super(type, paramBean);
    }

    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


}
