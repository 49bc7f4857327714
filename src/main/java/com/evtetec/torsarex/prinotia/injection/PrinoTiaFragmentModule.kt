/*
 * Dagger module that builds the FragmentNavigatorSubcomponent for the PrinoTia screen. It does
 * this by wrapping the injected PrinoTiaFragment in FragmentNavigatorDependencies and passing that
 * to the subcomponent builder, so the subcomponent's navigation bindings are tied to that fragment
 * instance.
 */
package com.evtetec.torsarex.prinotia.injection

import com.evtetec.prinotia.PrinoTiaFragment
import com.evtetec.torsarex.application.injection.FragmentNavigatorDependencies
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent
import dagger.Module
import dagger.Provides

@Module
class PrinoTiaFragmentModule {

    /**
     * Configure the FragmentNavigatorSubcomponent which requires a fragment from the provision
     * method
     */
    @Provides
    fun provideFragmentNavigatorSubcomponent(
        prinoTiaComponentBuilder: FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder,
        fragment: PrinoTiaFragment
    ): FragmentNavigatorSubcomponent {
        return prinoTiaComponentBuilder
            .module(FragmentNavigatorDependencies(fragment))
            .build()
    }

}
