/*
 * Wraps components in Card2 when style is exactly "default", and in RegularCard for any other
 * string.
 */
package app.mapping

import app.prism.data.CardSection
import com.evtetec.commerce.prism.components.BaseComponentDetail

internal fun toContainer(style: String, components: List<BaseComponentDetail>): BaseComponentDetail {
    return if (style == "default") {
        CardSection.Card2(items = components)
    } else {
        CardSection.RegularCard(items = components)
    }
}
