package com.evtetec.torsarex.home;

import com.evtetec.activity.home.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link HomeActivity}.
 */
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    /**
     * Factory for this injector.
     */
    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }
}
