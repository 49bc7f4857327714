/*
 * Models the bootstrap screen as either Idle or a ProcessStatus that pairs boot progress with
 * animation progress. Both must reach Completed before BootstrapReducer emits navigation. The
 * function to navigate with travels inside BootstrapState.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.app.Activity
import com.evtetec.mvi.ViewState

data class BootstrapViewState(
    val variant: Variant
) : ViewState {
    enum class AnimationType { IndeterminateSpinner, Splash }
    enum class Status { NotStarted, Running, Completed }
    sealed class Variant {
        object Idle : Variant()
        data class ProcessStatus(
            val bootstrapStatus: BootstrapState,
            val animationState: AnimationState
        ) : Variant()
    }

    data class AnimationState(
        val status: Status,
        val type: AnimationType
    )

    data class BootstrapState(
        val status: Status,
        val navigationFunction: (Activity) -> Unit
    )
}
