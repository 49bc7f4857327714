/*
 * Supplies a String by passing the Bundle from bundleProvider to
 * AlmeTroMviModule.provideMagazineId on each get().
 */
package com.evtetec.libmagazinedetails.injection;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagazineIdFactory implements Factory<String> {
  private final AlmeTroMviModule module;

  private final Provider<Bundle> bundleProvider;

  public MagazineIdFactory(AlmeTroMviModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static MagazineIdFactory create(AlmeTroMviModule module,
      Provider<Bundle> bundleProvider) {
    return new MagazineIdFactory(module, bundleProvider);
  }

  public static String provideMagazineId(AlmeTroMviModule module, Bundle bundle) {
    // A null id from the module throws NullPointerException here, so consumers of this String
    // never see null.
    return Preconditions.checkNotNullFromProvides(module.provideMagazineId(bundle));
  }

  @Override
  public String get() {
    return provideMagazineId(module, bundleProvider.get());
  }
}
