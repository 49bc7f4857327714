package com.evtetec.cuento.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Composable that displays a standalone snack bar with the given message and a trigger to notify the
 * caller (once it's been displayed)
 * @param message the message that is to be displayed
 * @param onDismiss callback that will be launched after the snack bar has been displayed
 */
@Composable
fun CuentoStandaloneSnackBar(
    message: String,
    onDismiss: () -> Unit
) {
    // remember keeps one host state across recompositions, so a showing snackbar is not lost.
    val state = remember { SnackbarHostState() }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth()
    ) {
        SnackbarHost(
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("cuento_snack_bar_test_tag"),
            hostState = state
        )

        // Keyed on message, so a new message cancels the current display and shows the new one.
        // showSnackbar suspends until the snackbar is dismissed or times out. If the effect is
        // cancelled first, onDismiss is skipped.
        LaunchedEffect(state, message) {
            state.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )

            onDismiss()
        }
    }
}
