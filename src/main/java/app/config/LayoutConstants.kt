/*
 * Holds layout widths; gutterWidth is readable everywhere but settable only inside this object.
 */
package app.config

object LayoutConstants {
    var gutterWidth = 9.0
        private set

    private var maxContentWidth = 290.0

    private var maxWidth = 290.0
}
