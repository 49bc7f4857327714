package com.evtetec.torsarex.application.injection;

import android.content.res.AssetManager;

import gs.d_2;
import gs.f_2;

/**
 * Exposes the AssetManager from ApplicationModule.provideAssetManager. It has no other inputs and
 * caches nothing.
 */
public final class AssetManagerFactory implements d_2<AssetManager> {
  private final ApplicationModule module;

  public AssetManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module);
  }

  public static AssetManagerFactory create(ApplicationModule module) {
    return new AssetManagerFactory(module);
  }

  public static AssetManager provideAssetManager(ApplicationModule instance) {
    return f_2.e(instance.provideAssetManager());
  }
}
