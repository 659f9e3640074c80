package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the genre list of the coupon page.
 */
public class OyNewGameNavigationListVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponNavigationVo> genre_list;

        public List<CouponNavigationVo> getGenre_list() {
            return genre_list;
        }
    }
}
