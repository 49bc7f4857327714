package com.evtetec.search.libsearch.entity.injection;

import android.os.Bundle;
import gs.d_2;
import ws.b_2;

/**
 * Exposes EntityMviModule.isTopic(args) as a Boolean, evaluated against a Bundle fetched on each
 * call.
 */
public final class EntityBundleFlagFactory implements d_2<Boolean> {
  private final EntityMviModule module;

  private final b_2<Bundle> bundleProvider;

  public EntityBundleFlagFactory(EntityMviModule module, b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static EntityBundleFlagFactory create(EntityMviModule module,
      b_2<Bundle> bundleProvider) {
    return new EntityBundleFlagFactory(module, bundleProvider);
  }

  /**
   * Returns a primitive, so unlike the sibling providers the result does not pass through f_2.e;
   * get() boxes it, and it is never null.
   */
  public static boolean provideEntityBundleFlag(EntityMviModule instance, Bundle args) {
    return instance.isTopic(args);
  }

  @Override
  public Boolean get() {
    return provideEntityBundleFlag(module, bundleProvider.get());
  }
}
