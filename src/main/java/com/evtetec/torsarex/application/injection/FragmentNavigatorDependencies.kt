/*
 * Holds one fragment and passes it to a new DefaultFragmentPaywallNavigator on each call of
 * paywallActivityNavigator.
 */
package com.evtetec.torsarex.application.injection

import androidx.fragment.app.Fragment
import com.evtetec.torsarex.navigation.DefaultFragmentPaywallNavigator
import com.evtetec.navigation.PaywallActivityNavigator

class FragmentNavigatorDependencies(private val fragment: Fragment) {

    fun paywallActivityNavigator(): PaywallActivityNavigator =
        DefaultFragmentPaywallNavigator(fragment)

}
