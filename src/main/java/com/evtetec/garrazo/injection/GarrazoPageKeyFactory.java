/*
 * Dagger factory that produces a String by passing the argument Bundle to
 * GarrazoMviModule.getTitle. The Bundle is fetched again on each get().
 */
package com.evtetec.garrazo.injection;

import android.os.Bundle;

public final class GarrazoPageKeyFactory implements dagger.internal.Factory<String> {
   private final javax.inject.Provider<Bundle> bundleProvider;
   private final GarrazoMviModule module;

   public GarrazoPageKeyFactory(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
      this.module = module;
      this.bundleProvider = bundleProvider;
   }

   public static GarrazoPageKeyFactory create(GarrazoMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
      return new GarrazoPageKeyFactory(module, bundleProvider);
   }

   public static String provideGarrazoPageKey(GarrazoMviModule instance, Bundle bundle) {
      // Unlike the origin id and origin type factories, this String is null-checked: a null title
      // throws NullPointerException.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getTitle(bundle));
   }

   @Override
   public String get() {
      return provideGarrazoPageKey(this.module, this.bundleProvider.get());
   }
}
