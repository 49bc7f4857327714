/*
 * Lists the intents the bootstrap processor accepts; only Initialize carries a launch strategy and
 * starts the boot work.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import com.evtetec.mvi.MviIntent

sealed class BootstrapIntent : MviIntent {
    object Start : BootstrapIntent()
    object Stop : BootstrapIntent()
    data class Initialize(val strategy: LaunchStrategy) : BootstrapIntent()
}
