/*
 * Holds the empty-state title and message text lists and an optional icon typed array.
 */
package empty.state

import android.content.res.TypedArray

import ui.text2.TextValue

data class LibraryConfiguration(
    val emptyTitleStringResource: List<TextValue>,
    val emptyMessageStringResource: List<TextValue>,
    val emptyIconDrawableResourceId: TypedArray?,
)
