/*
 * A parcelable background image made of a default URL, a list of crops, and optional aspect ratios
 * for regular and wide screens. Each crop pairs a URL with one of five fixed ratios.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackgroundImage(
    val url: String?,
    val crops: List<Crop>,
    val aspectRatio: AspectRatio?,
    val wideScreenAspectRatio: AspectRatio?
) : Parcelable {

    @Parcelize
    data class Crop(
        val url: String?,
        val aspectRatio: AspectRatio
    ): Parcelable

    @Parcelize
    @Suppress("EnumEntryName", "SpellCheckingInspection", "EnumNaming")
    enum class AspectRatio(val value: String) : Parcelable {
        /**
         * Each value writes the ratio as width x height.
         */
        CROP_16x9("16x9"),
        CROP_4x1("4x1"),
        CROP_4x3("4x3"),
        CROP_3x4("3x4"),
        CROP_2x1("2x1")
    }
}
