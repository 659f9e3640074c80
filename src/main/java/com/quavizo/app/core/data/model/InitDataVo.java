/*
 * Models a list response in which each entry carries an api string, a name, an icon and an
 * icon_active string, an id, and a nested Params with container_id, page_id, url and eid. It
 * extends BaseVo and has no logic of its own: DataBean and Params are plain holders read and
 * written through getters and setters.
 */
package com.quavizo.app.core.data.model;

import java.util.List;

public class InitDataVo extends BaseVo {

    /**
     * There is no setter for data, so it stays null unless filled reflectively, for example by
     * Gson, and callers should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String api;
        private String name;
        private String icon;
        private String icon_active;
        private String id;
        private Params params;

        public String getApi() {
            return api;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon_active() {
            return icon_active;
        }

        public String getId() {
            return id;
        }

        public Params getParams() {
            return params;
        }

        public void setApi(String api) {
            this.api = api;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIcon_active(String icon_active) {
            this.icon_active = icon_active;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParams(Params params) {
            this.params = params;
        }
    }

    /**
     * Unlike the static DataBean, Params is an inner class, so creating one with new needs an
     * enclosing InitDataVo, as in outer.new Params().
     */
    public class Params {

        private String container_id;
        private String page_id;
        private String url;
        private String eid;

        public String getContainer_id() {
            return container_id;
        }

        public String getPage_id() {
            return page_id;
        }

        public String getUrl() {
            return url;
        }

        public String getEid() {
            return eid;
        }

        public void setContainer_id(String container_id) {
            this.container_id = container_id;
        }

        public void setPage_id(String page_id) {
            this.page_id = page_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }
    }
}
