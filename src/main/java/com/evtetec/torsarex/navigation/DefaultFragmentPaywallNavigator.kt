/*
 * Launches the paywall from a fragment. The rule converts the Paywall arguments to a container and
 * builds the intent from the fragment's context. It must run while the fragment is attached,
 * because requireContext throws otherwise.
 */
package com.evtetec.torsarex.navigation

import androidx.fragment.app.Fragment
import com.evtetec.commerce.container.createIntent
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallActivityNavigator

class DefaultFragmentPaywallNavigator(
    private val fragment: Fragment
) : FragmentIntentLauncher<ActivityArguments.Paywall>(fragment, {
    val context = fragment.requireContext()
    val container = it.toContainer()
    context.createIntent(container)
}), PaywallActivityNavigator
