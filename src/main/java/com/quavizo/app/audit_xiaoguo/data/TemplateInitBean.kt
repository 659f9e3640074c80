/*
 * A mutable holder for template start-up data. The data field carries the template number, a list
 * of pages, contact fields, a download flag, a jump link, status and preview fields.
 */
package com.quavizo.app.audit_xiaoguo.data

import com.quavizo.app.core.data.model.BaseVo

class TemplateInitBean : BaseVo() {

    var data: DataBean? = null

    /**
     * Declared inner, so a DataBean needs an enclosing TemplateInitBean, and each PageBean in turn
     * needs an enclosing DataBean.
     */
    inner class DataBean {
        /**
         * This is a nullable Int, so an unset template stays null, while page ids fall back to 0.
         */
        var template: Int? = null
        var page_list: List<PageBean>? = null
        var open_download = false
        var qq_qun: String? = null
        var qq_kefu: String? = null
        var jump_url: String? = null
        var status: String? = null

        var view_pic: String? = null
        var mh_type: Int? = null

        inner class PageBean {
            var bg_color: String? = null
            var title: String? = null
            var sub_title: String? = null
            var img_bg: String? = null
            var img_my: String? = null
            var img_message: String? = null
            var img_1: String? = null
            var img_2: String? = null
            var img_3: String? = null
            var img_4: String? = null
            var img_5: String? = null

            var id: Int = 0
            var icon: String? = null
            var icon_active: String? = null
            var page_type: Int = 0
            var isSelect: Boolean = false
        }
    }
}
