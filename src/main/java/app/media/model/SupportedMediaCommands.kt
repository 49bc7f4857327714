/*
 * Closed set of command levels: Basic holds value 1, Full holds 2.
 */
package app.media.model

sealed class SupportedMediaCommands(private val value: Int) {
    object Basic : SupportedMediaCommands(1)
    object Full : SupportedMediaCommands(2)

}
