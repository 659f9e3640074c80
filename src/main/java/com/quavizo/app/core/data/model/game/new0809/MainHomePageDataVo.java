package com.quavizo.app.core.data.model.game.new0809;

import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the modules of the home page.
 */
public class MainHomePageDataVo extends BaseVo {
    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    public static class AdditoionalDataBean {
        private String icon;
        private String title;
        private String bg_color;
        private String page_type;
        private AppBaseJumpInfoBean.ParamBean param;
        private String title_color;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getPage_type() {
            return page_type;
        }

        public AppBaseJumpInfoBean.ParamBean getParam() {
            return param;
        }

        public String getTitle_color() {
            return title_color;
        }
    }

    public static class DateBean {
        private String render_type;
        private List<ImageDataBean> data;
        private String title;
        private String sub_title;
        private String title_color;
        private String sub_title_color;
        private String description;
        private String title_icon;
        private List<AdditoionalDataBean> additional_data;

        public String getRender_type() {
            return render_type;
        }

        public List<ImageDataBean> getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public String getSub_title_color() {
            return sub_title_color;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle_icon() {
            return title_icon;
        }

        public List<AdditoionalDataBean> getAdditional_data() {
            return additional_data;
        }
    }

    public static class ImageDataBean extends GameInfoVo {
        private String pic;
        private float built_in_discount;
        private String icon;
        private String label;
        private boolean labelSelect;
        private List<GameInfoVo> items;

        public String getPic() {
            return pic;
        }

        public float getBuilt_in_discount() {
            return built_in_discount;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public boolean isLabelSelect() {
            return labelSelect;
        }

        public void setLabelSelect(boolean labelSelect) {
            this.labelSelect = labelSelect;
        }

        public List<GameInfoVo> getItems() {
            return items;
        }
    }
}
