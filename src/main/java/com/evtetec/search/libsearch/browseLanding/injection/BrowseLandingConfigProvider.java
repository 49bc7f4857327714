/*
 * Supplies the ViewStubInflater from BrowseLandingDependencies.getCastViewInflater on each get().
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import dagger.internal.Factory;
import app.viewstub.ViewStubInflater;

public final class BrowseLandingConfigProvider implements Factory<ViewStubInflater> {
  private final BrowseLandingDependencies provider;

  public BrowseLandingConfigProvider(BrowseLandingDependencies provider) {
    this.provider = provider;
  }

  public static BrowseLandingConfigProvider create(BrowseLandingDependencies provider) {
    return new BrowseLandingConfigProvider(provider);
  }

  public static ViewStubInflater provideConfig(BrowseLandingDependencies instance) {
    // Unlike most providers here, this call has no checkNotNullFromProvides around it, so a null
    // inflater is returned to the caller unchanged.
    return instance.getCastViewInflater();
  }

  @Override
  public ViewStubInflater get() {
    return provideConfig(provider);
  }
}
