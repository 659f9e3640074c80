package com.quavizo.app.core.data.model.version;

import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean;

/**
 * Pop-up ads of the app; DataBean is one pop-up, and where its tap leads (page_type, param).
 */
public class AppPopDataVo {
    public static class DataBean extends AppBaseJumpInfoBean {
        private String pic;
        private int frequency;
        private int terminable;
        private String pop_id;

        public DataBean() {
            super(null, null);
        }

        public String getPic() {
            return pic;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getTerminable() {
            return terminable;
        }

        public String getPop_id() {
            return pop_id;
        }
    }
}
