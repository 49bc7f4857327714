/*
 * One-off actions for the screen: closing it or navigating to a URI.
 */
package com.evtetec.garrazo.viewmodel

import android.net.Uri
import com.evtetec.mvi.SideEffect

sealed class GarrazoSideEffect : SideEffect {

    object CloseEffect : GarrazoSideEffect()

    data class Navigate(val uri: Uri) : GarrazoSideEffect()
}
