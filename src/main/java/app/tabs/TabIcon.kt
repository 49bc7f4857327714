/*
 * Sealed set of tab icon kinds; the only subtype here wraps an integer resource id.
 */
package app.tabs

sealed class TabIcon {

    class ResourceTabIcon(val resourceId: Int) : TabIcon()
}
