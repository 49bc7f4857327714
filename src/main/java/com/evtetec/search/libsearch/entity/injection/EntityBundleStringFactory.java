package com.evtetec.search.libsearch.entity.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Reads the selected search id out of a Bundle through EntityMviModule.getSelectedSearchId.
 */
public final class EntityBundleStringFactory implements Factory<String> {
  private final EntityMviModule module;

  private final Provider<Bundle> bundleProvider;

  public EntityBundleStringFactory(EntityMviModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static EntityBundleStringFactory create(EntityMviModule module,
      Provider<Bundle> bundleProvider) {
    return new EntityBundleStringFactory(module, bundleProvider);
  }

  public static String provideEntityBundleString(EntityMviModule instance, Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.getSelectedSearchId(args));
  }

  @Override
  public String get() {
    return provideEntityBundleString(module, bundleProvider.get());
  }
}
