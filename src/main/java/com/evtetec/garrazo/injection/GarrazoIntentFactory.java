package com.evtetec.garrazo.injection;

import com.evtetec.garrazo.view.GarrazoIntent;

/**
 * The id goes to createUidAction. Several String bindings exist in this package, so idProvider
 * must supply the intended one.
 */
public final class GarrazoIntentFactory implements gs.d_2<GarrazoIntent> {
   private final ws.b_2<String> idProvider;
   private final GarrazoMviModule module;

   public GarrazoIntentFactory(GarrazoMviModule module, ws.b_2<String> idProvider) {
      this.module = module;
      this.idProvider = idProvider;
   }

   public static GarrazoIntentFactory create(GarrazoMviModule module, ws.b_2<String> idProvider) {
      return new GarrazoIntentFactory(module, idProvider);
   }

   public static GarrazoIntent provideGarrazoIntent(GarrazoMviModule instance, String id) {
      return gs.f_2.e(instance.createUidAction(id));
   }

   @Override
   public GarrazoIntent get() {
      return provideGarrazoIntent(this.module, this.idProvider.get());
   }
}
