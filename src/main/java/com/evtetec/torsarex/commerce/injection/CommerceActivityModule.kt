/*
 * Supplies the pieces that differ when the commerce container runs as an activity. The launcher is
 * bound to that activity, and the FragmentManager the base module uses for the web view component
 * is the activity's support fragment manager.
 */
package com.evtetec.torsarex.commerce.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.commerce.container.ActivityCommerceLauncher
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.commerce.container.CommerceContainerLauncher
import com.evtetec.purchase.PaywallConfigBuilder

class CommerceActivityModule : CommerceDependenciesModule() {

    fun providesPaywallConfigBuilder(): PaywallConfigBuilder {
        // A new builder is created on each call.
        return PaywallConfigBuilder()
    }

    fun providesCommerceContainerLauncher(
        activity: CommerceContainerActivity
    ): CommerceContainerLauncher {
        return ActivityCommerceLauncher(activity)
    }

    fun providesSupportFragmentManager(activity: CommerceContainerActivity):
        FragmentManager {
        return activity.supportFragmentManager
    }
}
