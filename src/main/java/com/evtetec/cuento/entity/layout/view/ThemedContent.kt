/*
 * Middle theme layer: obtains a theme provider from the view's custom theme and has it provide its
 * theme for the configured theme mode around ThemeContentInner. The provider is fetched from
 * view.customTheme on every non-skipped render rather than kept between renders.
 */
package com.evtetec.cuento.entity.layout.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ThemedContent(
    val view: EntityLayoutComposeView,
    val content: (Composer, Int) -> Unit,
    val dirty: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderThemedContent(composer, changed)
    }

    fun renderThemedContent(composer: Composer, changed: Int) {
        // Like the other layers, this is skipped when nothing changed and the composer is
        // skipping, leaving the themed subtree as it was.
        if (((changed and 0xb) == 2 && composer.skipping).not()) {
            if (isTraceInProgress()) {
                traceEventStart(-2103623180, changed, -1, "com.evtetec.cuento.entity.layout.view.EntityLayoutComposeView.theme.<anonymous>.<anonymous>.<anonymous> (EntityLayoutComposeView.kt:184)")
            }
            view.customTheme.themeProvider().ProvideTheme(
                view.configuration.themeMode(),
                composableLambda(composer, -1021455282, true, ThemeContentInner(content, dirty)) as (Composer, Int) -> Unit,
                composer,
                48,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
