/*
 * Reads a selected search id out of a Bundle through EntityMviModule.getSelectedSearchId and
 * exposes it as a String binding; each get() fetches the Bundle again and asks the module again.
 */
package com.evtetec.search.libsearch.entity.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntitySelectedSearchIdFactory implements Factory<String> {
  private final EntityMviModule module;

  private final Provider<Bundle> bundleProvider;

  public EntitySelectedSearchIdFactory(EntityMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static EntitySelectedSearchIdFactory create(EntityMviModule module,
      Provider<Bundle> bundleProvider) {
    return new EntitySelectedSearchIdFactory(module, bundleProvider);
  }

  public static String provideSelectedSearchId(EntityMviModule instance, Bundle args) {
    // Unlike the boolean isTopic binding, a String can be null, so a null id from the module
    // throws NullPointerException here instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.getSelectedSearchId(args));
  }

  @Override
  public String get() {
    return provideSelectedSearchId(module, bundleProvider.get());
  }
}
