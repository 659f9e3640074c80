package com.quavizo.app.core.data.model.version;

/**
 * Pop-up ads of the app; DataBean is one pop-up.
 */
public class AppPopDataVo {
    public static class DataBean {
        private String pic;
        private int frequency;
        private int terminable;
        private String pop_id;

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
