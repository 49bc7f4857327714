/*
 * Builds the EntityView by passing fifteen inputs to EntityViewModule.provideEntityView, among
 * them the fragment manager, saved-state registry, snackbar helper, paged adapter, component
 * catalog, a resume event stream, an error handler, a courier, string resources, a selected search
 * id and a filter menu navigator. Each input is held as a provider and resolved only when get
 * runs, never in the constructor. get resolves all fifteen in parameter order and passes them to
 * the static provideEntityView, which rejects a null view. Because nothing is cached, every get
 * call invokes the module again with freshly resolved inputs.
 */
package com.evtetec.search.libsearch.entity.injection;

import app.android.SnackbarHelper;
import app.android.StringResources;
import app.card2.Component;
import app.card2.ComponentAction;
import app.event.Resume;
import com.evtetec.courier.SendingCourier;
import com.evtetec.mvi.view.helper.activity.ActivityHelper2;
import com.evtetec.navigation.FilterMenuFragmentNavigator;
import com.evtetec.pinwheel.v2.PinwheelPagedAdapter;
import com.evtetec.prism.card.ComponentCatalog2;
import com.evtetec.search.libsearch.entity.view.EntityIntent;
import com.evtetec.search.libsearch.entity.view.EntityView;
import ui.card2.TabClickRelay;

public final class EntityViewFactory implements dagger.internal.Factory<EntityView> {
  private final EntityViewModule module;

  private final javax.inject.Provider<ActivityHelper2> activityHelperProvider;

  /**
   * Supplies the TabClickRelay used as the module's second argument.
   */
  private final javax.inject.Provider<TabClickRelay> tabClickRelayProvider;

  /**
   * This is the same generic adapter type that EntityViewAdapterFactory produces.
   */
  private final javax.inject.Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider;

  /**
   * Supplies an RxJava Observable of Resume events, which this factory only passes along without
   * subscribing to it.
   */
  private final javax.inject.Provider<io.reactivex.Observable<Resume>> resumeEventsProvider;

  private final javax.inject.Provider<SnackbarHelper> snackbarHelperProvider;

  /**
   * ComponentCatalog2 is also the type EntityCardFactory forwards from EntityDependencies.
   */
  private final javax.inject.Provider<ComponentCatalog2> componentCatalogProvider;

  /**
   * Supplies an EntityIntent.RetryInitialize instance for the module's seventh argument.
   */
  private final javax.inject.Provider<EntityIntent.RetryInitialize> retryInitializeProvider;

  /**
   * Holds a boxed Integer that get unboxes to int, so a null value throws NullPointerException
   * before provideEntityView runs.
   */
  private final javax.inject.Provider<Integer> spaceProvider;

  /**
   * Supplies the AndroidX SavedStateRegistry, resolved only when get runs and not when the factory
   * is built.
   */
  private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Supplies a Kotlin two-argument function that takes a String and a Throwable and returns Unit,
   * the same function type EntityViewModelProviderFactory takes.
   */
  private final javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider;

  /**
   * Supplies the same SendingCourier type that EntityCourierFactory provides.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Supplies a plain String, to which this factory applies no null check.
   */
  private final javax.inject.Provider<String> selectedSearchIdProvider;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  /**
   * Supplies the AndroidX FragmentManager, resolved only when get runs.
   */
  private final javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  /**
   * Supplies the same navigator type that EntityNavigatorFactory obtains from
   * getFilterMenuFragmentFactory.
   */
  private final javax.inject.Provider<FilterMenuFragmentNavigator> filterMenuNavigatorProvider;

