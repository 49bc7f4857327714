/*
 * Builds a divider whose text is "OR" only for the or style. Style names that match no constant
 * fall back to default, which has no text.
 */
package app.mapping

import app.prism.data.DividerData
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.mapper.DividerStyle
import com.evtetec.commerce.prism.components.BaseComponentDetail

internal fun Module.toDivider(): BaseComponentDetail {
    val style: DividerStyle? = DividerStyle.entries.find {
        it.name == this.style
    }
    return DividerData(
        text = when (style ?: DividerStyle.default) {
            DividerStyle.or -> "OR"
            else -> null
        },
    )
}
