package com.evtetec.torsarex.issue.injection;

import com.evtetec.fennodex.FennoDexActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for FennoDexActivity. Its Factory yields one injector per activity instance.
 */
public interface FennoDexSubcomponent extends AndroidInjector<FennoDexActivity> {

  interface Factory extends AndroidInjector.Factory<FennoDexActivity> { }

}
