package com.evtetec.garrazo.injection;

import com.evtetec.garrazo.view.GarrazoIntent;
import app.event.EventBusSource;
import hs.p_2;

/**
 * The stream comes from provideDismissRelayObservable, applied to the EventBusSource resolved on
 * each get(). The module is fixed at construction.
 */
public final class GarrazoStateFactory implements gs.d_2<p_2<GarrazoIntent>> {
   private final ws.b_2<EventBusSource> dependencyProvider;
   private final GarrazoMviModule module;

   public GarrazoStateFactory(GarrazoMviModule module, ws.b_2<EventBusSource> dependencyProvider) {
      this.module = module;
      this.dependencyProvider = dependencyProvider;
   }

   public static GarrazoStateFactory create(GarrazoMviModule module, ws.b_2<EventBusSource> dependencyProvider) {
      return new GarrazoStateFactory(module, dependencyProvider);
   }

   public static p_2<GarrazoIntent> provideGarrazoState(GarrazoMviModule instance, EventBusSource dependency) {
      return gs.f_2.e(instance.provideDismissRelayObservable(dependency));
   }

   @Override
   public p_2<GarrazoIntent> get() {
      return provideGarrazoState(this.module, this.dependencyProvider.get());
   }
}
