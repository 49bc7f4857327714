/*
 * Edge paddings as unitless floats, defaulting to zero on every side.
 */
package app.ui.style

data class Padding(
    val leading: Float = 0f,
    val trailing: Float = 0f,
    val top: Float = 0f,
    val bottom: Float = 0f
)
