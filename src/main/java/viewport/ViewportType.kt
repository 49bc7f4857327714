package viewport

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * The kind of screen content is laid out for, by the width of the window in dp.
 */
enum class ViewportType(val widthSizeClass: WindowWidthSizeClass) {
    /** Phones held upright: under 600 dp. */
    Compact(WindowWidthSizeClass.Compact),

    /** Not worked out from a window: the value read outside a theme. */
    General(WindowWidthSizeClass.Compact),

    /** Small tablets and phones on their side: 600 dp to under 840 dp. */
    Regular(WindowWidthSizeClass.Medium),

    /** Large tablets: 840 dp to under 1200 dp. */
    Large(WindowWidthSizeClass.Expanded),

    /** Wider windows, such as Chromebooks: 1200 dp and up. */
    ExtraLarge(WindowWidthSizeClass.Expanded);

    companion object {
        /** The viewport type for a window [widthDp] wide. */
        fun fromWidth(widthDp: Int): ViewportType = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Regular
            widthDp < 1200 -> Large
            else -> ExtraLarge
        }

        /** The viewport type for a window of the given width size class. */
        fun of(widthSizeClass: WindowWidthSizeClass): ViewportType = when (widthSizeClass) {
            WindowWidthSizeClass.Compact -> Compact
            WindowWidthSizeClass.Medium -> Regular
            else -> Large
        }
    }
}
