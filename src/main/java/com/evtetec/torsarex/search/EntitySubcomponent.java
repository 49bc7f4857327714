/*
 * Dagger-Android injector for EntityActivity; Builder is the AndroidInjector.Factory that creates
 * it from an activity instance.
 */
package com.evtetec.torsarex.search;

import com.evtetec.search.libsearch.entity.EntityActivity;
import dagger.android.AndroidInjector;

public interface EntitySubcomponent extends AndroidInjector<EntityActivity> {

    interface Builder extends AndroidInjector.Factory<EntityActivity> { }
}
