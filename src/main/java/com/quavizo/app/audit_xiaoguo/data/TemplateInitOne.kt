/*
 * A mutable template start-up record that carries its fields at top level. It can also nest a full
 * copy of itself in data, so the same fields may appear at either level.
 */
package com.quavizo.app.audit_xiaoguo.data

import com.quavizo.app.core.data.model.BaseVo

class TemplateInitOne : BaseVo() {

    var template: Int? = null
    var page_list: List<PageBean>? = null
    var qq_qun: String? = null
    var qq_kefu: String? = null
    var permission_pic: String? = null

    var status: String? = null
    var view_pic: String? = null

    /**
     * Typed as its own class, so an outer wrapper and the payload inside it share one set of
     * fields.
     */
    var data: TemplateInitOne? = null

    var mh_type: Int? = null
    var jump_url: String? = null
    var open_download: Boolean = false

    /**
     * Declared inner, so each page needs an enclosing TemplateInitOne instance.
     */
    inner class PageBean {
        var id = 0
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

        var bg_color: String? = null
        var icon: String? = null
        var icon_active: String? = null
        var page_type: Int = 0
        var isSelect: Boolean = false
    }
}
