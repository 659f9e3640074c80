/*
 * A mutable genre entry whose data list holds entries of the same type, so entries can form a
 * tree.
 */
package com.quavizo.app.audit_xiaoguo.data

import com.quavizo.app.core.data.model.BaseVo

class GenerBean: BaseVo() {
    var icon: String? = null
    var genre_id: String? = null
    var type: String? = null
    var data: MutableList<GenerBean>? = null

    private var genre_name: String? = null
    fun getGenre_name():String? {
        return genre_name
    }
    /**
     * Returns this same instance, so the setter can be chained.
     */
    fun setGenre_name(name: String?) :GenerBean{
        genre_name = name
        return this
    }

    var isS: Boolean = false // 已选中

}
