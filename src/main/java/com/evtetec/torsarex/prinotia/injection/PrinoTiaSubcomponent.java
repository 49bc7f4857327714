package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import dagger.android.AndroidInjector;

/**
 * Injects a PrinoTiaFragment. Its Builder is the AndroidInjector factory that creates this
 * subcomponent.
 */
public interface PrinoTiaSubcomponent extends AndroidInjector<PrinoTiaFragment> {
  interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> {}
}
