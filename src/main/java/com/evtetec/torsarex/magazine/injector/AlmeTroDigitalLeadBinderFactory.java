/*
 * Each get reads StringResources from its provider and passes it, with the stored module, to the
 * static provideDigitalLeadBinder. Code that already holds both values can call
 * provideDigitalLeadBinder directly. The binder type it returns is one of the inputs of
 * AlmeTroEntityLayoutViewDependenciesFactory.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroDigitalLeadComponentBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import javax.inject.Provider;

/**
 * Supplies the digital lead binder from AlmeTroEntityActivityDependenciesModule, given
 * StringResources.
 */
public final class AlmeTroDigitalLeadBinderFactory implements Factory<TorsaRexAlmeTroDigitalLeadComponentBinder> {
  private final AlmeTroEntityActivityDependenciesModule module;

  /**
   * Read on each get rather than at construction, so the StringResources used is whatever the
   * provider returns at that moment.
   */
  private final Provider<StringResources> settingsProvider;

  public AlmeTroDigitalLeadBinderFactory(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<StringResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroDigitalLeadBinderFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<StringResources> settingsProvider) {
    return new AlmeTroDigitalLeadBinderFactory(module, settingsProvider);
  }

  public static TorsaRexAlmeTroDigitalLeadComponentBinder provideDigitalLeadBinder(
      AlmeTroEntityActivityDependenciesModule module, StringResources settings) {
    // A null from provideDigitalLeadComponentBinder becomes a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(module.provideDigitalLeadComponentBinder(settings));
  }

  @Override
  public TorsaRexAlmeTroDigitalLeadComponentBinder get() {
    return provideDigitalLeadBinder(module, settingsProvider.get());
  }
}
