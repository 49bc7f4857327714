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

/**
 * Assembles the entity view from fifteen inputs: activity helper, tab click relay, paged adapter,
 * resume events, snackbar helper, component catalog, retry intent, spacing, saved state, error
 * handler, courier, selected search id, string resources, fragment manager and filter menu
 * navigator. Every input is read from its provider on each get(), so each view is built from the
 * values current at that moment.
 */
public final class EntityViewFactory implements gs.d_2<EntityView> {
  private final EntityViewModule module;

  private final ws.b_2<ActivityHelper2> activityHelperProvider;

  private final ws.b_2<TabClickRelay> tabClickRelayProvider;

  private final ws.b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider;

  private final ws.b_2<hs.p_2<Resume>> resumeEventsProvider;

  private final ws.b_2<SnackbarHelper> snackbarHelperProvider;

  private final ws.b_2<ComponentCatalog2> componentCatalogProvider;

  private final ws.b_2<EntityIntent.RetryInitialize> retryInitializeProvider;

  /**
   * Boxed here but unboxed to int in get(), so a null Integer throws NullPointerException before
   * the view is built.
   */
  private final ws.b_2<Integer> spaceProvider;

  private final ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider;

  private final ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider;

  private final ws.b_2<SendingCourier> courierProvider;

  /**
   * The selected search id is handed to the module unchanged, so an empty or null id reaches
   * provideEntityView as it is.
   */
  private final ws.b_2<String> selectedSearchIdProvider;

  private final ws.b_2<StringResources> stringResourcesProvider;

  private final ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider;

  private final ws.b_2<FilterMenuFragmentNavigator> filterMenuNavigatorProvider;

  public EntityViewFactory(EntityViewModule module,
      ws.b_2<ActivityHelper2> activityHelperProvider,
      ws.b_2<TabClickRelay> tabClickRelayProvider,
      ws.b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
      ws.b_2<hs.p_2<Resume>> resumeEventsProvider,
      ws.b_2<SnackbarHelper> snackbarHelperProvider,
      ws.b_2<ComponentCatalog2> componentCatalogProvider,
      ws.b_2<EntityIntent.RetryInitialize> retryInitializeProvider, ws.b_2<Integer> spaceProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<SendingCourier> courierProvider, ws.b_2<String> selectedSearchIdProvider,
      ws.b_2<StringResources> stringResourcesProvider,
      ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      ws.b_2<FilterMenuFragmentNavigator> filterMenuNavigatorProvider) {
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

  public static EntityViewFactory create(EntityViewModule module,
      ws.b_2<ActivityHelper2> activityHelperProvider,
      ws.b_2<TabClickRelay> tabClickRelayProvider,
      ws.b_2<PinwheelPagedAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
      ws.b_2<hs.p_2<Resume>> resumeEventsProvider,
      ws.b_2<SnackbarHelper> snackbarHelperProvider,
      ws.b_2<ComponentCatalog2> componentCatalogProvider,
      ws.b_2<EntityIntent.RetryInitialize> retryInitializeProvider, ws.b_2<Integer> spaceProvider,
      ws.b_2<androidx.savedstate.a_2> savedStateRegistryProvider,
      ws.b_2<gt.p_2<String, Throwable, xs.m_2>> errorHandlerProvider,
      ws.b_2<SendingCourier> courierProvider, ws.b_2<String> selectedSearchIdProvider,
      ws.b_2<StringResources> stringResourcesProvider,
      ws.b_2<androidx.fragment.app.w_2> fragmentManagerProvider,
      ws.b_2<FilterMenuFragmentNavigator> filterMenuNavigatorProvider) {
    return new EntityViewFactory(module, activityHelperProvider, tabClickRelayProvider, pinwheelAdapterProvider, resumeEventsProvider, snackbarHelperProvider, componentCatalogProvider, retryInitializeProvider, spaceProvider, savedStateRegistryProvider, errorHandlerProvider, courierProvider, selectedSearchIdProvider, stringResourcesProvider, fragmentManagerProvider, filterMenuNavigatorProvider);
  }

  /**
   * Parameter order must match the module's provideEntityView exactly. Adding, removing or moving
   * an input means editing the fields, the constructor, create, this method and get() in step.
   */
  public static EntityView provideEntityView(EntityViewModule instance,
      ActivityHelper2 activityHelperProvider, TabClickRelay tabClickRelayProvider,
      PinwheelPagedAdapter<Component<?>, ComponentAction> pinwheelAdapterProvider,
      hs.p_2<Resume> resumeEventsProvider, SnackbarHelper snackbarHelperProvider,
      ComponentCatalog2 componentCatalogProvider, EntityIntent.RetryInitialize retryInitializeProvider,
      int spaceProvider, androidx.savedstate.a_2 savedStateRegistryProvider,
      gt.p_2<String, Throwable, xs.m_2> errorHandlerProvider, SendingCourier courierProvider,
      String selectedSearchIdProvider, StringResources stringResourcesProvider,
      androidx.fragment.app.w_2 fragmentManagerProvider,
      FilterMenuFragmentNavigator filterMenuNavigatorProvider) {
    return gs.f_2.e(instance.provideEntityView(activityHelperProvider, tabClickRelayProvider, pinwheelAdapterProvider, resumeEventsProvider, snackbarHelperProvider, componentCatalogProvider, retryInitializeProvider, spaceProvider, savedStateRegistryProvider, errorHandlerProvider, courierProvider, selectedSearchIdProvider, stringResourcesProvider, fragmentManagerProvider, filterMenuNavigatorProvider));
  }

  @Override
  public EntityView get() {
    // Providers are read left to right in argument order. If one throws, the later providers are
    // not read and the module is never called.
    return provideEntityView(module, activityHelperProvider.get() , tabClickRelayProvider.get() , pinwheelAdapterProvider.get() , resumeEventsProvider.get() , snackbarHelperProvider.get() , componentCatalogProvider.get() , retryInitializeProvider.get() , spaceProvider.get() , savedStateRegistryProvider.get() , errorHandlerProvider.get() , courierProvider.get() , selectedSearchIdProvider.get() , stringResourcesProvider.get() , fragmentManagerProvider.get() , filterMenuNavigatorProvider.get())  ;
  }
}
