/*
 * Innermost theme layer: inside a replaceable group it invokes the wrapped content, passing on
 * only some low bits of the outer dirty flags. The whole layer is skipped when nothing changed and
 * the composer is skipping.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ThemeContentInner(
    val content: (Composer, Int) -> Unit,
    val dirty: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: Composer, changed: Int) {
        if (((changed and 0xb) == 2 && composer.skipping).not()) {
            if (isTraceInProgress()) {
                traceEventStart(-1021455282, changed, -1, "com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView.theme.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EntityLayoutComposeView.kt:185)")
            }
            composer.startReplaceableGroup(-770119245)
            // The mask keeps bits 1 to 3 only: a dirty of 0x3f becomes 0x0e, and 0x31 becomes 0.
            content(composer, dirty and 0xe)
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
