package com.evtetec.commerce.screen.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the style can be passed in a Bundle or Intent.
 */
@Parcelize
/**
 * How a screen is presented
 */
enum class ScreenStyle: Parcelable {
    REGULAR,
    BOTTOM_SHEET,
    EMBEDDED
}
