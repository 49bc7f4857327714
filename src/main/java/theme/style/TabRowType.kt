package theme.style

import w0.h_2

/**
 * Only Scrollable carries data, its edge padding; Fixed takes no parameters.
 */
sealed class TabRowType {
    data object Fixed: TabRowType()
    data class Scrollable(val edgePadding: h_2): TabRowType()
}
