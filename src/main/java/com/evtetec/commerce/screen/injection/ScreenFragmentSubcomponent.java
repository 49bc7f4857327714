package com.evtetec.commerce.screen.injection;

import dagger.android.AndroidInjector;
import screen.ScreenFragment;

/**
 * Member injector for ScreenFragment. Its nested factory creates one per fragment instance.
 */
public interface ScreenFragmentSubcomponent extends AndroidInjector<ScreenFragment> {

    public interface ScreenFragmentSubcomponentBuilder extends AndroidInjector.Factory<ScreenFragment> {
    }
}
