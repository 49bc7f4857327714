package com.evtetec.media.video.viewmodel

/**
 * State for the overflow menu.
 *
 * @property isDisplayed true if the overflow menu is displayed.
 * @property isEnabled true if the overflow menu is enabled.
 */
data class OverflowMenu(val isDisplayed: Boolean = false, val isEnabled: Boolean = false)
