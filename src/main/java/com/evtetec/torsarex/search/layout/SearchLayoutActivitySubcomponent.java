/*
 * Injector for a SearchLayoutActivity instance; its nested Builder creates one from that activity.
 */
package com.evtetec.torsarex.search.layout;

import com.evtetec.cuento.entity.search.SearchLayoutActivity;

import dagger.android.AndroidInjector;

public interface SearchLayoutActivitySubcomponent extends AndroidInjector<SearchLayoutActivity> {

    interface Builder extends AndroidInjector.Factory<SearchLayoutActivity> {
    }

}
