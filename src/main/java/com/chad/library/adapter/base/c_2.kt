package com.chad.library.adapter.base

/**
 * Each default builds a new module bound to the given adapter, and implementers may override it.
 */
interface c_2 {
    fun a(baseQuickAdapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.a_2 {
        return com.chad.library.adapter.base.module.a_2(baseQuickAdapter)
    }

    fun b(baseQuickAdapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.b_2 {
        return com.chad.library.adapter.base.module.b_2(baseQuickAdapter)
    }

    fun c(baseQuickAdapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.c_2 {
        return com.chad.library.adapter.base.module.c_2(baseQuickAdapter)
    }
}
