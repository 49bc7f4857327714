/*
 * Results the processor emits: Started and Ignored answer Start and Stop, and
 * BootstrapProcessComplete carries the chosen navigation function.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import com.evtetec.mvi.MviResult

sealed class BootstrapResult : MviResult {
    data class BootstrapProcessComplete(val navigationFunction: (Activity) -> Unit) : BootstrapResult()
    object Started : BootstrapResult()
    object Ignored : BootstrapResult()
}
