/*
 * Extends GameInfoVo with like_list, a list of further GameInfoVo entries. The underscore in the
 * field name lets it match a "like_list" key by name.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

public class XGGameInfoVo extends GameInfoVo {

    private List<GameInfoVo> like_list; //猜你喜欢

    public List<GameInfoVo> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<GameInfoVo> like_list) {
        this.like_list = like_list;
    }
}
