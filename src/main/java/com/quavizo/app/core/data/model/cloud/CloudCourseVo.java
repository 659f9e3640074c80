package com.quavizo.app.core.data.model.cloud;

/**
 * Cloud-game help answer; DataBean is one question with its foldable answer.
 */
public class CloudCourseVo {
    public static class DataBean {
        private String title;
        private String content;
        private boolean upfold;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isUpfold() {
            return upfold;
        }
    }
}
