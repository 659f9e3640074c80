package com.quavizo.app.core.data.model.game.new0809.item;

import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppJumpInfoBean;

import java.util.List;

/**
 * A module of the main page: title, games and an optional link.
 */
public class MainPageItemVo {
    public boolean has_tag;
    public List<GameInfoVo> data;
    public String module_title;
    public String module_title_color;
    public AppJumpInfoBean additional;
}
