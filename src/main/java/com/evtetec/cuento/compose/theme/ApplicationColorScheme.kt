/*
 * Holds the application's color roles as Compose snapshot state, so composables that read a
 * property are recomposed when it is reassigned. Each constructor argument seeds a private state
 * holder, and each public property reads and writes that holder. copy builds a separate instance
 * with its own holders, with every argument defaulting to the current value. updateFrom writes
 * another scheme's values into this instance in place. The theme composable uses the two together:
 * it copies a configured scheme once and then refreshes that copy on every pass.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import app.cuento.style.AlertDialogColor
import app.cuento.style.ButtonColor
import app.cuento.style.CardColor
import app.cuento.style.CircularProgressIndicatorColor
import app.cuento.style.TooltipColor
import app.cuento.style.TransitionButtonColor
import app.theme3.Palette
import app.errorview.ErrorViewColor

/**
 * Only circularProgressIndicator has a default, built from the brand passed here and a fixed
 * palette swatch; it is computed once at construction, so later brand changes do not alter it.
 */
class ApplicationColorScheme(
    brand: Color,
    brandSecondary: Color,
    primaryText: Color,
    ripple: RippleStyle,
    button: ButtonColor,
    transitionButton: TransitionButtonColor,
    alertDialog: AlertDialogColor,
    cardView: CardColor,
    errorView: ErrorViewColor,
    circularProgressIndicator: CircularProgressIndicatorColor = CircularProgressIndicatorColor(
        brand,
        Palette.swatch27
    ),
    tooltip: TooltipColor,
) {
    /**
     * With structural equality, assigning a value equal to the current one records no change and
     * invalidates no readers, which keeps reapplying an unchanged scheme cheap.
     */
    private var brandState by mutableStateOf(brand, structuralEqualityPolicy())
    private var brandSecondaryState by mutableStateOf(brandSecondary, structuralEqualityPolicy())
    private var primaryTextState by mutableStateOf(primaryText, structuralEqualityPolicy())
    private var rippleState by mutableStateOf(ripple, structuralEqualityPolicy())
    private var buttonState by mutableStateOf(button, structuralEqualityPolicy())
    private var transitionButtonState by mutableStateOf(transitionButton, structuralEqualityPolicy())
    private var alertDialogState by mutableStateOf(alertDialog, structuralEqualityPolicy())
    private var cardViewState by mutableStateOf(cardView, structuralEqualityPolicy())
    private var errorViewState by mutableStateOf(errorView, structuralEqualityPolicy())
    private var circularProgressIndicatorState by mutableStateOf(circularProgressIndicator, structuralEqualityPolicy())
    private var tooltipState by mutableStateOf(tooltip, structuralEqualityPolicy())

    /**
     * Reading one of these properties during composition subscribes the caller to that field
     * alone; a setter invalidates only the readers of its own field.
     */
    var brand: Color
        get() = brandState
        set(value) {
            brandState = value
        }

    var brandSecondary: Color
        get() = brandSecondaryState
        set(value) {
            brandSecondaryState = value
        }
    var primaryText: Color
        get() = primaryTextState
        set(value) {
            primaryTextState = value
        }

    var ripple: RippleStyle
        get() = rippleState
        set(value) {
            rippleState = value
        }

    var button: ButtonColor
        get() = buttonState
        set(value) {
            buttonState = value
        }

    var transitionButton: TransitionButtonColor
        get() = transitionButtonState
        set(value) {
            transitionButtonState = value
        }

    var alertDialog: AlertDialogColor
        get() = alertDialogState
        set(value) {
            alertDialogState = value
        }

    var cardView: CardColor
        get() = cardViewState
        set(value) {
            cardViewState = value
        }

    var errorView: ErrorViewColor
        get() = errorViewState
        set(value) {
            errorViewState = value
        }

    var circularProgressIndicator: CircularProgressIndicatorColor
        get() = circularProgressIndicatorState
        set(value) {
            circularProgressIndicatorState = value
        }

    var tooltip: TooltipColor
        get() = tooltipState
        set(value) {
            tooltipState = value
        }

    /**
     * The new instance gets fresh state holders, and the values themselves are passed as they are,
     * so later writes to one scheme's properties do not show up in the other.
     */
    fun copy(
        brand: Color = this.brand,
        brandSecondary: Color = this.brandSecondary,
        primaryText: Color = this.primaryText,
        ripple: RippleStyle = this.ripple,
        button: ButtonColor = this.button,
        transitionButton: TransitionButtonColor = this.transitionButton,
        alertDialog: AlertDialogColor = this.alertDialog,
        cardView: CardColor = this.cardView,
        errorView: ErrorViewColor = this.errorView,
        circularProgressIndicator: CircularProgressIndicatorColor = this.circularProgressIndicator,
        tooltip: TooltipColor = this.tooltip
    ): ApplicationColorScheme = ApplicationColorScheme(
        brand = brand,
        brandSecondary = brandSecondary,
        primaryText = primaryText,
        ripple = ripple,
        button = button,
        transitionButton = transitionButton,
        alertDialog = alertDialog,
        cardView = cardView,
        errorView = errorView,
        circularProgressIndicator = circularProgressIndicator,
        tooltip = tooltip
    )

    /**
     * Every property is assigned through its setter, and the equality policy means only differing
     * fields notify readers. For example, if only brand differs, readers of brand recompose and
     * readers of tooltip do not. circularProgressIndicator is taken from other as is, not rebuilt
     * from the new brand.
     */
    fun updateFrom(other: ApplicationColorScheme) {
        brand = other.brand
        brandSecondary = other.brandSecondary
        primaryText = other.primaryText
        ripple = other.ripple
        button = other.button
        transitionButton = other.transitionButton
        alertDialog = other.alertDialog
        cardView = other.cardView
        errorView = other.errorView
        circularProgressIndicator = other.circularProgressIndicator
        tooltip = other.tooltip
    }
}
