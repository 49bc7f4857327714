/*
 * Kinds of tab row: fixed, or scrollable with a given edge padding.
 */
package theme.style

import androidx.compose.ui.unit.Dp

sealed class TabRowType {
    data object Fixed: TabRowType()
    data class Scrollable(val edgePadding: Dp): TabRowType()
}
