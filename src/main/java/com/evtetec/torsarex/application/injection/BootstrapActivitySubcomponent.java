/*
 * Declares the dagger-android injector for BootstrapActivity. Its Builder serves as the
 * AndroidInjector.Factory that creates that injector for a given activity instance.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;

import dagger.android.AndroidInjector;

public interface BootstrapActivitySubcomponent extends AndroidInjector<BootstrapActivity> {
  public interface Builder extends AndroidInjector.Factory<BootstrapActivity> {
  }
}
