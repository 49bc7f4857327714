// Stand-in for androidx.compose.material3.windowsizeclass (material3-window-size-class is served
// only as 1.5.0-alpha, not beside material3 1.2.1): the width class of a window, by the Material
// breakpoints of 600dp and 840dp.
package androidx.compose.material3.windowsizeclass

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@RequiresOptIn(
    message = "This material3-window-size-class API is experimental and is likely to change or to " +
        "be removed in the future."
)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3WindowSizeClassApi

@Immutable
class WindowSizeClass internal constructor(val widthSizeClass: WindowWidthSizeClass) {

    override fun equals(other: Any?): Boolean =
        other is WindowSizeClass && widthSizeClass == other.widthSizeClass

    override fun hashCode(): Int = widthSizeClass.hashCode()

    override fun toString(): String = "WindowSizeClass($widthSizeClass)"

    internal companion object {
        fun calculateFromWidth(width: Dp): WindowSizeClass =
            WindowSizeClass(WindowWidthSizeClass.fromWidth(width))
    }
}

@Immutable
@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) :
    Comparable<WindowWidthSizeClass> {

    override operator fun compareTo(other: WindowWidthSizeClass): Int = value.compareTo(other.value)

    override fun toString(): String = "WindowWidthSizeClass." + when (this) {
        Compact -> "Compact"
        Medium -> "Medium"
        else -> "Expanded"
    }

    companion object {
        /** Most phones in portrait: narrower than 600dp. */
        val Compact = WindowWidthSizeClass(0)

        /** Most tablets in portrait and foldables unfolded: 600dp up to 840dp. */
        val Medium = WindowWidthSizeClass(1)

        /** Tablets in landscape and desktops: 840dp and wider. */
        val Expanded = WindowWidthSizeClass(2)

        internal fun fromWidth(width: Dp): WindowWidthSizeClass {
            require(width >= 0.dp) { "Width must not be negative" }
            return when {
                width < 600.dp -> Compact
                width < 840.dp -> Medium
                else -> Expanded
            }
        }
    }
}
