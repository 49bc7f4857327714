package ui.config

/**
 * Both parts have defaults, so ViewConfiguration() needs no arguments.
 */
data class ViewConfiguration(
    val layout: ViewLayoutConfiguration = ViewLayoutConfiguration(),
    val style: ViewStyleConfiguration = ViewStyleConfiguration()
)

/**
 * The name the card and badge configurations use for [ViewConfiguration].
 */
typealias ViewConfiguration2 = ViewConfiguration
