package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.banner.BannerVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the ranking page: tabs, the selected type, its
 * games and cover.
 */
public class MainGameRankDataVo extends BaseVo {
    public DataBean data;

    public static class DataBean {
        public BannerVo cover;
        public List<GameInfoVo> list;
        public List<TabBean> ranking;
        public String type;
        public List<TabBean> tabs;

        public static class TabBean {
            public String type;
            public String label;
            public boolean isLabelSelect;
        }
    }
}
