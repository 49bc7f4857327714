package com.evtetec.torsarex.prinotia;

import com.evtetec.prinotia.PrinoTiaFragment;
import dagger.android.AndroidInjector;

/**
 * Injects members into a PrinoTiaFragment. Its Builder creates one injector per fragment
 * instance.
 */
public interface PrinoTiaSubcomponent extends AndroidInjector<PrinoTiaFragment> {
  interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> {}
}
