/*
 * An open picture record holding two ids, a link, width and height.
 */
package com.quavizo.app.audit_xiaoguo.data

open class PicBean {
    var gid: Int = 0
    var pid: Int = 0
    var pic_path: String? = null // 图片链接
    var pic_width: Int = 0 // 图片宽度
    var pic_height: Int = 0 // 图片高度
}
