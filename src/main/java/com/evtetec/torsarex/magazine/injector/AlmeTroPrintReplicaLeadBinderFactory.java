package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroPrintReplicaLeadComponentBinder;
import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import ws.b_2;

/**
 * Supplies the print replica lead binder from AlmeTroEntityActivityDependenciesModule,
 * given StringResources.
 */
public final class AlmeTroPrintReplicaLeadBinderFactory implements d_2<TorsaRexAlmeTroPrintReplicaLeadComponentBinder> {
  private final AlmeTroEntityActivityDependenciesModule module;

  private final b_2<StringResources> settingsProvider;

  public AlmeTroPrintReplicaLeadBinderFactory(
      AlmeTroEntityActivityDependenciesModule module, b_2<StringResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroPrintReplicaLeadBinderFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<StringResources> settingsProvider) {
    return new AlmeTroPrintReplicaLeadBinderFactory(module, settingsProvider);
  }

  /**
   * Static entry point, so callers that already hold a StringResources can skip the provider.
   */
  public static TorsaRexAlmeTroPrintReplicaLeadComponentBinder providePrintReplicaLeadBinder(
      AlmeTroEntityActivityDependenciesModule module, StringResources settings) {
    return f_2.e(module.providePrintReplicaLeadComponentBinder(settings));
  }

  @Override
  public TorsaRexAlmeTroPrintReplicaLeadComponentBinder get() {
    // Reads StringResources on each call and asks the module again.
    return providePrintReplicaLeadBinder(module, settingsProvider.get());
  }
}
