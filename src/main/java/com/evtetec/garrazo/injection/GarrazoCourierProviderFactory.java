package com.evtetec.garrazo.injection;

import com.evtetec.courier.SendingCourier;

/**
 * Feeds an upstream SendingCourier through provideCourier. If courierProvider ever resolved to
 * this factory, get() would recurse without end.
 */
public final class GarrazoCourierProviderFactory implements gs.d_2<SendingCourier> {
   private final ws.b_2<SendingCourier> courierProvider;
   private final GarrazoMviModule module;

   public GarrazoCourierProviderFactory(GarrazoMviModule module, ws.b_2<SendingCourier> courierProvider) {
      this.module = module;
      this.courierProvider = courierProvider;
   }

   public static GarrazoCourierProviderFactory create(GarrazoMviModule module, ws.b_2<SendingCourier> courierProvider) {
      return new GarrazoCourierProviderFactory(module, courierProvider);
   }

   public static SendingCourier provideGarrazoCourierProvider(GarrazoMviModule instance, SendingCourier courier) {
      return gs.f_2.e(instance.provideCourier(courier));
   }

   @Override
   public SendingCourier get() {
      return provideGarrazoCourierProvider(this.module, this.courierProvider.get());
   }
}
