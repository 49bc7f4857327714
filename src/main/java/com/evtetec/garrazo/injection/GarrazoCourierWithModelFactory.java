package com.evtetec.garrazo.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;

/**
 * Combines a courier with the FeatureContext, resolved per get() courier first. If courierProvider
 * resolved to this factory, get() would recurse without end.
 */
public final class GarrazoCourierWithModelFactory implements gs.d_2<SendingCourier> {
   private final ws.b_2<SendingCourier> courierProvider;
   private final GarrazoMviModule module;
   private final ws.b_2<FeatureContext> modelProvider;

   public GarrazoCourierWithModelFactory(GarrazoMviModule module, ws.b_2<SendingCourier> courierProvider, ws.b_2<FeatureContext> modelProvider) {
      this.module = module;
      this.courierProvider = courierProvider;
      this.modelProvider = modelProvider;
   }

   public static GarrazoCourierWithModelFactory create(GarrazoMviModule module, ws.b_2<SendingCourier> courierProvider, ws.b_2<FeatureContext> modelProvider) {
      return new GarrazoCourierWithModelFactory(module, courierProvider, modelProvider);
   }

   public static SendingCourier provideGarrazoCourierWithModel(GarrazoMviModule instance, SendingCourier courier, FeatureContext model) {
      return gs.f_2.e(instance.createCourier(courier, model));
   }

   @Override
   public SendingCourier get() {
      return provideGarrazoCourierWithModel(this.module, this.courierProvider.get(), this.modelProvider.get());
   }
}
