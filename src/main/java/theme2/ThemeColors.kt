/*
 * Defines the light and dark colour schemes for the software licence screen, each pairing the
 * Material defaults with toolbar colours.
 */
package theme2

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor
import app.license.SoftwareLicenseToolbarColor
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme

object ThemeColors {

    /**
     * The action icon inverts the toolbar: its content uses the toolbar background colour and its
     * background uses the title colour.
     */
    val lightTheme = SoftwareLicenseColorScheme(
        lightColors(), SoftwareLicenseToolbarColor(
            title = Color(0xFF000000),
            background = Color(0xFFFFFFFF),
            actionIcon = BackgroundContentColor(
                content = Color(0xFFFFFFFF),
                background = Color(0xFF000000)
            )
        )
    )

    /**
     * Mirrors lightTheme with a near-white title colour in place of pure white, keeping the same
     * inversion between toolbar and action icon.
     */
    val darkTheme = SoftwareLicenseColorScheme(
        darkColors(), SoftwareLicenseToolbarColor(
            title = Color(0xFFF9F9F7),
            background = Color(0xFF000000),
            actionIcon = BackgroundContentColor(
                content = Color(0xFF000000),
                background = Color(0xFFF9F9F7)
            )
        )
    )
}
