package model;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * Item type of the home-page holder that shows one DateBean.
 */
public class HomeBannerData {
    private MainHomePageDataVo.DateBean dateBean;

    public MainHomePageDataVo.DateBean getDateBean() {
        return dateBean;
    }

    public void setDateBean(MainHomePageDataVo.DateBean dateBean) {
        this.dateBean = dateBean;
    }
}
