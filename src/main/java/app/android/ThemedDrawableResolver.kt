/*
 * A DrawableResolver tied to a theme wrapper, so drawables load with that theme.
 */
package app.android

import android.view.ContextThemeWrapper

class ThemedDrawableResolver(
    contextThemeWrapper: ContextThemeWrapper
) : DrawableResolver(contextThemeWrapper)
