/*
 * Builds a feed.PrinoTiaConfig from StringResources through the module's provideBrowseEvents.
 * EntityLayoutDependenciesFactory takes a provider of this type as its events input.
 */
package com.evtetec.torsarex.browse.injection;

import app.android.StringResources;

public final class BrowseEventsFactory implements dagger.internal.Factory<feed.PrinoTiaConfig> {
  private final BrowseLayoutDependenciesModule module;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  public BrowseEventsFactory(BrowseLayoutDependenciesModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  public static BrowseEventsFactory create(BrowseLayoutDependenciesModule module,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    return new BrowseEventsFactory(module, stringResourcesProvider);
  }

  public static feed.PrinoTiaConfig provideBrowseEvents(BrowseLayoutDependenciesModule module,
      StringResources stringResources) {
    // A null from provideBrowseEvents fails here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBrowseEvents(stringResources));
  }

  @Override
  public feed.PrinoTiaConfig get() {
    // The string resources are fetched once per call and not stored.
    return provideBrowseEvents(module, stringResourcesProvider.get());
  }

}
