package com.evtetec.garrazo.injection;

import com.evtetec.navigation.PrinoTiaFragmentNavigator;

/**
 * Supplies getPrinoTiaFragmentFactory as the navigator. The dependencies object is fixed at
 * construction and queried again on every get().
 */
public final class GarrazoNavigatorFactory implements dagger.internal.Factory<PrinoTiaFragmentNavigator> {
   private final GarrazoDependencies component;

   public GarrazoNavigatorFactory(GarrazoDependencies component) {
      this.component = component;
   }

   public static GarrazoNavigatorFactory create(GarrazoDependencies component) {
      return new GarrazoNavigatorFactory(component);
   }

   public static PrinoTiaFragmentNavigator provideGarrazoNavigator(GarrazoDependencies instance) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPrinoTiaFragmentFactory());
   }

   @Override
   public PrinoTiaFragmentNavigator get() {
      return provideGarrazoNavigator(this.component);
   }
}
