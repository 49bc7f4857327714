package com.evtetec.search.libsearch.entity.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Exposes EntityMviModule.isTopic(args) as a Boolean, evaluated against a Bundle fetched on each
 * call.
 */
public final class EntityIsTopicFactory implements Factory<Boolean> {
  private final EntityMviModule module;

  private final Provider<Bundle> bundleProvider;

  public EntityIsTopicFactory(EntityMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static EntityIsTopicFactory create(EntityMviModule module,
      Provider<Bundle> bundleProvider) {
    return new EntityIsTopicFactory(module, bundleProvider);
  }

  /**
   * Returns a primitive, so unlike the sibling providers the result does not pass through Preconditions.checkNotNullFromProvides;
   * get() boxes it, and it is never null.
   */
  public static boolean provideIsTopic(EntityMviModule instance, Bundle args) {
    return instance.isTopic(args);
  }

  @Override
  public Boolean get() {
    return provideIsTopic(module, bundleProvider.get());
  }
}
