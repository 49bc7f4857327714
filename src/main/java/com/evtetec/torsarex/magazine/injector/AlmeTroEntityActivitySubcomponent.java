package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.entity.magazine.details.AlmeTroEntityActivity;
import dagger.android.AndroidInjector;

/**
 * Injects a AlmeTroEntityActivity; Builder's inherited create takes that activity
 * instance.
 */
public interface AlmeTroEntityActivitySubcomponent extends AndroidInjector<AlmeTroEntityActivity> {
  interface Builder extends AndroidInjector.Factory<AlmeTroEntityActivity> {
  }
}
