/*
 * Intents the garrazo view emits: initialize with a uid, dismiss, or navigate to a URI.
 */
package com.evtetec.garrazo.view

import android.net.Uri
import com.evtetec.mvi.MviIntent

sealed class GarrazoIntent: MviIntent {
    data class Initialize(val uid: String): GarrazoIntent()
    object Dismiss : GarrazoIntent()
    data class Navigate(val url: Uri) : GarrazoIntent()
}
