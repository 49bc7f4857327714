/*
 * A single-method interface, so a section can be passed as a lambda that renders composable
 * content.
 */
package app.compose

import androidx.compose.runtime.Composable
import app.card2.ComponentAction

fun interface ComposableSection {

    @Composable
    fun render(
        onActionClick: (ComponentAction) -> Unit,
        onClick: () -> Unit
    )
}
