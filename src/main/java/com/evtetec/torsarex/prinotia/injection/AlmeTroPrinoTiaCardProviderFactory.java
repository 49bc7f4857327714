/*
 * Produces a ComponentFeedConfig from the AlmeTroPrinoTiaDependenciesModule: get() resolves the
 * StringResources in cardSource and passes it through the static provideInstance to
 * providePersonalizationMessaging. checkNotNullFromProvides turns a null result from the module
 * into an exception. The factory caches nothing, so each get() calls the module again.
 */
package com.evtetec.torsarex.prinotia.injection;

import app.android.StringResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import messaging.ComponentFeedConfig;
import javax.inject.Provider;

public final class AlmeTroPrinoTiaCardProviderFactory implements Factory<ComponentFeedConfig> {
  private final AlmeTroPrinoTiaDependenciesModule module;

  private final Provider<StringResources> cardSource;

  public AlmeTroPrinoTiaCardProviderFactory(
      AlmeTroPrinoTiaDependenciesModule module,
      Provider<StringResources> cardSource) {
    this.module = module;
    this.cardSource = cardSource;
  }

  public static AlmeTroPrinoTiaCardProviderFactory create(
      AlmeTroPrinoTiaDependenciesModule module,
      Provider<StringResources> cardSource) {
    return new AlmeTroPrinoTiaCardProviderFactory(module, cardSource);
  }

  public static ComponentFeedConfig provideInstance(
      AlmeTroPrinoTiaDependenciesModule module, StringResources cardSource) {
    return Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(cardSource));
  }

  @Override
  public ComponentFeedConfig get() {
    // cardSource is resolved on every call, not once when the factory is built.
    return provideInstance(module, cardSource.get());
  }
}
