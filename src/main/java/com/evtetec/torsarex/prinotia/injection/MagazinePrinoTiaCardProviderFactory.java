package com.evtetec.torsarex.prinotia.injection;

import app.android.StringResources;
import gs.d_2;
import gs.f_2;
import feed.ComponentFeedConfig;
import ws.b_2;

/**
 * Supplies the magazine feed's ComponentFeedConfig by passing StringResources to
 * providePersonalizationMessaging. Each get() calls the module afresh, since nothing is cached in
 * this class.
 */
public final class MagazinePrinoTiaCardProviderFactory implements d_2<ComponentFeedConfig> {
  private final MagazinePrinoTiaDependenciesModule module;

  private final b_2<StringResources> cardSource;

  public MagazinePrinoTiaCardProviderFactory(MagazinePrinoTiaDependenciesModule module,
      b_2<StringResources> cardSource) {
    this.module = module;
    this.cardSource = cardSource;
  }

  public static MagazinePrinoTiaCardProviderFactory create(
      MagazinePrinoTiaDependenciesModule module, b_2<StringResources> cardSource) {
    return new MagazinePrinoTiaCardProviderFactory(module, cardSource);
  }

  public static ComponentFeedConfig provideInstance(
      MagazinePrinoTiaDependenciesModule module, StringResources cardSource) {
    return f_2.e(module.providePersonalizationMessaging(cardSource));
  }

  @Override
  public ComponentFeedConfig get() {
    return provideInstance(module, cardSource.get());
  }
}
