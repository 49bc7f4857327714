package app.cuento.style

/**
 * Defines the color scheme for interactive elements.
 *
 * This class is used to specify the background and content colors for an
 * interactive element in its enabled and disabled states.
 *
 * @property enabled The [BackgroundContentColor] to be used when the element is enabled.
 * @property disabled The [BackgroundContentColor] to be used when the element is disabled.
 *                    If not explicitly provided, it defaults to a faded version of the
 *                    [enabled] colors (alpha set to 0.15f).
 */
data class InteractiveColor(
    val enabled: BackgroundContentColor,
    val disabled: BackgroundContentColor = enabled.copy(
        content = enabled.foreground.copy(alpha = 0.15f),
        background = enabled.background.copy(alpha = 0.15f)
    )
)
