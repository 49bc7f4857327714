/*
 * Dagger factory that produces a FeatureContext from a String id through
 * GarrazoMviModule.createFeatureContext, reading the id from idProvider on each get().
 */
package com.evtetec.garrazo.injection;

import com.evtetec.model.core.FeatureContext;

public final class GarrazoModelFactory implements dagger.internal.Factory<FeatureContext> {
   private final javax.inject.Provider<String> idProvider;
   private final GarrazoMviModule module;

   public GarrazoModelFactory(GarrazoMviModule module, javax.inject.Provider<String> idProvider) {
      this.module = module;
      this.idProvider = idProvider;
   }

   public static GarrazoModelFactory create(GarrazoMviModule module, javax.inject.Provider<String> idProvider) {
      return new GarrazoModelFactory(module, idProvider);
   }

   public static FeatureContext provideGarrazoModel(GarrazoMviModule instance, String id) {
      // A null FeatureContext from the module fails immediately with NullPointerException. The id
      // is not checked before the call.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFeatureContext(id));
   }

   @Override
   public FeatureContext get() {
      return provideGarrazoModel(this.module, this.idProvider.get());
   }
}
