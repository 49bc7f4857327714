/*
 * Dagger factory that hands out the BreadcrumbListener returned by
 * GarrazoDependencies.getBreadCrumber, asking for it again on each get().
 */
package com.evtetec.garrazo.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class GarrazoServiceFactory implements dagger.internal.Factory<BreadcrumbListener> {
   private final GarrazoDependencies component;

   public GarrazoServiceFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoServiceFactory create(GarrazoDependencies component) {
      return new GarrazoServiceFactory(component);
   }

   public static BreadcrumbListener provideGarrazoService(GarrazoDependencies instance) {
      // A null listener throws NullPointerException here, so injected consumers never see null.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
   }

   @Override
   public BreadcrumbListener get() {
      return provideGarrazoService(this.component);
   }
}
