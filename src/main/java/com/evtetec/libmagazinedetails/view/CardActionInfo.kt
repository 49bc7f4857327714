/*
 * Holds one card action's display data: an optional icon and color, a label, a tap type and a
 * progress-bar flag.
 */
package com.evtetec.libmagazinedetails.view

import com.solrotix.application.pinwheel.model.MagazineTapType

internal data class CardActionInfo (
    val icon: Int?,
    val tapType: MagazineTapType,
    val text: String,
    val color: Int? = null,
    val showProgressBar: Boolean = false,
)
