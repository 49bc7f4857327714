package com.evtetec.torsarex.error

import app.card2.ComponentAction

/**
 * What the error view shows (entitlement, connectivity) and where its taps go.
 */
data class TorsaRexErrorViewState(
    val isEntitled: Boolean,
    val isConnected: Boolean,
    val onAction: (ComponentAction) -> Unit,
    val onRetry: () -> Unit
)
