package com.evtetec.torsarex.search.layout;

import feed.ComponentFeedConfig;
import app.android.StringResources;

/**
 * Derives the ComponentFeedConfig from StringResources through providePersonalizationMessaging.
 * The field presenterSource holds the StringResources.
 */
public final class PresenterFactory implements gs.d_2<ComponentFeedConfig> {
  private final SearchLayoutDependenciesModule module;

  private final ws.b_2<StringResources> presenterSource;

  public PresenterFactory(SearchLayoutDependenciesModule module,
      ws.b_2<StringResources> presenterSource) {
    this.module = module;
    this.presenterSource = presenterSource;
  }

  @Override
  public ComponentFeedConfig get() {
    return providePresenter(module, presenterSource.get());
  }

  public static PresenterFactory create(SearchLayoutDependenciesModule module,
      ws.b_2<StringResources> presenterSource) {
    return new PresenterFactory(module, presenterSource);
  }

  public static ComponentFeedConfig providePresenter(SearchLayoutDependenciesModule module,
      StringResources presenterSource) {
    return gs.f_2.e(module.providePersonalizationMessaging(presenterSource));
  }
}
