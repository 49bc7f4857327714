package com.evtetec.cuento.compose.torsarex.components.error

import androidx.compose.runtime.Composable
import app.card2.ComponentAction
import app.compose.ComposableSection
import com.evtetec.ConnectivityService

/**
 * The error section of a layout: the TorsaRex error view, which offers the downloads when the
 * device is offline.
 */
fun createDefaultErrorView(connectivityService: ConnectivityService): ComposableSection =
    object : ComposableSection {
        @Composable
        override fun render(onActionClick: (ComponentAction) -> Unit, onClick: () -> Unit) {
            TorsaRexErrorView(connectivityService, onActionClick, onClick)
        }
    }
