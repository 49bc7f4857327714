package com.evtetec.torsarex.issue.injection;

import com.evtetec.libissuearchive.view.SyteToActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for SyteToActivity. Its Factory yields one injector per activity instance.
 */
public interface SyteToSubcomponent extends AndroidInjector<SyteToActivity> {

  interface Factory extends AndroidInjector.Factory<SyteToActivity> { }

}
