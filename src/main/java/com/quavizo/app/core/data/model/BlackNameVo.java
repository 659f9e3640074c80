package com.quavizo.app.core.data.model;

import java.util.List;

/**
 * Server answer: state and msg from BaseVo, data the package and app names the launcher treats as
 * blacklisted.
 */
public class BlackNameVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> packagename_list;
        private List<String> app_name_list;

        public List<String> getPackagename_list() {
            return packagename_list;
        }

        public List<String> getApp_name_list() {
            return app_name_list;
        }
    }
}
