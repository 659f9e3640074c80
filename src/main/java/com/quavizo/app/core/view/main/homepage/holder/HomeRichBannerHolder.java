package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import model.BannerRichVo;

/**
 * A home-page section of render type banner_rich: its title, description and image entries (a tap performs the entry's jump), one under another.
 */
public class HomeRichBannerHolder extends DateBeanSectionHolder<BannerRichVo> {

    public HomeRichBannerHolder(Context context) {
        super(context, false);
    }

    @Override
    protected MainHomePageDataVo.DateBean dateBean(BannerRichVo vo) {
        return vo.getDateBean();
    }
}
