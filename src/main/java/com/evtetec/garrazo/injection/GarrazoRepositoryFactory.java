/*
 * Dagger factory that exposes the RecirculationRepository held by the GarrazoDependencies passed
 * at construction.
 */
package com.evtetec.garrazo.injection;

import repository.RecirculationRepository;

/**
 * Supplies getGarrazoRepository. One instance results only if the dependencies object keeps
 * returning the same one.
 */
public final class GarrazoRepositoryFactory implements dagger.internal.Factory<RecirculationRepository> {
   /**
    * This stays fixed for the factory's lifetime; get() never swaps it.
    */
   private final GarrazoDependencies component;

   public GarrazoRepositoryFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoRepositoryFactory create(GarrazoDependencies component) {
      return new GarrazoRepositoryFactory(component);
   }

   public static RecirculationRepository provideGarrazoRepository(GarrazoDependencies instance) {
      // checkNotNullFromProvides turns a null repository into an immediate NullPointerException,
      // instead of a later failure in its consumer.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getGarrazoRepository());
   }

   @Override
   public RecirculationRepository get() {
      return provideGarrazoRepository(this.component);
   }
}
