/*
 * Holds its payload as a single nullable string in data.
 */
package com.quavizo.app.audit_xiaoguo.data

import com.quavizo.app.core.data.model.BaseVo

class TemplateInitDESBean: BaseVo() {

    var data: String? = null
}
