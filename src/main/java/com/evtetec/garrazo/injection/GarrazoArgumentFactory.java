package com.evtetec.garrazo.injection;

import android.os.Bundle;

public final class GarrazoArgumentFactory implements gs.d_2<String> {
   private final ws.b_2<Bundle> bundleProvider;
   private final GarrazoMviModule module;

   public GarrazoArgumentFactory(GarrazoMviModule module, ws.b_2<Bundle> bundleProvider) {
      this.module = module;
      this.bundleProvider = bundleProvider;
   }

   public static GarrazoArgumentFactory create(GarrazoMviModule module, ws.b_2<Bundle> bundleProvider) {
      return new GarrazoArgumentFactory(module, bundleProvider);
   }

   /**
    * Returns getOriginId's result as is, null included. It has the same signature as the Token and
    * PageKey factories, so a mix-up compiles.
    */
   public static String provideGarrazoArgument(GarrazoMviModule instance, Bundle bundle) {
      return instance.getOriginId(bundle);
   }

   @Override
   public String get() {
      return provideGarrazoArgument(this.module, this.bundleProvider.get());
   }
}
