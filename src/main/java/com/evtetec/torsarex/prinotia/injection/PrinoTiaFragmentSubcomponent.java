/*
 * Declares an AndroidInjector for PrinoTiaFragment whose nested Builder serves as its
 * AndroidInjector.Factory.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import dagger.android.AndroidInjector;

public interface PrinoTiaFragmentSubcomponent extends
    AndroidInjector<PrinoTiaFragment> {

  interface Builder extends AndroidInjector.Factory<PrinoTiaFragment> {}
}
