/*
 * Supplies the pieces that differ when the commerce container is hosted as a fragment. The
 * launcher is bound to that fragment. The fragment's child FragmentManager is handed to the base
 * module, so web views are managed inside the fragment.
 */
package com.evtetec.torsarex.commerce.injection

import androidx.fragment.app.FragmentManager
import com.evtetec.commerce.container.CommerceContainerFragment
import com.evtetec.commerce.container.CommerceContainerLauncher
import com.evtetec.commerce.container.FragmentCommerceLauncher
import com.evtetec.purchase.PaywallConfigBuilder

class CommerceFragmentModule : CommerceDependenciesModule() {

    fun providesPaywallConfigBuilder(): PaywallConfigBuilder {
        // A new builder is created on each call.
        return PaywallConfigBuilder()
    }

    fun providesCommerceContainerLauncher(
        fragment: CommerceContainerFragment
    ): CommerceContainerLauncher {
        return FragmentCommerceLauncher(fragment)
    }

    fun providesChildFragmentManager(fragment: CommerceContainerFragment):
        FragmentManager {
        return fragment.childFragmentManager
    }
}
