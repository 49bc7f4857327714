/*
 * Produces a ComponentFeedConfig from the MagazinePrinoTiaDependenciesModule. get() resolves the
 * StringResources in cardSource, and provideInstance passes it to providePersonalizationMessaging.
 * The result goes through checkNotNullFromProvides, so a null from the module becomes an
 * exception.
 */
package com.evtetec.torsarex.prinotia.injection;

import app.android.StringResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import messaging.ComponentFeedConfig;
import javax.inject.Provider;

public final class MagazinePrinoTiaCardProviderFactory implements Factory<ComponentFeedConfig> {
  private final MagazinePrinoTiaDependenciesModule module;

  private final Provider<StringResources> cardSource;

  public MagazinePrinoTiaCardProviderFactory(MagazinePrinoTiaDependenciesModule module,
      Provider<StringResources> cardSource) {
    this.module = module;
    this.cardSource = cardSource;
  }

  public static MagazinePrinoTiaCardProviderFactory create(
      MagazinePrinoTiaDependenciesModule module, Provider<StringResources> cardSource) {
    return new MagazinePrinoTiaCardProviderFactory(module, cardSource);
  }

  public static ComponentFeedConfig provideInstance(
      MagazinePrinoTiaDependenciesModule module, StringResources cardSource) {
    return Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(cardSource));
  }

  @Override
  public ComponentFeedConfig get() {
    // StringResources is fetched anew on each call; the factory keeps no ComponentFeedConfig
    // between calls.
    return provideInstance(module, cardSource.get());
  }
}
