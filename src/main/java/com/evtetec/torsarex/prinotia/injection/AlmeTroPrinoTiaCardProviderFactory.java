package com.evtetec.torsarex.prinotia.injection;

import app.android.StringResources;
import gs.d_2;
import gs.f_2;
import feed.ComponentFeedConfig;
import ws.b_2;

/**
 * Supplies the details feed's ComponentFeedConfig from StringResources through
 * providePersonalizationMessaging, bound to the details module rather than the magazine one. Each
 * get() resolves the resources again and calls the module anew.
 */
public final class AlmeTroPrinoTiaCardProviderFactory implements d_2<ComponentFeedConfig> {
  private final AlmeTroPrinoTiaDependenciesModule module;

  private final b_2<StringResources> cardSource;

  public AlmeTroPrinoTiaCardProviderFactory(
      AlmeTroPrinoTiaDependenciesModule module,
      b_2<StringResources> cardSource) {
    this.module = module;
    this.cardSource = cardSource;
  }

  public static AlmeTroPrinoTiaCardProviderFactory create(
      AlmeTroPrinoTiaDependenciesModule module,
      b_2<StringResources> cardSource) {
    return new AlmeTroPrinoTiaCardProviderFactory(module, cardSource);
  }

  public static ComponentFeedConfig provideInstance(
      AlmeTroPrinoTiaDependenciesModule module, StringResources cardSource) {
    return f_2.e(module.providePersonalizationMessaging(cardSource));
  }

  @Override
  public ComponentFeedConfig get() {
    return provideInstance(module, cardSource.get());
  }
}
