/*
 * Dagger factory that supplies an MviRenderer built by GarrazoMviModule.createDismissHandler from
 * a DeepLinkFactory and a no-argument error callback. Both inputs are fetched from their providers
 * on every get(), the DeepLinkFactory first.
 */
package com.evtetec.garrazo.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviRenderer;
import kotlin.Unit;

public final class GarrazoMviStoreFactory implements dagger.internal.Factory<MviRenderer> {
   /**
    * Supplies the Kotlin Function0 that is handed to createDismissHandler as its second argument.
    */
   private final javax.inject.Provider<kotlin.jvm.functions.Function0<Unit>> errorHandlerProvider;
   private final javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider;
   private final GarrazoMviModule module;

   public GarrazoMviStoreFactory(GarrazoMviModule module, javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider, javax.inject.Provider<kotlin.jvm.functions.Function0<Unit>> errorHandlerProvider) {
      this.module = module;
      this.deepLinkFactoryProvider = deepLinkFactoryProvider;
      this.errorHandlerProvider = errorHandlerProvider;
   }

   public static GarrazoMviStoreFactory create(GarrazoMviModule module, javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider, javax.inject.Provider<kotlin.jvm.functions.Function0<Unit>> errorHandlerProvider) {
      return new GarrazoMviStoreFactory(module, deepLinkFactoryProvider, errorHandlerProvider);
   }

   public static MviRenderer provideGarrazoMviStore(GarrazoMviModule instance, DeepLinkFactory deepLinkFactory, kotlin.jvm.functions.Function0<Unit> errorHandler) {
      // A null result from createDismissHandler throws NullPointerException, so the renderer given
      // to consumers is never null.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDismissHandler(deepLinkFactory, errorHandler));
   }

   @Override
   public MviRenderer get() {
      return provideGarrazoMviStore(this.module, this.deepLinkFactoryProvider.get(), this.errorHandlerProvider.get());
   }
}
