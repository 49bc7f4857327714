/*
 * Supplies the parts of the bootstrap screen's MVI setup: the app-link string from the launching
 * intent, a courier, the starting view state, the first intent and the renderer. The app-link
 * string drives both createDefaultViewState and createDeeplinkAction. Both use the same
 * null-or-blank test, so the starting animation and the launch strategy always agree.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection

import app.activity.ActivitySideEffectHandler
import android.app.Activity
import android.net.Uri
import com.evtetec.bootstrap.activity.bootstrap.view.BootstrapView
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapIntent
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewModel
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapViewState
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.LaunchStrategy
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.ViewModelIntentSourceProvider
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviRenderer

class BootstrapMviModule : AndroidMviModule<
    BootstrapIntent,
    BootstrapViewState,
    BootstrapView,
    BootstrapViewModel>(),
    ViewModelIntentSourceProvider {

    /**
     * Null when the launching intent carries no data URI.
     */
    fun getAppLinkData(activity: Activity): String? =
        activity.intent.data?.toString()

    fun createCourier(parentCourier: SendingCourier): SendingCourier {
        return ConstantContextCourier(parentCourier, Unit)
    }

    /**
     * For example, null, "" or "  " give Running with Splash, and any non-blank link gives
     * Completed with IndeterminateSpinner. The bootstrap part always starts as NotStarted with an
     * empty callback.
     */
    fun createDefaultViewState(appLinkData: String?): BootstrapViewState {
        val status: BootstrapViewState.Status
        val type: BootstrapViewState.AnimationType

        if (appLinkData.isNullOrBlank()) {
            status = BootstrapViewState.Status.Running
            type = BootstrapViewState.AnimationType.Splash
        } else {
            status = BootstrapViewState.Status.Completed
            type = BootstrapViewState.AnimationType.IndeterminateSpinner
        }

        return BootstrapViewState(
            BootstrapViewState.Variant.ProcessStatus(
                BootstrapViewState.BootstrapState(
                    BootstrapViewState.Status.NotStarted,
                    {}
                ),
                BootstrapViewState.AnimationState(
                    status,
                    type
                )
            )
        )
    }

    fun createDeeplinkAction(appLinkData: String?): BootstrapIntent {
        return if (appLinkData.isNullOrBlank()) {
            BootstrapIntent.Initialize(LaunchStrategy.Default)
        } else {
            // Uri.parse does not validate its input, so any non-blank string becomes a DeepLink.
            BootstrapIntent.Initialize(LaunchStrategy.DeepLink(Uri.parse(appLinkData)))
        }
    }

    fun createViewRouter(
        activity: Activity,
        activityHelper: ActivityHelper
    ): MviRenderer {
        return ActivitySideEffectHandler(
            activity,
            activityHelper
        )
    }
}
