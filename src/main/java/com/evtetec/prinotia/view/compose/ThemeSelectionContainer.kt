/*
 * Innermost theme layer. When the view's selection state is selectable, the content goes inside a
 * SelectionContainer tagged for tests so its text can be selected; otherwise the content is
 * rendered directly.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

private class ThemeSelectionContainer(
    private val view: PrinoTiaComposeView,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun renderContent() {
        if (view.selectionState.isSelectable) {
            SelectionContainer(
                modifier = Modifier.testTag("selectionContainer"),
                content = content
            )
        } else {
            content()
        }
    }
}
