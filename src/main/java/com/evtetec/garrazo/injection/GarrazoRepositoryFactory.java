package com.evtetec.garrazo.injection;

import repository.RecirculationRepository;

/**
 * Supplies getGarrazoRepository. One instance results only if the dependencies object keeps
 * returning the same one.
 */
public final class GarrazoRepositoryFactory implements gs.d_2<RecirculationRepository> {
   private final GarrazoDependencies component;

   public GarrazoRepositoryFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoRepositoryFactory create(GarrazoDependencies component) {
      return new GarrazoRepositoryFactory(component);
   }

   public static RecirculationRepository provideGarrazoRepository(GarrazoDependencies instance) {
      return gs.f_2.e(instance.getGarrazoRepository());
   }

   @Override
   public RecirculationRepository get() {
      return provideGarrazoRepository(this.component);
   }
}
