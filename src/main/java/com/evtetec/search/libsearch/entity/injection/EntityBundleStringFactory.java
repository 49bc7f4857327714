package com.evtetec.search.libsearch.entity.injection;

import android.os.Bundle;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Reads the selected search id out of a Bundle through EntityMviModule.getSelectedSearchId.
 */
public final class EntityBundleStringFactory implements d_2<String> {
  private final EntityMviModule module;

  private final b_2<Bundle> bundleProvider;

  public EntityBundleStringFactory(EntityMviModule module,
      b_2<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static EntityBundleStringFactory create(EntityMviModule module,
      b_2<Bundle> bundleProvider) {
    return new EntityBundleStringFactory(module, bundleProvider);
  }

  public static String provideEntityBundleString(EntityMviModule instance, Bundle args) {
    return f_2.e(instance.getSelectedSearchId(args));
  }

  @Override
  public String get() {
    return provideEntityBundleString(module, bundleProvider.get());
  }
}
