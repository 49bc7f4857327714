package app.update.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.evtetec.cuento.compose.theme.UpdateColorScheme
import com.evtetec.libupdate.ui.theme.getLocalColorScheme

/**
 * Retrieves the current [UpdateColorScheme] at the call site's position in the hierarchy.
 */
val colorScheme: UpdateColorScheme
    /**
     * Only readable during composition; returns the scheme provided nearest above the caller.
     */
    @Composable
    @ReadOnlyComposable
    get() = getLocalColorScheme().current
