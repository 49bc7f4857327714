package com.evtetec.garrazo.injection;

import app.fragment.viewmodel.BreadcrumbListener;

/**
 * Supplies the getBreadCrumber result of the dependencies given at construction, read again on
 * every get().
 */
public final class GarrazoServiceFactory implements gs.d_2<BreadcrumbListener> {
   private final GarrazoDependencies component;

   public GarrazoServiceFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoServiceFactory create(GarrazoDependencies component) {
      return new GarrazoServiceFactory(component);
   }

   public static BreadcrumbListener provideGarrazoService(GarrazoDependencies instance) {
      return gs.f_2.e(instance.getBreadCrumber());
   }

   @Override
   public BreadcrumbListener get() {
      return provideGarrazoService(this.component);
   }
}
