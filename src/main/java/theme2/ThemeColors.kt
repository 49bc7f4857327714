package theme2

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor
import app.license.SoftwareLicenseToolbarColor
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme

object ThemeColors {

    /**
     * The title inverts the toolbar: its content uses the toolbar background colour and its
     * background uses the action icon colour.
     */
    val lightTheme = SoftwareLicenseColorScheme(
        lightColors(), SoftwareLicenseToolbarColor(
            actionIcon = Color(0xFF000000),
            background = Color(0xFFFFFFFF),
            title = BackgroundContentColor(
                contentColor = Color(0xFFFFFFFF),
                backgroundColor = Color(0xFF000000)
            )
        )
    )

    /**
     * Same inversion as the light theme, using off-white in place of white.
     */
    val darkTheme = SoftwareLicenseColorScheme(
        darkColors(), SoftwareLicenseToolbarColor(
            actionIcon = Color(0xFFF9F9F7),
            background = Color(0xFF000000),
            title = BackgroundContentColor(
                contentColor = Color(0xFF000000),
                backgroundColor = Color(0xFFF9F9F7)
            )
        )
    )
}
