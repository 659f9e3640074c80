/*
 * Mutable holder for one record's fields, nearly all defaulting to null or zero, with three
 * getters that change values on read. gamename goes through DateUtils.formatGameName when either
 * AppConfig flag is set, gameid drops any fractional part, and goods_title is read from gamename
 * rather than its own field.
 */
package com.quavizo.app.audit_xiaoguo.data

import com.quavizo.app.AppConfig
import com.quavizo.app.core.data.model.jump.AppBaseJumpInfoBean
import com.quavizo.app.utils.DateUtils

open class DataBean {
    var title: String? = null
    var introduce: String? = null
    var uid: Int = 0
    var tradeId: Int = 0
    var trade_id: Int = 0
    var trade_time: Long = 0
    var gid: Int = 0
    var price: Double = 0.0
    var discount: String? = null
    var game_icon: String? = null
    var game_suffix: String? = null
    var gamename: String? = null
        get() {
            // Formatting runs on each read while the raw value stays in the backing field, so a
            // string assigned here can read back differently when either flag is on.
            return if (AppConfig.formatGameNamePrimary || AppConfig.formatGameNameSecondary) DateUtils.formatGameName(field) else field
        }
    var game_summary: String? = null
    var server_info: String? = null
    var bg_pic: String? = null
    var info: String? = null
    var url: String? = null
    var account_id: String? = null
    var goods_status: Int = 0
    var game_type_name: String? = null
    var gameicon: String? = null
    var total: String? = null
    var id: Int = 0
    var genre_id: String? = null
    var game_type_id: String? = null
    var gameSummary: String? = null
    var genre_id2: String? = null
    var genre: String? = null
    var cid: String? = null
    var pic: String? = null
    var count_down: Long = 0
    var show_time: Long = 0
    var account_icon: String? = null
    var plat_id: Int = 0
    var is_first: Int = 0
    var fail_reason: String? = null
    var is_seller: Long = 0
    var goods_description: String? = null
    var purchase_plat_id: Int = 0
    var purchase_uid = 0
    var video_url: String? = null
    var video_pic: String? = null
    var pics: MutableList<PicBean>? = null
    var play_count: Int = 0
    var labels: MutableList<String>? = null
    var genre_str: String? = null
    var num: String? = null
    var c_type: String? = null
    /**
     * Nests another DataBean of the same type, so records can form a chain.
     */
    var gameinfo: DataBean? = null
    var more: XGMoreVo? = null
    var goods_price: Double = 0.0
    var u_type: String? = null
    var need_integral: String? = null
    var tag: String? = null
    var gameid: String? = null
        get() {
            return if (field?.contains(".") == true) {
                field?.toDouble()?.toInt().toString()
            } else {
                field
            }
        }
    var join_count: String? = null
    var pic1: String? = null
    var pic2: String? = null
    var pic3: String? = null
    var pic4: String? = null
    var pic5: String? = null
    var pic6: String? = null
    var pic_url: String? = null
    var beanStyle: Int = 0
    var position: Int = 0
    var goods_title: String? = null
        get() {
            // Any value assigned to goods_title is stored but never returned; reads yield
            // gamename, formatted if enabled, or "" when it is null.
            return gamename ?: ""
        }
    var param: AppBaseJumpInfoBean.ParamBean? = null

    var page_type: String? = null
    var jump_target: String? = null
    var jump_type: Int = 0
    var profit_rate: String? = null
    var xh_pay_total: String? = null
    var xh_pay_game_total: String? = null
    var ds: Int = 0
}
