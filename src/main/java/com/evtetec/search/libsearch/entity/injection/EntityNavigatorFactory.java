/*
 * Exposes EntityDependencies.getFilterMenuFragmentFactory as an injectable
 * FilterMenuFragmentNavigator, the same type EntityViewFactory takes as its last input.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.navigation.FilterMenuFragmentNavigator;

public final class EntityNavigatorFactory implements dagger.internal.Factory<FilterMenuFragmentNavigator> {
  private final EntityDependencies dependencies;

  public EntityNavigatorFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityNavigatorFactory create(EntityDependencies dependencies) {
    return new EntityNavigatorFactory(dependencies);
  }

  public static FilterMenuFragmentNavigator provideNavigator(EntityDependencies instance) {
    // The getter's result is returned as the navigator, and a null result makes
    // checkNotNullFromProvides throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFilterMenuFragmentFactory());
  }

  @Override
  public FilterMenuFragmentNavigator get() {
    // Each get calls the getter again.
    return provideNavigator(dependencies)  ;
  }
}
