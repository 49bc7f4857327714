/*
 * Dagger factory that produces an RxJava Observable of GarrazoIntent by passing an EventBusSource
 * to GarrazoMviModule.provideDismissRelayObservable. The EventBusSource is fetched from its
 * provider on each get().
 */
package com.evtetec.garrazo.injection;

import com.evtetec.garrazo.view.GarrazoIntent;
import app.event.EventBusSource;
import io.reactivex.Observable;

public final class GarrazoStateFactory implements dagger.internal.Factory<Observable<GarrazoIntent>> {
   private final javax.inject.Provider<EventBusSource> dependencyProvider;
   private final GarrazoMviModule module;

   public GarrazoStateFactory(GarrazoMviModule module, javax.inject.Provider<EventBusSource> dependencyProvider) {
      this.module = module;
      this.dependencyProvider = dependencyProvider;
   }

   public static GarrazoStateFactory create(GarrazoMviModule module, javax.inject.Provider<EventBusSource> dependencyProvider) {
      return new GarrazoStateFactory(module, dependencyProvider);
   }

   public static Observable<GarrazoIntent> provideGarrazoState(GarrazoMviModule instance, EventBusSource dependency) {
      // Only the returned Observable is null-checked, and a null one throws NullPointerException.
      // What the Observable emits is decided by the module.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDismissRelayObservable(dependency));
   }

   @Override
   public Observable<GarrazoIntent> get() {
      return provideGarrazoState(this.module, this.dependencyProvider.get());
   }
}
