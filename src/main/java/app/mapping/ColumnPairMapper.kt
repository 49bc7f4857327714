/*
 * Turns a module's first two child modules into an ActionListData with left and right buttons. It
 * adds an "or" separator when there are two or more children, and returns null when there are
 * none.
 */
package app.mapping

import app.prism.data.ActionListData
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.BaseComponentDetail

internal fun Module.toColumnPair(): BaseComponentDetail? {
    val button1: Module? = this.modules.getOrNull(0)
    val button2: Module? = this.modules.getOrNull(1)
    return if (button1 != null) {
        ActionListData(
            buttonLeft = button1.toButton(),
            buttonRight = button2?.toButton(),
            separator = if (this.modules.size > 1) "or" else null,
        )
    } else {
        null
    }
}
