/*
 * Dagger-Android injector for SearchActivity; Builder is the AndroidInjector.Factory that creates
 * it from an activity instance.
 */
package com.evtetec.torsarex.search;

import com.evtetec.search.libsearch.search.SearchActivity;
import dagger.android.AndroidInjector;

public interface SearchSubcomponent extends AndroidInjector<SearchActivity> {

    interface Builder extends AndroidInjector.Factory<SearchActivity> { }
}
