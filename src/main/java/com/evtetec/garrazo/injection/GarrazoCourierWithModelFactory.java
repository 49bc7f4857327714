/*
 * Dagger factory that combines a SendingCourier and a FeatureContext through
 * GarrazoMviModule.createCourier to produce another SendingCourier. Both inputs come from
 * providers resolved on each get(), the courier first and the FeatureContext second. Any side
 * effects of those providers therefore happen in that order.
 */
package com.evtetec.garrazo.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;

public final class GarrazoCourierWithModelFactory implements dagger.internal.Factory<SendingCourier> {
   private final javax.inject.Provider<SendingCourier> courierProvider;
   private final GarrazoMviModule module;
   private final javax.inject.Provider<FeatureContext> modelProvider;

   public GarrazoCourierWithModelFactory(GarrazoMviModule module, javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<FeatureContext> modelProvider) {
      this.module = module;
      this.courierProvider = courierProvider;
      this.modelProvider = modelProvider;
   }

   public static GarrazoCourierWithModelFactory create(GarrazoMviModule module, javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<FeatureContext> modelProvider) {
      return new GarrazoCourierWithModelFactory(module, courierProvider, modelProvider);
   }

   public static SendingCourier provideGarrazoCourierWithModel(GarrazoMviModule instance, SendingCourier courier, FeatureContext model) {
      // checkNotNullFromProvides rejects a null courier from createCourier with
      // NullPointerException. The two inputs are forwarded unchecked.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCourier(courier, model));
   }

   @Override
   public SendingCourier get() {
      return provideGarrazoCourierWithModel(this.module, this.courierProvider.get(), this.modelProvider.get());
   }
}
