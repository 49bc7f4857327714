/*
 * Declares a dagger.android injector for BottomSheetScreenFragment together with the factory type
 * that creates such injectors.
 */
package com.evtetec.commerce.screen.injection;

import dagger.android.AndroidInjector;
import screen.BottomSheetScreenFragment;

public interface ScreenActivitySubcomponent extends AndroidInjector<BottomSheetScreenFragment> {

    public interface ScreenActivitySubcomponentBuilder extends AndroidInjector.Factory<BottomSheetScreenFragment> {
    }
}
