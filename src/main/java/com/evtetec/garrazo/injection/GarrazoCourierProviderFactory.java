/*
 * Dagger factory that takes a SendingCourier from courierProvider and passes it through
 * GarrazoMviModule.provideCourier, returning whatever courier the module derives from it. Each
 * get() resolves the upstream provider again.
 */
package com.evtetec.garrazo.injection;

import com.evtetec.courier.SendingCourier;

public final class GarrazoCourierProviderFactory implements dagger.internal.Factory<SendingCourier> {
   private final javax.inject.Provider<SendingCourier> courierProvider;
   private final GarrazoMviModule module;

   public GarrazoCourierProviderFactory(GarrazoMviModule module, javax.inject.Provider<SendingCourier> courierProvider) {
      this.module = module;
      this.courierProvider = courierProvider;
   }

   public static GarrazoCourierProviderFactory create(GarrazoMviModule module, javax.inject.Provider<SendingCourier> courierProvider) {
      return new GarrazoCourierProviderFactory(module, courierProvider);
   }

   public static SendingCourier provideGarrazoCourierProvider(GarrazoMviModule instance, SendingCourier courier) {
      // Only the module's result is null-checked, not the input courier. A null return throws
      // NullPointerException.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCourier(courier));
   }

   @Override
   public SendingCourier get() {
      return provideGarrazoCourierProvider(this.module, this.courierProvider.get());
   }
}
