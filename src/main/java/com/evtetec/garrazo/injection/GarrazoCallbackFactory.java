package com.evtetec.garrazo.injection;

import xs.m_2;

/**
 * Supplies getOnGarrazoHide from the fixed dependencies, read again on every get().
 */
public final class GarrazoCallbackFactory implements gs.d_2<gt.a_2<m_2>> {
   private final GarrazoDependencies component;

   public GarrazoCallbackFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoCallbackFactory create(GarrazoDependencies component) {
      return new GarrazoCallbackFactory(component);
   }

   public static gt.a_2<m_2> provideGarrazoCallback(GarrazoDependencies instance) {
      return gs.f_2.e(instance.getOnGarrazoHide());
   }

   @Override
   public gt.a_2<m_2> get() {
      return provideGarrazoCallback(this.component);
   }
}
