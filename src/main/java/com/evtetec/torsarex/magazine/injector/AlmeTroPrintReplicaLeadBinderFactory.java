/*
 * get reads StringResources from its provider and passes it, with the stored module, to the static
 * providePrintReplicaLeadBinder. Code that already holds both values can also call
 * providePrintReplicaLeadBinder directly. The binder type is the fifth input of
 * AlmeTroEntityLayoutViewDependenciesFactory, next to the digital lead binder, which is built the
 * same way.
 */
package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroPrintReplicaLeadComponentBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import javax.inject.Provider;

/**
 * Supplies the print replica lead binder from AlmeTroEntityActivityDependenciesModule,
 * given StringResources.
 */
public final class AlmeTroPrintReplicaLeadBinderFactory implements Factory<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> {
  private final AlmeTroEntityActivityDependenciesModule module;

  /**
   * Consulted on every get; nothing it returns is stored.
   */
  private final Provider<StringResources> settingsProvider;

  public AlmeTroPrintReplicaLeadBinderFactory(
      AlmeTroEntityActivityDependenciesModule module, Provider<StringResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroPrintReplicaLeadBinderFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<StringResources> settingsProvider) {
    return new AlmeTroPrintReplicaLeadBinderFactory(module, settingsProvider);
  }

  public static TorsaRexAlmeTroPrintReplicaLeadComponentBinder providePrintReplicaLeadBinder(
      AlmeTroEntityActivityDependenciesModule module, StringResources settings) {
    // A null from providePrintReplicaLeadComponentBinder becomes a NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNullFromProvides(module.providePrintReplicaLeadComponentBinder(settings));
  }

  @Override
  public TorsaRexAlmeTroPrintReplicaLeadComponentBinder get() {
    return providePrintReplicaLeadBinder(module, settingsProvider.get());
  }
}
