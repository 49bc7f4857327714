/*
 * Dagger factory that exposes the hide callback, a no-argument Kotlin function returning Unit,
 * taken from GarrazoDependencies.
 */
package com.evtetec.garrazo.injection;

import kotlin.Unit;

/**
 * Supplies getOnGarrazoHide from the fixed dependencies, read again on every get().
 */
public final class GarrazoCallbackFactory implements dagger.internal.Factory<kotlin.jvm.functions.Function0<Unit>> {
   private final GarrazoDependencies component;

   public GarrazoCallbackFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoCallbackFactory create(GarrazoDependencies component) {
      return new GarrazoCallbackFactory(component);
   }

   public static kotlin.jvm.functions.Function0<Unit> provideGarrazoCallback(GarrazoDependencies instance) {
      // checkNotNullFromProvides throws NullPointerException if the dependencies return null, so
      // consumers can invoke the callback without checking for null first.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getOnGarrazoHide());
   }

   @Override
   public kotlin.jvm.functions.Function0<Unit> get() {
      return provideGarrazoCallback(this.component);
   }
}