  /**
   * Only stores the module and the fifteen providers, and resolves none of them here.
   */
  public EntityViewFactory(EntityViewModule module,
      javax.inject.Provider<ActivityHelper2> activityHelperProvider,
      javax.inject.Provider<TabClickRelay> tabClickRelayProvider,
      javax.inject.Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> resumeEventsProvider,
      javax.inject.Provider<SnackbarHelper> snackbarHelperProvider,
      javax.inject.Provider<ComponentCatalog2> componentCatalogProvider,
      javax.inject.Provider<EntityIntent.RetryInitialize> retryInitializeProvider, javax.inject.Provider<Integer> spaceProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<String> selectedSearchIdProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<FilterMenuFragmentNavigator> filterMenuNavigatorProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.tabClickRelayProvider = tabClickRelayProvider;
    this.pinwheelAdapterProvider = pinwheelAdapterProvider;
    this.resumeEventsProvider = resumeEventsProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
    this.componentCatalogProvider = componentCatalogProvider;
    this.retryInitializeProvider = retryInitializeProvider;
    this.spaceProvider = spaceProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.courierProvider = courierProvider;
    this.selectedSearchIdProvider = selectedSearchIdProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.filterMenuNavigatorProvider = filterMenuNavigatorProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static EntityViewFactory create(EntityViewModule module,
      javax.inject.Provider<ActivityHelper2> activityHelperProvider,
      javax.inject.Provider<TabClickRelay> tabClickRelayProvider,
      javax.inject.Provider<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
      javax.inject.Provider<io.reactivex.Observable<Resume>> resumeEventsProvider,
      javax.inject.Provider<SnackbarHelper> snackbarHelperProvider,
      javax.inject.Provider<ComponentCatalog2> componentCatalogProvider,
      javax.inject.Provider<EntityIntent.RetryInitialize> retryInitializeProvider, javax.inject.Provider<Integer> spaceProvider,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedStateRegistryProvider,
      javax.inject.Provider<kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit>> errorHandlerProvider,
      javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<String> selectedSearchIdProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<FilterMenuFragmentNavigator> filterMenuNavigatorProvider) {
    return new EntityViewFactory(module, activityHelperProvider, tabClickRelayProvider, pinwheelAdapterProvider, resumeEventsProvider, snackbarHelperProvider, componentCatalogProvider, retryInitializeProvider, spaceProvider, savedStateRegistryProvider, errorHandlerProvider, courierProvider, selectedSearchIdProvider, stringResourcesProvider, fragmentManagerProvider, filterMenuNavigatorProvider);
  }

  /**
   * Takes already-resolved values, and spaceProvider is a primitive int here, unlike the Integer
   * provider field.
   */
  public static EntityView provideEntityView(EntityViewModule instance,
      ActivityHelper2 activityHelperProvider, TabClickRelay tabClickRelayProvider,
      PinwheelPagedAdapter<Component<?>, ComponentAction> pinwheelAdapterProvider,
      io.reactivex.Observable<Resume> resumeEventsProvider, SnackbarHelper snackbarHelperProvider,
      ComponentCatalog2 componentCatalogProvider, EntityIntent.RetryInitialize retryInitializeProvider,
      int spaceProvider, androidx.savedstate.SavedStateRegistry savedStateRegistryProvider,
      kotlin.jvm.functions.Function2<String, Throwable, kotlin.Unit> errorHandlerProvider, SendingCourier courierProvider,
      String selectedSearchIdProvider, StringResources stringResourcesProvider,
      androidx.fragment.app.FragmentManager fragmentManagerProvider,
      FilterMenuFragmentNavigator filterMenuNavigatorProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands out a null view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEntityView(activityHelperProvider, tabClickRelayProvider, pinwheelAdapterProvider, resumeEventsProvider, snackbarHelperProvider, componentCatalogProvider, retryInitializeProvider, spaceProvider, savedStateRegistryProvider, errorHandlerProvider, courierProvider, selectedSearchIdProvider, stringResourcesProvider, fragmentManagerProvider, filterMenuNavigatorProvider));
  }

  @Override
  public EntityView get() {
    // Arguments are evaluated left to right, so providers are resolved in field order from the
    // activity helper to the filter menu navigator, and any provider that throws stops the rest
    // from being resolved.
    return provideEntityView(module, activityHelperProvider.get() , tabClickRelayProvider.get() , pinwheelAdapterProvider.get() , resumeEventsProvider.get() , snackbarHelperProvider.get() , componentCatalogProvider.get() , retryInitializeProvider.get() , spaceProvider.get() , savedStateRegistryProvider.get() , errorHandlerProvider.get() , courierProvider.get() , selectedSearchIdProvider.get() , stringResourcesProvider.get() , fragmentManagerProvider.get() , filterMenuNavigatorProvider.get())  ;
  }
}
