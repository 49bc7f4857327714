package com.evtetec.dependencyinjection;

import android.app.Application;

import app.android.AssetReader;

public final class ApplicationLoggerFactory implements dagger.internal.Factory<AssetReader> {
  // No module or application is held here; instances come only from the static method.
  @Override
  public AssetReader get() {
    // Always throws, so this type cannot serve as a working provider. Callers must use
    // provideLogger.
    throw new UnsupportedOperationException();
  }

  public static AssetReader provideLogger(ApplicationHelperModule module,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAssetReader(application));
  }
}
