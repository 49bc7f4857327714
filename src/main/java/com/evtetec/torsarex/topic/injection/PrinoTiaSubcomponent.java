package com.evtetec.torsarex.topic.injection;

import com.evtetec.prinotia.PrinoTiaFragment;

import dagger.android.AndroidInjector;

public interface PrinoTiaSubcomponent extends AndroidInjector<PrinoTiaFragment> {

    /**
     * Factory that builds an injector for one PrinoTiaFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> {}
}
