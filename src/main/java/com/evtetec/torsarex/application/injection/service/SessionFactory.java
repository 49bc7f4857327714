package com.evtetec.torsarex.application.injection.service;

import gs.d_2;
import gs.f_2;
import syteto.FilterOptionsSource;

/**
 * Stateless; the value comes from the module's provideSyteToHelper method.
 */
public abstract class SessionFactory implements d_2<FilterOptionsSource> {
  public static FilterOptionsSource provideSession(SyteToModule instance) {
    return f_2.e(instance.provideSyteToHelper());
  }
}
