package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviCycleOptions

/**
 * An entry point to pass in [MviCycleOptions] to MviCycle instances. Use this to determine specific
 * behaviours within the lifecycle of an MviCycle.
 */
data class MviCycleCustomizationModule(
    val mviCycleCustomization: MviCycleOptions = MviCycleOptions()
)
