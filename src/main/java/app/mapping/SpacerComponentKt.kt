/*
 * Builds spacer data from the module's height, using zero when no size is given.
 */
package app.mapping

import app.prism.data.SpacerData
import com.evtetec.api.commerce.model.module.Module

fun spacerComponent(module: Module): SpacerData {
    val height = module.size?.height ?: 0
    return SpacerData(height = height)
}
