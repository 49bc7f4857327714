package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for PrinoTiaFragment. Builder makes one for each fragment instance it is given.
 */
public interface PrinoTiaSubcomponent extends AndroidInjector<PrinoTiaFragment> {

    interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> { }
}
