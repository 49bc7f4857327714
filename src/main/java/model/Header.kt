package model

import androidx.annotation.ColorRes

/**
 * The header above the commerce screens: whether it can be dismissed, how many steps it counts,
 * its image (a URL, else a drawable name) and the colour behind it.
 */
data class Header(
    val showDismiss: Boolean,
    val stepCount: Int,
    val imageUrl: String?,
    val backgroundDrawableName: String?,
    @ColorRes val backgroundColor: Int?
)
