/*
 * Two outcomes that ExternalLinkHandler reports: follow the link, or stay.
 */
package com.torsarex.util

interface ExternalHandlerCallback {
    fun onProceed()

    fun onDismiss()
}
