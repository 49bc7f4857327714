/*
 * Dagger factory that returns a String read from the argument Bundle by
 * GarrazoMviModule.getOriginType. The Bundle is taken from bundleProvider each time.
 */
package com.evtetec.garrazo.injection;

import android.os.Bundle;

public final class GarrazoTokenFactory implements dagger.internal.Factory<String> {
   private final javax.inject.Provider<Bundle> bundleProvider;
   private final GarrazoMviModule module;

   public GarrazoTokenFactory(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
      this.module = module;
      this.bundleProvider = bundleProvider;
   }

   public static GarrazoTokenFactory create(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
      return new GarrazoTokenFactory(module, bundleProvider);
   }

   public static String provideGarrazoToken(GarrazoMviModule instance, Bundle bundle) {
      // There is no checkNotNullFromProvides here, so a null origin type is returned to the caller
      // unchanged.
      return instance.getOriginType(bundle);
   }

   @Override
   public String get() {
      return provideGarrazoToken(this.module, this.bundleProvider.get());
   }
}
