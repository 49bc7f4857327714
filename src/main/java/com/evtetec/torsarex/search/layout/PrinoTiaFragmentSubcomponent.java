package com.evtetec.torsarex.search.layout;

import com.evtetec.prinotia.PrinoTiaFragment;

import dagger.android.AndroidInjector;

/**
 * Injector bound to a single PrinoTiaFragment instance.
 */
public interface PrinoTiaFragmentSubcomponent extends AndroidInjector<PrinoTiaFragment> {

    /**
     * Takes the PrinoTiaFragment instance and returns the injector for that instance.
     */
    interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> {
    }

}
