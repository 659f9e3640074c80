/*
 * Wraps a list of DataBean entries; the list starts empty, not null.
 */
package com.quavizo.app.audit_xiaoguo.data

import java.util.ArrayList

class BannerListBean {
    var list: List<DataBean> = ArrayList()
}
