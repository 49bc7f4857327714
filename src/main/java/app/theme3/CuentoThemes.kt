/*
 * Builds the app's Cuento styling in one singleton: two application styles with the same
 * typography, plus light and dark color schemes assembled from Palette swatches and a few Compose
 * constants. Both schemes fill the same set of sub-colors. A private gradient helper supplies each
 * scheme's button fill pair; its enabled half also colors a selected transition button, and its
 * disabled half colors one in progress. Properties initialize in declaration order when the object
 * is first accessed, and the helpers read only Palette, so lightColors can call a helper declared
 * below it.
 */
package app.theme3

import androidx.compose.ui.graphics.Color
import app.errorview.ErrorViewColor
import app.cuento.style.AlertDialogColor
import app.cuento.style.BackgroundContentColor
import app.cuento.style.ButtonColor
import app.cuento.style.ButtonState.InProgressState
import app.cuento.style.ButtonState.SelectedState
import app.cuento.style.ButtonState.UnSelectedState
import app.cuento.style.CardColor
import app.cuento.style.InteractiveColor
import app.cuento.style.TooltipColor
import app.cuento.style.TransitionButtonColor
import com.evtetec.cuento.compose.theme.ApplicationColorScheme
import com.evtetec.cuento.compose.theme.DefaultCuentoApplicationStyle
import com.evtetec.cuento.compose.theme.RippleStyle
import prism.DefaultPrismTypography

object CuentoThemes {
    /**
     * Constructed with the same argument as darkTheme; the two are separate instances, so any
     * light/dark difference must come from the color schemes.
     */
    val lightTheme = DefaultCuentoApplicationStyle(
        DefaultPrismTypography()
    )

    val darkTheme = DefaultCuentoApplicationStyle(
        DefaultPrismTypography()
    )

    /**
     * Brand colors here are Compose constants rather than swatches; button, transition and card
     * borders are all Color.Unspecified, the Compose value for an unset color.
     */
    val lightColors = ApplicationColorScheme(
        brand = Color.Blue,
        brandSecondary = Color.Cyan,
        primaryText = Palette.swatch10,
        ripple = RippleStyle(Palette.swatch02),
        button = ButtonColor(
            borderColor = Color.Unspecified,
            content = createLightGradient()
        ),
        transitionButton = TransitionButtonColor(
            borderColor = Color.Unspecified,
            unSelectedState = UnSelectedState(
                value = BackgroundContentColor(
                    background = Palette.swatch21,
                    content = Palette.swatch31
                )
            ),
            selectedState = SelectedState(
                createLightGradient().enabled
            ),
            inProgressState = InProgressState(
                createLightGradient().disabled
            )
        ),
        alertDialog = AlertDialogColor(
            container = Palette.swatch22,
            title = Palette.swatch08,
            primaryText = Palette.swatch11
        ),
        cardView = CardColor(
            container = Palette.swatch24,
            containerDisabled = Palette.swatch22,
            border = Color.Unspecified
        ),

        errorView = ErrorViewColor(
            title = Palette.swatch11,
            body = Palette.swatch29
        ),
        tooltip = TooltipColor(
            containerColor = Palette.swatch21,
            contentColor = Palette.swatch11,
            titleContentColor = Palette.swatch11,
            actionContentColor = Color.Blue
        )
    )

    /**
     * Used only by darkColors. Each call builds a new InteractiveColor; both halves keep content
     * at Color.Unspecified and differ only in background.
     */
    private fun createNeutralGradient() = InteractiveColor(
        enabled = BackgroundContentColor(
            background = Palette.swatch21,
            content = Color.Unspecified
        ),
        disabled = BackgroundContentColor(
            background = Palette.swatch24,
            content = Color.Unspecified
        ),
    )

    /**
     * Feeds lightColors only; like the neutral helper it fixes content to Color.Unspecified in
     * both halves, so only the backgrounds are set here.
     */
    private fun createLightGradient() = InteractiveColor(
        enabled = BackgroundContentColor(
            background = Palette.swatch11,
            content = Color.Unspecified
        ),
        disabled = BackgroundContentColor(
            background = Palette.swatch27,
            content = Color.Unspecified
        ),
    )

    /**
     * Keeps the light scheme's unselected transition state and card colors unchanged. It differs
     * in brand, text, ripple, button fill, dialog, error view and tooltip, and the tooltip swaps
     * light's swatch21/swatch11 container and content pair.
     */
    val darkColors = ApplicationColorScheme(
        brand = Palette.swatch01,
        brandSecondary = Palette.swatch01,
        primaryText = Palette.swatch20,
        ripple = RippleStyle(Palette.swatch15),
        button = ButtonColor(
            borderColor = Color.Unspecified,
            content = createNeutralGradient()
        ),
        transitionButton = TransitionButtonColor(
            borderColor = Color.Unspecified,
            unSelectedState = UnSelectedState(
                value = BackgroundContentColor(
                    background = Palette.swatch21,
                    content = Palette.swatch31
                )
            ),
            selectedState = SelectedState(
                createNeutralGradient().enabled
            ),
            inProgressState = InProgressState(
                createNeutralGradient().disabled
            )
        ),

        alertDialog = AlertDialogColor(
            container = Palette.swatch25,
            title = Palette.swatch17,
            primaryText = Palette.swatch12
        ),
        cardView = CardColor(
            container = Palette.swatch24,
            containerDisabled = Palette.swatch22,
            border = Color.Unspecified
        ),
        errorView = ErrorViewColor(
            title = Palette.swatch21,
            body = Palette.swatch24
        ),
        tooltip = TooltipColor(
            containerColor = Palette.swatch11,
            contentColor = Palette.swatch21,
            titleContentColor = Palette.swatch21,
            actionContentColor = Color.Blue
        )
    )
}
