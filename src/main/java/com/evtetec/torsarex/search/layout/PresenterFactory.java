/*
 * Builds a ComponentFeedConfig from StringResources by calling the module's
 * providePersonalizationMessaging. The StringResources value is fetched from its provider only
 * when get() is called. The module's result passes through a null check before it is returned.
 */
package com.evtetec.torsarex.search.layout;

import messaging.ComponentFeedConfig;
import app.android.StringResources;

public final class PresenterFactory implements dagger.internal.Factory<ComponentFeedConfig> {
  private final SearchLayoutDependenciesModule module;

  /**
   * Named presenterSource, but it supplies StringResources, the only argument besides the module.
   */
  private final javax.inject.Provider<StringResources> presenterSource;

  public PresenterFactory(SearchLayoutDependenciesModule module,
      javax.inject.Provider<StringResources> presenterSource) {
    this.module = module;
    this.presenterSource = presenterSource;
  }

  @Override
  public ComponentFeedConfig get() {
    return providePresenter(module, presenterSource.get());
  }

  public static PresenterFactory create(SearchLayoutDependenciesModule module,
      javax.inject.Provider<StringResources> presenterSource) {
    return new PresenterFactory(module, presenterSource);
  }

  public static ComponentFeedConfig providePresenter(SearchLayoutDependenciesModule module,
      StringResources presenterSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(presenterSource));
  }
}
