/*
 * A mutable holder for a market page. Its data wraps a list of display modules plus options that
 * hold a background image link. Every field starts as null or zero.
 */
package com.quavizo.app.audit_xiaoguo.data

import com.quavizo.app.core.data.model.BaseVo

class MarketPageBean : BaseVo() {

    var data: DateBean? = null

    /**
     * Declared inner, so each instance is bound to an enclosing MarketPageBean instance; the same
     * holds for OptionBean and ModulesBean.
     */
    inner class DateBean {
        var modules: List<ModulesBean>? = null
        var options: OptionBean? = null
    }

    inner class OptionBean {
        var background_img: String? = null
    }

    /**
     * Each module holds display text, image links, a style, nested items and integer type codes,
     * all defaulting to null or zero.
     */
    inner class ModulesBean {
        var title: String? = null
        var description: String? = null
        var thumb: String? = null
        var statistic: String? = null
        var select_txt: String? = null
        var app_desc_text: String? = null
        var app_name_text: String? = null
        var app_icon_url: String? = null
        var title_suffix: String? = null

        var style: String? = null
        var more: XGMoreVo? = null

        var type: String? = null
        var data: MutableList<DataBean>? = null

        var background: String? = null
        var c_type = 0
        var jump_type = 0

        var itemType: Int = 0
    }
}
