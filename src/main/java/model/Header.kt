package model

import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

/**
 * The header above the commerce screens: whether it can be dismissed, how many steps it counts,
 * its image (a URL, else a drawable name) and the colour behind it.
 */
@Parcelize
data class Header(
    val showDismiss: Boolean,
    val stepCount: Int,
    val imageUrl: String?,
    val backgroundDrawableName: String?,
    @ColorRes val backgroundColor: Int?
) : Parcelable
