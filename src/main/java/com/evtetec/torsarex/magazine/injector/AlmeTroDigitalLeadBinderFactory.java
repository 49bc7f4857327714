package com.evtetec.torsarex.magazine.injector;

import com.evtetec.cuento.compose.torsarex.components.TorsaRexAlmeTroDigitalLeadComponentBinder;
import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import ws.b_2;

/**
 * Supplies the digital lead binder from AlmeTroEntityActivityDependenciesModule, given
 * StringResources.
 */
public final class AlmeTroDigitalLeadBinderFactory implements d_2<TorsaRexAlmeTroDigitalLeadComponentBinder> {
  private final AlmeTroEntityActivityDependenciesModule module;

  private final b_2<StringResources> settingsProvider;

  public AlmeTroDigitalLeadBinderFactory(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<StringResources> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static AlmeTroDigitalLeadBinderFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<StringResources> settingsProvider) {
    return new AlmeTroDigitalLeadBinderFactory(module, settingsProvider);
  }

  /**
   * Static entry point, so callers that already hold a StringResources can skip the provider.
   */
  public static TorsaRexAlmeTroDigitalLeadComponentBinder provideDigitalLeadBinder(
      AlmeTroEntityActivityDependenciesModule module, StringResources settings) {
    return f_2.e(module.provideDigitalLeadComponentBinder(settings));
  }

  @Override
  public TorsaRexAlmeTroDigitalLeadComponentBinder get() {
    // Reads StringResources on each call and asks the module again.
    return provideDigitalLeadBinder(module, settingsProvider.get());
  }
}
