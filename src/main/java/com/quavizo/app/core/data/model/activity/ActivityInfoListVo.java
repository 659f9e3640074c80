package com.quavizo.app.core.data.model.activity;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Activity list answer; DataBean is one activity row.
 */
public class ActivityInfoListVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private String fabutime;
        private String title;
        private int type;
        private String gamename;
        private String icon;

        public String getPic() {
            return pic;
        }

        public String getFabutime() {
            return fabutime;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }
    }
}
