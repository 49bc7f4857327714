/*
 * Outermost of three nested theme layers: it applies LayoutTheme with the view's layout theme and
 * configured theme mode, and inside it runs ThemedContent, which applies the custom theme provider
 * and then ThemeContentInner, which draws the content. The same content and dirty values are
 * passed unchanged down the chain.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evtetec.cuento.entity.layout.theme.LayoutTheme

internal class ThemeLayoutContent(
    val view: EntityLayoutComposeView,
    val content: (Composer, Int) -> Unit,
    val dirty: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderTheme(composer, changed)
    }

    fun renderTheme(composer: Composer, changed: Int) {
        if (((changed and 0xb) == 2 && composer.skipping).not()) {
            if (isTraceInProgress()) {
                traceEventStart(247128098, changed, -1, "com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView.theme.<anonymous>.<anonymous> (EntityLayoutComposeView.kt:183)")
            }
            LayoutTheme(
                view.layoutTheme,
                view.configuration.themeMode(),
                composableLambda(composer, -2103623180, true, ThemedContent(view, content, dirty)) as (Composer, Int) -> Unit,
                composer,
                384,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
