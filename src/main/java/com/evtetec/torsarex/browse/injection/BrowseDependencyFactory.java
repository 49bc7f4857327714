/*
 * Produces EntityLayoutArguments from a FilterMenuViewStateBase through provideBrowseDependency on
 * BrowseLayoutDependenciesModule. Each get() fetches the view state from its provider once and
 * does not keep it.
 */
package com.evtetec.torsarex.browse.injection;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import filtermenu.state.FilterMenuViewStateBase;

public final class BrowseDependencyFactory implements dagger.internal.Factory<EntityLayoutArguments> {
  private final BrowseLayoutDependenciesModule module;

  /**
   * FilterMenuViewStateBase is also the type that BrowseFragmentInjector injects into.
   */
  private final javax.inject.Provider<FilterMenuViewStateBase> viewStateProvider;

  public BrowseDependencyFactory(BrowseLayoutDependenciesModule module,
      javax.inject.Provider<FilterMenuViewStateBase> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  public static BrowseDependencyFactory create(BrowseLayoutDependenciesModule module,
      javax.inject.Provider<FilterMenuViewStateBase> viewStateProvider) {
    return new BrowseDependencyFactory(module, viewStateProvider);
  }

  public static EntityLayoutArguments provideBrowseDependency(
      BrowseLayoutDependenciesModule module, FilterMenuViewStateBase viewState) {
    // A null from provideBrowseDependency becomes a NullPointerException here instead of reaching
    // the layout.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBrowseDependency(viewState));
  }

  @Override
  public EntityLayoutArguments get() {
    return provideBrowseDependency(module, viewStateProvider.get());
  }

}
