/*
 * Derives the EntityLayoutArguments for a LayoutFragment through
 * HomeFeedLayoutFragmentDependenciesModule.provideEntityLayoutInjector. get() fetches the fragment
 * from its provider each time and forwards it. provideEntityLayoutBinder does the same for a
 * fragment already in hand. LayoutFragment is the type FeedLayoutSubcomponent injects into.
 */
package com.evtetec.torsarex.prinotia;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutArguments;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.layout.LayoutFragment;

public final class EntityLayoutBinderFactory implements Factory<EntityLayoutArguments> {
  private final HomeFeedLayoutFragmentDependenciesModule module;

  /**
   * Supplies the LayoutFragment itself, which is passed to the module as layoutFactory.
   */
  private final Provider<LayoutFragment> layoutFactoryProvider;

  public EntityLayoutBinderFactory(HomeFeedLayoutFragmentDependenciesModule module,
      Provider<LayoutFragment> layoutFactoryProvider) {
    this.module = module;
    this.layoutFactoryProvider = layoutFactoryProvider;
  }

  @Override
  public EntityLayoutArguments get() {
    return provideEntityLayoutBinder(module, layoutFactoryProvider.get());
  }

  public static EntityLayoutBinderFactory create(HomeFeedLayoutFragmentDependenciesModule module,
      Provider<LayoutFragment> layoutFactoryProvider) {
    return new EntityLayoutBinderFactory(module, layoutFactoryProvider);
  }

  public static EntityLayoutArguments provideEntityLayoutBinder(
      HomeFeedLayoutFragmentDependenciesModule module, LayoutFragment layoutFactory) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutInjector(layoutFactory));
  }
}
