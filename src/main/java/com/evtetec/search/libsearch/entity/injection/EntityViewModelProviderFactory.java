/*
 * Builds the EntityViewModel by passing seven inputs to EntityViewModelModule.provideViewModel:
 * the EntityActivity, the EntityResultFactory, the EntityViewStateFactory, the
 * EntitySideEffectFactory, an EntityViewState, an error handler function and a BreadcrumbListener.
 * Each input is resolved from its provider only when get runs, in parameter order, and the result
 * passes through the static provideViewModelProvider, which rejects null.
 * EntityResultFactoryProvider, EntityViewStateProviderFactory, EntityViewModelFactory and
 * EntityBreadcrumbListenerFactory in this package produce the result factory, view state factory,
 * side effect factory and breadcrumb listener types.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.fragment.viewmodel.BreadcrumbListener;
import com.evtetec.search.libsearch.entity.EntityActivity;
import com.evtetec.search.libsearch.entity.viewModel.EntityResultFactory;
import com.evtetec.search.libsearch.entity.viewModel.EntitySideEffectFactory;
import com.evtetec.search.libsearch.entity.viewModel.EntityViewModel;
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState;
import com.evtetec.search.libsearch.entity.viewModel.EntityViewStateFactory;

public final class EntityViewModelProviderFactory implements dagger.internal.Factory<EntityViewModel> {
  private final EntityViewModelModule module;

  /**
   * Supplies the EntityActivity, which is the module's first argument.
   */
  private final javax.inject.Provider<EntityActivity> activityProvider;

  private final javax.inject.Provider<EntityResultFactory> resultFactoryProvider;

  private final javax.inject.Provider<EntityViewStateFactory> viewStateFactoryProvider;

  /**
   * Yields an EntitySideEffectFactory, the type EntityViewModelFactory produces.
   */
  private final javax.inject.Provider<EntitySideEffectFactory> viewModelProvider;

  /**
   * Supplies an EntityViewState instance that is separate from the view state factory, and both
   * reach the module.
   */
  private final javax.inject.Provider<EntityViewState> stateProvider;

  /**
   * Supplies a Kotlin function of String and Throwable returning Unit, the same type
   * EntityViewFactory takes.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * Supplies the BreadcrumbListener, the type EntityBreadcrumbListenerFactory forwards from
   * EntityDependencies.
   */
  private final javax.inject.Provider<BreadcrumbListener> depProvider;

  /**
   * Stores the module and seven providers, none of which is resolved until get.
   */
  public EntityViewModelProviderFactory(EntityViewModelModule module,
      javax.inject.Provider<EntityActivity> activityProvider, javax.inject.Provider<EntityResultFactory> resultFactoryProvider,
      javax.inject.Provider<EntityViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<EntitySideEffectFactory> viewModelProvider, javax.inject.Provider<EntityViewState> stateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> depProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.depProvider = depProvider;
  }

  public static EntityViewModelProviderFactory create(EntityViewModelModule module,
      javax.inject.Provider<EntityActivity> activityProvider, javax.inject.Provider<EntityResultFactory> resultFactoryProvider,
      javax.inject.Provider<EntityViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<EntitySideEffectFactory> viewModelProvider, javax.inject.Provider<EntityViewState> stateProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<BreadcrumbListener> depProvider) {
    return new EntityViewModelProviderFactory(module, activityProvider, resultFactoryProvider, viewStateFactoryProvider, viewModelProvider, stateProvider, errorHandlerProvider, depProvider);
  }

  public static EntityViewModel provideViewModelProvider(EntityViewModelModule instance,
      EntityActivity activityProvider, EntityResultFactory resultFactoryProvider,
      EntityViewStateFactory viewStateFactoryProvider, EntitySideEffectFactory viewModelProvider,
      EntityViewState stateProvider, kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandlerProvider,
      BreadcrumbListener depProvider) {
    // checkNotNullFromProvides throws NullPointerException if provideViewModel returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModel(activityProvider, resultFactoryProvider, viewStateFactoryProvider, viewModelProvider, stateProvider, errorHandlerProvider, depProvider));
  }

  @Override
  public EntityViewModel get() {
    // Providers are resolved left to right, so the activity is fetched first and the breadcrumb
    // listener last, and a provider that throws prevents the later ones from running.
    return provideViewModelProvider(module, activityProvider.get() , resultFactoryProvider.get() , viewStateFactoryProvider.get() , viewModelProvider.get() , stateProvider.get() , errorHandlerProvider.get() , depProvider.get())  ;
  }
}
