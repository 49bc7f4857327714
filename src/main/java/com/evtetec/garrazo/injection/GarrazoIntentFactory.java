/*
 * Dagger factory that turns a String id from idProvider into a GarrazoIntent via
 * GarrazoMviModule.createUidAction, calling the module again on each get().
 */
package com.evtetec.garrazo.injection;

import com.evtetec.garrazo.view.GarrazoIntent;

public final class GarrazoIntentFactory implements dagger.internal.Factory<GarrazoIntent> {
   private final javax.inject.Provider<String> idProvider;
   private final GarrazoMviModule module;

   public GarrazoIntentFactory(GarrazoMviModule module, javax.inject.Provider<String> idProvider) {
      this.module = module;
      this.idProvider = idProvider;
   }

   public static GarrazoIntentFactory create(GarrazoMviModule module, javax.inject.Provider<String> idProvider) {
      return new GarrazoIntentFactory(module, idProvider);
   }

   public static GarrazoIntent provideGarrazoIntent(GarrazoMviModule instance, String id) {
      // A null intent from createUidAction throws NullPointerException. The id itself is passed to
      // the module as the provider returned it.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createUidAction(id));
   }

   @Override
   public GarrazoIntent get() {
      return provideGarrazoIntent(this.module, this.idProvider.get());
   }
}
