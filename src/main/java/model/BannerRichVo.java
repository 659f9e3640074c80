package model;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * A home-page row holding one DateBean.
 */
public class BannerRichVo {
    private MainHomePageDataVo.DateBean dateBean;

    public MainHomePageDataVo.DateBean getDateBean() {
        return dateBean;
    }

    public void setDateBean(MainHomePageDataVo.DateBean dateBean) {
        this.dateBean = dateBean;
    }
}
