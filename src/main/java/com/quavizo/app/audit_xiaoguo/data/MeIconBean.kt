/*
 * A plain mutable holder for one page entry: titles, colour, image links, an icon and an active
 * icon, an id, a page type and a selection flag.
 */
package com.quavizo.app.audit_xiaoguo.data

class MeIconBean {
    var sub_title: String? = null
    var bg_color: String? = null
    var title: String? = null

    var img_bg: String? = null
    var img_my: String? = null
    var img_message: String? = null
    var img_1: String? = null
    var img_2: String? = null
    var img_3: String? = null
    var img_4: String? = null
    var img_5: String? = null

    var id = 0
    var page_type = 0
    var isSelect: Boolean = false

    var icon: String? = null
    var icon_active: String? = null
}
