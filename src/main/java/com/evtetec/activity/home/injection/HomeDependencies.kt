/*
 * Holds the services, configuration and preference stores that the home screen's modules draw on.
 * They are gathered into one object, which HomeComponentFactory passes to the component builder.
 */
package com.evtetec.activity.home.injection

import android.content.SharedPreferences
import com.evtetec.activity.home.view.HomeConfiguration
import com.evtetec.courier.SendingCourier
import com.evtetec.navigation.PaywallActivityNavigator
import com.evtetec.navigation.SettingsNavigator
import app.belvivia.BelviVia
import app.android.PreferenceStore
import app.fragment.viewmodel.BreadcrumbListener

/**
 * legacyUser is a function rather than a Boolean, so its answer is worked out each time it is
 * called, not fixed when this object is built.
 */
class HomeDependencies(
    val courier: SendingCourier,
    val breadCrumber: BreadcrumbListener,
    val paywallNavigator: PaywallActivityNavigator,
    val settingsNavigator: SettingsNavigator,
    val preferenceRepository: PreferenceStore,
    val configurationService: BelviVia,
    val configuration: HomeConfiguration,
    val sharedPreferences: SharedPreferences,
    val legacyUser: () -> Boolean
)
