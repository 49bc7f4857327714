/*
 * Creates the FilterMenuComponent by giving FilterMenuModule a component builder, the
 * FilterMenuDependencies and the FilterMenuFragment. The three providers stay unresolved until
 * get(). get() fetches them in builder, dependencies, fragment order and delegates to the static
 * provideFilterMenuComponent. Each get() calls the module again for a new result.
 */
package com.evtetec.filterMenu.injection;

import filter.datepicker.FilterMenuFragment;

public final class FilterMenuReducerFactory implements dagger.internal.Factory<FilterMenuComponent> {
  private final FilterMenuModule module;

  /**
   * Supplies the FilterMenuComponentBuilder that the module uses to build the component.
   */
  private final javax.inject.Provider<FilterMenuComponent.FilterMenuComponentBuilder> filterMenuComponentBuilderProvider;

  /**
   * Supplies the FilterMenuDependencies passed to the module as interactor. CourierFactory reads
   * its courier from this same type.
   */
  private final javax.inject.Provider<FilterMenuDependencies> interactorProvider;

  /**
   * Supplies the fragment. FilterMenuStoreFactory takes a provider of the same FilterMenuFragment
   * type.
   */
  private final javax.inject.Provider<FilterMenuFragment> fragmentProvider;

  public FilterMenuReducerFactory(FilterMenuModule module,
      javax.inject.Provider<FilterMenuComponent.FilterMenuComponentBuilder> filterMenuComponentBuilderProvider,
      javax.inject.Provider<FilterMenuDependencies> interactorProvider,
      javax.inject.Provider<FilterMenuFragment> fragmentProvider) {
    this.module = module;
    this.filterMenuComponentBuilderProvider = filterMenuComponentBuilderProvider;
    this.interactorProvider = interactorProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FilterMenuComponent get() {
    return provideFilterMenuComponent(module, filterMenuComponentBuilderProvider.get(), interactorProvider.get(), fragmentProvider.get());
  }

  public static FilterMenuReducerFactory create(FilterMenuModule module,
      javax.inject.Provider<FilterMenuComponent.FilterMenuComponentBuilder> filterMenuComponentBuilderProvider,
      javax.inject.Provider<FilterMenuDependencies> interactorProvider,
      javax.inject.Provider<FilterMenuFragment> fragmentProvider) {
    // Stores the three providers only; nothing is built until get() runs.
    return new FilterMenuReducerFactory(module, filterMenuComponentBuilderProvider, interactorProvider, fragmentProvider);
  }

  public static FilterMenuComponent provideFilterMenuComponent(FilterMenuModule instance,
      FilterMenuComponent.FilterMenuComponentBuilder filterMenuComponentBuilder,
      FilterMenuDependencies interactor, FilterMenuFragment fragment) {
    // A null component from the module fails with NullPointerException before it reaches the
    // caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilterMenuComponent(filterMenuComponentBuilder, interactor, fragment));
  }
}
