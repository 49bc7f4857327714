/*
 * Supplies the AssetManager from ApplicationModule.provideAssetManager(). That method takes no
 * arguments, so get() has no dependencies to resolve before it delegates.
 */
package com.evtetec.torsarex.application.injection;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagerFactory implements Factory<AssetManager> {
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
    // Called again on every get(); a null result raises NullPointerException instead of reaching
    // the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAssetManager());
  }
}
