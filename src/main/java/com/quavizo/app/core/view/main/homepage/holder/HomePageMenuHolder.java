package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import model.GameContainerVo;

/**
 * A home-page section of render type game_container: its title, description and image entries (a tap performs the entry's jump), one under another.
 */
public class HomePageMenuHolder extends DateBeanSectionHolder<GameContainerVo> {

    public HomePageMenuHolder(Context context) {
        super(context, false);
    }

    @Override
    protected MainHomePageDataVo.DateBean dateBean(GameContainerVo vo) {
        return vo.getDateBean();
    }
}
