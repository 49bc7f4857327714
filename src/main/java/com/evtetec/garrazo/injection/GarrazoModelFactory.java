package com.evtetec.garrazo.injection;

import com.evtetec.model.core.FeatureContext;

/**
 * Builds a FeatureContext from the id via createFeatureContext. The id is resolved again on every
 * get().
 */
public final class GarrazoModelFactory implements gs.d_2<FeatureContext> {
   private final ws.b_2<String> idProvider;
   private final GarrazoMviModule module;

   public GarrazoModelFactory(GarrazoMviModule module, ws.b_2<String> idProvider) {
      this.module = module;
      this.idProvider = idProvider;
   }

   public static GarrazoModelFactory create(GarrazoMviModule module, ws.b_2<String> idProvider) {
      return new GarrazoModelFactory(module, idProvider);
   }

   public static FeatureContext provideGarrazoModel(GarrazoMviModule instance, String id) {
      return gs.f_2.e(instance.createFeatureContext(id));
   }

   @Override
   public FeatureContext get() {
      return provideGarrazoModel(this.module, this.idProvider.get());
   }
}
