/*
 * Dagger-Android injector for BrowseLandingFragment; Builder is the AndroidInjector.Factory that
 * creates it from a fragment instance.
 */
package com.evtetec.torsarex.search;

import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment;
import dagger.android.AndroidInjector;

public interface BrowseLandingSubcomponent extends AndroidInjector<BrowseLandingFragment> {

    interface Builder extends AndroidInjector.Factory<BrowseLandingFragment> { }
}
