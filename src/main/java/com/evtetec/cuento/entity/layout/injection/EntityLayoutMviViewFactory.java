/*
 * Produces an AndroidMviView typed on LayoutAction and EntityLayoutViewState by passing view
 * dependencies, a view-binding component factory and a component builder to the module's
 * createView. get() resolves the three providers in that order and then calls createView. create
 * and the static provideMviView offer the same wiring with values that are already resolved, and a
 * null view throws NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;

import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;

import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntityLayoutMviViewFactory implements Factory<AndroidMviView<LayoutAction, EntityLayoutViewState>> {
  private final EntityLayoutViewModule component;

  private final Provider<EntityLayoutViewDependencies> dependenciesProvider;

  /**
   * Supplies the factory for EntityLayoutViewBindingComponent, which is passed second to
   * createView.
   */
  private final Provider<EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory> composeFactoryProvider;

  /**
   * Supplies an EntityLayoutComponent.Builder, which is passed last as the presenterFactory
   * argument.
   */
  private final Provider<EntityLayoutComponent.Builder> presenterFactoryProvider;

  public EntityLayoutMviViewFactory(EntityLayoutViewModule component,
      Provider<EntityLayoutViewDependencies> dependenciesProvider,
      Provider<EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory> composeFactoryProvider,
      Provider<EntityLayoutComponent.Builder> presenterFactoryProvider) {
    this.component = component;
    this.dependenciesProvider = dependenciesProvider;
    this.composeFactoryProvider = composeFactoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public AndroidMviView<LayoutAction, EntityLayoutViewState> get() {
    // Each call takes new values from all three providers, so a Builder provider that returns a
    // new builder per call gives each view its own builder. The module field is the same for every
    // call.
    return provideMviView(component, dependenciesProvider.get(), composeFactoryProvider.get(), presenterFactoryProvider.get());
  }

  public static EntityLayoutMviViewFactory create(EntityLayoutViewModule component,
      Provider<EntityLayoutViewDependencies> dependenciesProvider,
      Provider<EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory> composeFactoryProvider,
      Provider<EntityLayoutComponent.Builder> presenterFactoryProvider) {
    return new EntityLayoutMviViewFactory(component, dependenciesProvider, composeFactoryProvider, presenterFactoryProvider);
  }

  public static AndroidMviView<LayoutAction, EntityLayoutViewState> provideMviView(
      EntityLayoutViewModule component, EntityLayoutViewDependencies dependencies,
      EntityLayoutViewBindingComponent.EntityLayoutViewBindingComponentFactory composeFactory,
      EntityLayoutComponent.Builder presenterFactory) {
    return Preconditions.checkNotNullFromProvides(component.createView(dependencies, composeFactory, presenterFactory));
  }
}
