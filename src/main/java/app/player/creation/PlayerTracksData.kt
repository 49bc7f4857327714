/*
 * Pairs an Android Context with an optional region language string, which is null by default.
 */
package app.player.creation

import android.content.Context

data class PlayerTracksData(
        val context: Context,
        val regionLanguage: String? = null
)
