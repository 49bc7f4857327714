package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import dagger.android.AndroidInjector;

/**
 * A third AndroidInjector for PrinoTiaFragment, with the same shape as the activity and
 * fragment injectors.
 */
public interface PrinoTiaServiceSubcomponent extends
    AndroidInjector<PrinoTiaFragment> {

  interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> {}
}
