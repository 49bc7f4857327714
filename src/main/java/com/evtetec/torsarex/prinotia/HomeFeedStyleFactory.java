/*
 * Wraps one call to HomeFeedLayoutFragmentDependenciesModule that turns StringResources into a
 * ComponentFeedConfig. get() resolves the StringResources provider each time and forwards it.
 * create and provideHomeFeedStyle offer the same path with a provider or with a ready value.
 */
package com.evtetec.torsarex.prinotia;

import messaging.ComponentFeedConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.android.StringResources;

/**
 * Supplies the ComponentFeedConfig taken as style by EntityLayoutDependenciesFactory and
 * PrinoTiaViewDependenciesFactory. The module builds it from StringResources through
 * createPersonalizationMessaging, so search by that name.
 */
public final class HomeFeedStyleFactory implements Factory<ComponentFeedConfig> {
  private final HomeFeedLayoutFragmentDependenciesModule module;

  /**
   * Supplies the StringResources passed to the module as source.
   */
  private final Provider<StringResources> sourceProvider;

  public HomeFeedStyleFactory(HomeFeedLayoutFragmentDependenciesModule module,
      Provider<StringResources> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ComponentFeedConfig get() {
    return provideHomeFeedStyle(module, sourceProvider.get());
  }

  public static HomeFeedStyleFactory create(HomeFeedLayoutFragmentDependenciesModule module,
      Provider<StringResources> sourceProvider) {
    return new HomeFeedStyleFactory(module, sourceProvider);
  }

  public static ComponentFeedConfig provideHomeFeedStyle(
      HomeFeedLayoutFragmentDependenciesModule module, StringResources source) {
    // The module method called is providePersonalizationMessaging. A null result makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(source));
  }
}
