package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import model.SlideListWithMediaVo;

/**
 * A home-page section of render type slide_list_with_media: its title, description and games (a tap opens the game), side by side.
 */
public class SlideMediaListHolder extends DateBeanSectionHolder<SlideListWithMediaVo> {

    public SlideMediaListHolder(Context context) {
        super(context, true);
    }

    @Override
    protected MainHomePageDataVo.DateBean dateBean(SlideListWithMediaVo vo) {
        return vo.getDateBean();
    }
}
