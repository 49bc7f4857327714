package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import dagger.android.AndroidInjector;

/**
 * Builder is the AndroidInjector.Factory that creates this injector for one PrinoTiaFragment.
 */
public interface PrinoTiaActivitySubcomponent extends
    AndroidInjector<PrinoTiaFragment> {

  interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> {}
}
