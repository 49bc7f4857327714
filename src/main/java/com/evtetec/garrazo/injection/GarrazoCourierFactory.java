/*
 * Dagger factory that hands out the SendingCourier exposed by the GarrazoDependencies fixed at
 * construction, and asks for it again on every get().
 */
package com.evtetec.garrazo.injection;

import com.evtetec.courier.SendingCourier;

public final class GarrazoCourierFactory implements dagger.internal.Factory<SendingCourier> {
   private final GarrazoDependencies component;

   public GarrazoCourierFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoCourierFactory create(GarrazoDependencies component) {
      return new GarrazoCourierFactory(component);
   }

   public static SendingCourier provideGarrazoCourier(GarrazoDependencies instance) {
      // A null courier from the dependencies fails here with NullPointerException, rather than
      // later at the injection site.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
   }

   @Override
   public SendingCourier get() {
      return provideGarrazoCourier(this.component);
   }
}
