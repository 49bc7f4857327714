/*
 * Describes one tab; fragmentFactory builds a fragment each time it is called, and label simply
 * mirrors name.
 */
package app.tabs

import androidx.fragment.app.Fragment

data class Tab(
    val name: String,
    val icon: TabIcon,
    val fragmentFactory: () -> Fragment,
    val hasSettings: Boolean = false) {

    val label: String
        get() = name
}
