package screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.commerce.screen.view.ScreenStyle

/**
 * The "ARGUMENT_SCREEN" key must match the key the fragments use to read their screen back.
 */
internal fun Screen.toBundle() = Bundle().apply { putParcelable("ARGUMENT_SCREEN", this@toBundle) }

/**
 * Each branch builds its own Bundle, so no two fragments share an arguments object.
 */
internal fun createFragment(screen: Screen): Fragment =
    when (screen.style) {
        ScreenStyle.BOTTOM_SHEET -> BottomSheetScreenFragment().apply { arguments = screen.toBundle() }
        else -> ScreenFragment().apply { arguments = screen.toBundle() }
    }

/**
 * The container's screens are Screen2s; the fragments read a Screen, so each field carries over.
 */
internal fun Screen2.toScreen() =
    Screen(id = id, items = items, style = screenStyle, dismissible = showDismissButton, pageName = pageName)

/**
 * The screen a fragment reads, as the container's Screen2 the screen's view model takes.
 */
internal fun Screen.toScreen2() =
    Screen2(id = id, items = items, screenStyle = style, showDismissButton = dismissible, pageName = pageName)

internal fun createFragment(screen: Screen2): Fragment = createFragment(screen.toScreen())

/**
 * The arguments a fragment for [screen] reads, for one that is already shown.
 */
internal fun createArguments(screen: Screen2): Bundle = screen.toScreen().toBundle()
