/*
 * Supplies default factory methods that each create a new draggable, load-more or up-fetch module
 * wrapping the adapter passed in; an implementing adapter can call them, or override one to return
 * its own module.
 */
package com.chad.library.adapter.base

interface BaseQuickAdapterModuleImp {
    fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.BaseDraggableModule {
        return com.chad.library.adapter.base.module.BaseDraggableModule(baseQuickAdapter)
    }

    fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.BaseLoadMoreModule {
        return com.chad.library.adapter.base.module.BaseLoadMoreModule(baseQuickAdapter)
    }

    fun addUpFetchModule(baseQuickAdapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.BaseUpFetchModule {
        return com.chad.library.adapter.base.module.BaseUpFetchModule(baseQuickAdapter)
    }
}
