package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.navigation.FilterMenuFragmentNavigator;

/**
 * Supplies the filter menu navigator returned by getFilterMenuFragmentFactory. Each get() reads it
 * from EntityDependencies again.
 */
public final class EntityNavigatorFactory implements gs.d_2<FilterMenuFragmentNavigator> {
  private final EntityDependencies dependencies;

  public EntityNavigatorFactory(EntityDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static EntityNavigatorFactory create(EntityDependencies dependencies) {
    return new EntityNavigatorFactory(dependencies);
  }

  public static FilterMenuFragmentNavigator provideNavigator(EntityDependencies instance) {
    return gs.f_2.e(instance.getFilterMenuFragmentFactory());
  }

  @Override
  public FilterMenuFragmentNavigator get() {
    return provideNavigator(dependencies)  ;
  }
}
