package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import syteto.FilterOptionsSource;

/**
 * Stateless; the value comes from the module's provideSyteToHelper method.
 */
public abstract class SessionFactory implements Factory<FilterOptionsSource> {
  public static FilterOptionsSource provideSession(SyteToModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyteToHelper());
  }
}
