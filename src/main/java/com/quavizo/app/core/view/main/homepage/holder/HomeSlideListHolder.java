package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import model.SlideGameListV2Vo;

/**
 * A home-page section of render type slide_game_list_v2: its title, description and games (a tap opens the game), side by side.
 */
public class HomeSlideListHolder extends DateBeanSectionHolder<SlideGameListV2Vo> {

    public HomeSlideListHolder(Context context) {
        super(context, true);
    }

    @Override
    protected MainHomePageDataVo.DateBean dateBean(SlideGameListV2Vo vo) {
        return vo.getDateBean();
    }
}
