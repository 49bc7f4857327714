/*
 * Supplies a BidirectionalConverter between Class<Identifiable> and String, taken from
 * ServiceModule.provideTypeConverter(). No providers are involved, so get() just forwards the
 * module.
 */
package com.evtetec.torsarex.application.injection;

import app.photo.persistence.BidirectionalConverter;
import com.evtetec.model.core.Identifiable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelClassNameFactory implements Factory<BidirectionalConverter<Class<Identifiable>, String>> {
  private final ServiceModule module;

  public ModelClassNameFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public BidirectionalConverter<Class<Identifiable>, String> get() {
    return provideModelClassName(module);
  }

  public static ModelClassNameFactory create(ServiceModule module) {
    return new ModelClassNameFactory(module);
  }

  public static BidirectionalConverter<Class<Identifiable>, String> provideModelClassName(
      ServiceModule instance) {
    // Called on every get() without caching; a null converter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTypeConverter());
  }
}
