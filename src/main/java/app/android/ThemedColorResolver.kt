/*
 * A ColorResolver tied to a theme wrapper, so attributes resolve against that theme.
 */
package app.android

import android.view.ContextThemeWrapper

class ThemedColorResolver(
    contextThemeWrapper: ContextThemeWrapper
) : ColorResolver(contextThemeWrapper)
