package com.evtetec.torsarex.magazine.injector;

import com.evtetec.libmagazinedetails.AlmeTroActivity;
import dagger.android.AndroidInjector;

/**
 * Injects a AlmeTroActivity; Builder's inherited create takes that activity instance.
 */
public interface AlmeTroActivitySubcomponent extends AndroidInjector<AlmeTroActivity> 
{
  interface Builder extends AndroidInjector.Factory<AlmeTroActivity> {
  }
}
