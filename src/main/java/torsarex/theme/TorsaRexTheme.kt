/*
 * Holds the TorsaRex styles as singletons: two typography-based styles and two color schemes built
 * from ColorPalette. Both schemes share one structure and goldAmber brand colors. Each scheme
 * draws its button and transition button colors from its own build function, which returns a fresh
 * InteractiveColor on every call. Everything is created once, when the object is first accessed.
 */
package torsarex.theme

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.ApplicationColorScheme
import com.evtetec.cuento.compose.theme.RippleStyle
import app.cuento.style.AlertDialogColor
import app.cuento.style.BackgroundContentColor
import app.cuento.style.ButtonColor
import app.cuento.style.ButtonState
import app.cuento.style.CardColor
import app.cuento.style.InteractiveColor
import app.cuento.style.TooltipColor
import app.cuento.style.TransitionButtonColor
import app.errorview.ErrorViewColor
import palette.ColorPalette
import palette.LargeTypography
import palette.SmallTypography

object TorsaRexTheme {

    /**
     * LargeTypography goes to the compact style and SmallTypography to the regular style, and each
     * base style is built when this object initializes.
     */
    val compactTypography = CompactTorsaRexTheme(LargeTypography())
    val regularTypography = RegularTorsaRexTheme(SmallTypography())

    /**
     * The suppression only silences the hint that this property could be private, so it stays
     * public. The transition button reuses the selection colors: its selected state takes the
     * enabled pair, its in-progress state takes the disabled pair, and its unselected state has an
     * unspecified background with goldAmber content. The button, transition button and card
     * borders are all Color.Unspecified.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val compactTheme: ApplicationColorScheme = ApplicationColorScheme(
        brand = ColorPalette.goldAmber,
        brandSecondary = ColorPalette.goldAmber,
        primaryText = ColorPalette.scrimDarkest,
        ripple = RippleStyle(
            color = ColorPalette.shadowFaint,
        ),
        button = ButtonColor(
            borderColor = Color.Unspecified,
            content = buildCompactSelection()
        ),
        transitionButton = TransitionButtonColor(
            borderColor = Color.Unspecified,
            selectedState = ButtonState.SelectedState(buildCompactSelection().enabled),
            unSelectedState = ButtonState.UnSelectedState(
                BackgroundContentColor(
                    background = Color.Unspecified,
                    content = ColorPalette.goldAmber
                )
            ),
            inProgressState = ButtonState.InProgressState(buildCompactSelection().disabled)
        ),
        alertDialog = AlertDialogColor(
            container = ColorPalette.mist,
            title = ColorPalette.shadowFaint,
            primaryText = ColorPalette.opaqueB,
        ),
        cardView = CardColor(
            container = ColorPalette.clearWhite,
            containerDisabled = ColorPalette.linen,
            border = Color.Unspecified
        ),
         errorView = ErrorViewColor(
            title = ColorPalette.black,
            body = ColorPalette.silver
        ),
        tooltip = TooltipColor(
            containerColor = ColorPalette.clearWhite,
            titleContentColor = ColorPalette.black,
            contentColor = ColorPalette.black,
            actionContentColor = ColorPalette.goldAmber,
        )
    )
    /**
     * Same structure as compactTheme, with its own text, ripple, dialog, card, error view and
     * tooltip colors. The brand, button and tooltip divider colors stay goldAmber.
     */
    val regularTheme: ApplicationColorScheme =
        ApplicationColorScheme(
            brand = ColorPalette.goldAmber,
            brandSecondary = ColorPalette.goldAmber,
            primaryText = ColorPalette.whiteGlowAlt2,
            ripple = RippleStyle(
                color = ColorPalette.whiteMid
            ),
            button = ButtonColor(
                borderColor = Color.Unspecified,
                content = buildRegularSelection()
            ),
            transitionButton = TransitionButtonColor(
                borderColor = Color.Unspecified,
                selectedState = ButtonState.SelectedState(buildRegularSelection().enabled),
                unSelectedState = ButtonState.UnSelectedState(
                    BackgroundContentColor(
                        background = Color.Unspecified,
                        content = ColorPalette.goldAmber
                    )
                ),
                inProgressState = ButtonState.InProgressState(buildRegularSelection().disabled)
            ),
            alertDialog = AlertDialogColor(
                container = ColorPalette.ocean,
                title = ColorPalette.whiteHaze,
                primaryText = ColorPalette.white,
            ),
            cardView = CardColor(
                container = ColorPalette.steel,
                containerDisabled = ColorPalette.linen,
                border = Color.Unspecified
            ),
             errorView = ErrorViewColor(
                title = ColorPalette.clearWhite,
                body = ColorPalette.linen
            ),
            tooltip = TooltipColor(
                containerColor = ColorPalette.black,
                titleContentColor = ColorPalette.clearWhite,
                contentColor = ColorPalette.clearWhite,
                actionContentColor = ColorPalette.goldAmber,
            )
        )

    /**
     * Called three times while compactTheme is built, so the button content, selected state and
     * in-progress state each come from a separate but equal InteractiveColor. Changing this
     * function changes all three together.
     */
    private fun buildCompactSelection(): InteractiveColor {
        // The disabled background is goldAmber with its RGB kept and its alpha set to 0.15, so it
        // is mostly transparent behind the linen content, while the enabled pair draws black
        // content on full goldAmber.
        return InteractiveColor(
            enabled = BackgroundContentColor(
                background = ColorPalette.goldAmber,
                content = ColorPalette.black
            ),
            disabled = BackgroundContentColor(
                background = ColorPalette.goldAmber.copy(alpha = .15f),
                content = ColorPalette.linen
            )
        )
    }

    /**
     * Supplies regularTheme in the same way buildCompactSelection supplies compactTheme. Its
     * values match that function's, but the two functions are separate, so editing one leaves the
     * other scheme unchanged.
     */
    private fun buildRegularSelection(): InteractiveColor {
        // Enabled pair: goldAmber background with black content. Disabled pair: goldAmber at 0.15
        // alpha with linen content.
        return InteractiveColor(
            enabled = BackgroundContentColor(
                background = ColorPalette.goldAmber,
                content = ColorPalette.black
            ),
            disabled = BackgroundContentColor(
                background = ColorPalette.goldAmber.copy(alpha = .15f),
                content = ColorPalette.linen
            )
        )
    }

}
