/*
 * Wraps one MainHomePageDataVo.DateBean behind a getter and a setter. The bean stays null until
 * setDateBean is called.
 */
package app.home.model;

import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

public class DateHolder18 {
    private MainHomePageDataVo.DateBean dateBean;

    public MainHomePageDataVo.DateBean getDateBean() {
        return dateBean;
    }

    public void setDateBean(MainHomePageDataVo.DateBean dateBean) {
        this.dateBean = dateBean;
    }
}
