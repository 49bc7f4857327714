/*
 * Supplies a FeedResponseMapper for the injection graph by calling feedResponseMapper() on the
 * held ApplicationModule on every get(). A null return is turned into a NullPointerException.
 */
package com.torsarex.di;

import com.torsarex.api.model.FeedResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FeedResponseMapperFactory implements Factory<FeedResponseMapper> {
  private final ApplicationModule module;

  public ApplicationModule_FeedResponseMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public  FeedResponseMapper get() {
    // No mapper is stored here, so whether calls share one instance depends only on the module.
    return Preconditions.checkNotNull(
        module.feedResponseMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedResponseMapper> create(ApplicationModule module) {
    return new ApplicationModule_FeedResponseMapperFactory(module);
  }
}
