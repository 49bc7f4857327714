package badge

import ui.config.ViewConfiguration2

/**
 * Configuration for badge components.
 *
 * @property viewConfiguration base view configuration
 * @property layout layout specific configuration
 * @property style style specific configuration
 * @property accessibility accessibility specific configuration
 */
data class BadgeConfiguration(
    val viewConfiguration: ViewConfiguration2,
    val layout: BadgeLayoutConfiguration,
    val style: BadgeStyleConfiguration,
    val accessibility: BadgeAccessibilityConfiguration? = null,
)
