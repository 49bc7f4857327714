package com.evtetec.activity.home

import com.evtetec.activity.home.injection.HomeDependencies
import com.evtetec.activity.home.viewmodel.HomeSideEffect
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments

/**
 * Turns the home side effects into navigation.
 */
class HomeRouter(
    private val homeDependencies: HomeDependencies,
    private val activityHelper: ActivityHelper,
    private val courier: SendingCourier
) : MviRenderer {

    override fun render(sideEffect: SideEffect) {
        when (sideEffect) {
            // The onboarding paywall shows once the tabs are in, and only to users who did not
            // come from the legacy app.
            HomeSideEffect.Initialized ->
                if (homeDependencies.configuration.showOnboardingPaywall && !homeDependencies.legacyUser()) {
                    homeDependencies.paywallNavigator.launch(ActivityArguments.Paywall())
                }

            // The settings button leaves home for the settings screen.
            HomeSideEffect.ExitHome ->
                homeDependencies.settingsNavigator.launch(ActivityArguments.Settings)

            // Back reached the first tab with nothing left to go back to, so home closes.
            HomeSideEffect.ScrollToTop -> activityHelper.finish()
        }
    }
}
