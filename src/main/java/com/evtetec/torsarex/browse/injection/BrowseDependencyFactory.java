package com.evtetec.torsarex.browse.injection;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import filtermenu.state.FilterMenuViewStateBase;

/**
 * Turns a FilterMenuViewStateBase into EntityLayoutArguments through the module. The view state is
 * read from the provider on every get().
 */
public final class BrowseDependencyFactory implements gs.d_2<EntityLayoutArguments> {
  private final BrowseLayoutDependenciesModule module;

  private final ws.b_2<FilterMenuViewStateBase> viewStateProvider;

  public BrowseDependencyFactory(BrowseLayoutDependenciesModule module,
      ws.b_2<FilterMenuViewStateBase> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  public static BrowseDependencyFactory create(BrowseLayoutDependenciesModule module,
      ws.b_2<FilterMenuViewStateBase> viewStateProvider) {
    return new BrowseDependencyFactory(module, viewStateProvider);
  }

  public static EntityLayoutArguments provideBrowseDependency(
      BrowseLayoutDependenciesModule module, FilterMenuViewStateBase viewState) {
    return gs.f_2.e(module.provideBrowseDependency(viewState));
  }

  @Override
  public EntityLayoutArguments get() {
    return provideBrowseDependency(module, viewStateProvider.get());
  }

}
