/*
 * Holds one lead-card action; only text lacks a default, the rest default to null or false.
 */
package app.card3

import com.solrotix.application.pinwheel.model.MagazineTapType

data class LeadCardAction(
    val text: String?,
    val icon: Int? = null,
    val tapType: MagazineTapType? = null,
    val showProgressBar: Boolean = false,
    val color: Int? = null
)
