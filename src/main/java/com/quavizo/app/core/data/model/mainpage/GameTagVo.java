package com.quavizo.app.core.data.model.mainpage;

import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;

import java.util.List;

/**
 * A game tag row of the main page: its tags, each a jump shown by its text.
 */
public class GameTagVo {
    private List<AppJumpInfoBean> tag_list;

    public List<AppJumpInfoBean> getTag_list() {
        return tag_list;
    }
}
