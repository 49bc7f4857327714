/*
 * Dagger factory that yields a String by passing the Bundle from bundleProvider to
 * GarrazoMviModule.getOriginId. The Bundle is fetched again on each get(), and nothing is cached.
 */
package com.evtetec.garrazo.injection;

import android.os.Bundle;

public final class GarrazoArgumentFactory implements dagger.internal.Factory<String> {
   private final javax.inject.Provider<Bundle> bundleProvider;
   private final GarrazoMviModule module;

   public GarrazoArgumentFactory(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
      this.module = module;
      this.bundleProvider = bundleProvider;
   }

   public static GarrazoArgumentFactory create(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
      return new GarrazoArgumentFactory(module, bundleProvider);
   }

   /**
    * Unlike most of the sibling factories, this one returns the result without
    * checkNotNullFromProvides, so a null origin id reaches the caller unchanged.
    */
   public static String provideGarrazoArgument(GarrazoMviModule instance, Bundle bundle) {
      return instance.getOriginId(bundle);
   }

   @Override
   public String get() {
      return provideGarrazoArgument(this.module, this.bundleProvider.get());
   }
}
