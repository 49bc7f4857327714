/*
 * Dagger module that binds ExternalNavigator to TorsaRexPrinoTiaExternalNavigator. It builds the
 * navigator from the fragment navigator subcomponent's paywall navigator, the service
 * subcomponent's entitlement repository and the deep link factory.
 */
package com.evtetec.torsarex.prinotia.injection

import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.evtetec.torsarex.prinotia.TorsaRexPrinoTiaExternalNavigator
import dagger.Module
import dagger.Provides
import navigation.ExternalNavigator

@Module
class PrinoTiaNavigatorModule  {

    @Provides
    fun provideExternalNavigator(
        serviceSubcomponent: ServiceSubcomponent,
        fragmentNavigatorSubcomponent: FragmentNavigatorSubcomponent,
        deepLinkFactory: DeepLinkFactory
    ) : ExternalNavigator {
        // Both subcomponents must be in the graph for this provision, since each supplies one
        // constructor argument.
        return TorsaRexPrinoTiaExternalNavigator(
            fragmentNavigatorSubcomponent.paywallActivityNavigator(),
            serviceSubcomponent.entitlementRepository,
            deepLinkFactory
        )
    }
}
