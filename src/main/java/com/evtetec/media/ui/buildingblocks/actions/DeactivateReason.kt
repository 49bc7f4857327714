/*
 * Lists the six reasons a deactivation can be tagged with.
 */
package com.evtetec.media.ui.buildingblocks.actions

enum class DeactivateReason {
    LIFECYCLE,
    CONFIGURATION_CHANGE,
    FINISHING,
    NAVIGATION_SAME_CONTENT,
    VIEW_CLEARED,
    RELEASE
}
