package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import androidx.fragment.app.w_2;
import androidx.savedstate.a_2;
import app.ui.cards.CardDiffAdapter;
import app.ui.cards.CardListAdapter;
import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.library.torsarex.view.LibraryView;
import com.evtetec.mvi.view.helper.activity.ActionBarHelper;
import empty.state.LibraryConfiguration;
import app.dialog.DialogFactory;
import domain.entitlement.EntitlementSet;
import gs.d_2;
import gs.f_2;
import app.functions.p_2;
import app.collection.items.ParentItemFactory;
import app.ui.recyclerdecor.PreInflation;
import app.android.SnackbarHelper;
import app.android.StringResources;
import ws.b_2;
import xs.m_2;

/**
 * Builds a LibraryView from the module and seventeen injected providers. Field names do not follow
 * the types they hold, so the generic type of each provider is what decides which dependency it
 * supplies.
 */
public final class LibraryViewFactory implements d_2<LibraryView> {
  private final LibraryViewModule module;

  private final b_2<LibraryDependencies> componentProvider;

  private final b_2<w_2> fragmentManagerProvider;

  private final b_2<DialogFactory> fragmentProvider;

  private final b_2<AdaptersByClass> presenterProvider;

  private final b_2<PreInflation> analyticsProvider;

  private final b_2<CardDiffAdapter> navigationProvider;

  private final b_2<CardListAdapter> viewModelProvider;

  private final b_2<ActionBarHelper> activityHelperProvider;

  private final b_2<SnackbarHelper> eventProvider;

  private final b_2<OneIdRepository> oneIdRepositoryProvider;

  private final b_2<EntitlementSet<?>> mviBindingProvider;

  private final b_2<LibraryConfiguration> configProvider;

  private final b_2<StringResources> stateProvider;

  private final b_2<ParentItemFactory> routerProvider;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<a_2> savedStateProvider;

  private final b_2<p_2<String, Throwable, m_2>> errorHandlerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so constructing the factory costs
   * nothing beyond keeping the references.
   */
  public LibraryViewFactory(LibraryViewModule module,
      b_2<LibraryDependencies> componentProvider,
      b_2<w_2> fragmentManagerProvider, b_2<DialogFactory> fragmentProvider,
      b_2<AdaptersByClass> presenterProvider, b_2<PreInflation> analyticsProvider,
      b_2<CardDiffAdapter> navigationProvider, b_2<CardListAdapter> viewModelProvider,
      b_2<ActionBarHelper> activityHelperProvider, b_2<SnackbarHelper> eventProvider,
      b_2<OneIdRepository> oneIdRepositoryProvider, b_2<EntitlementSet<?>> mviBindingProvider,
      b_2<LibraryConfiguration> configProvider, b_2<StringResources> stateProvider,
      b_2<ParentItemFactory> routerProvider, b_2<SendingCourier> courierProvider,
      b_2<a_2> savedStateProvider, b_2<p_2<String, Throwable, m_2>> errorHandlerProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.eventProvider = eventProvider;
    this.oneIdRepositoryProvider = oneIdRepositoryProvider;
    this.mviBindingProvider = mviBindingProvider;
    this.configProvider = configProvider;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
    this.courierProvider = courierProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Static counterpart of the constructor, so callers can obtain a factory without calling the
   * constructor directly.
   */
  public static LibraryViewFactory create(LibraryViewModule module,
      b_2<LibraryDependencies> componentProvider,
      b_2<w_2> fragmentManagerProvider, b_2<DialogFactory> fragmentProvider,
      b_2<AdaptersByClass> presenterProvider, b_2<PreInflation> analyticsProvider,
      b_2<CardDiffAdapter> navigationProvider, b_2<CardListAdapter> viewModelProvider,
      b_2<ActionBarHelper> activityHelperProvider, b_2<SnackbarHelper> eventProvider,
      b_2<OneIdRepository> oneIdRepositoryProvider, b_2<EntitlementSet<?>> mviBindingProvider,
      b_2<LibraryConfiguration> configProvider, b_2<StringResources> stateProvider,
      b_2<ParentItemFactory> routerProvider, b_2<SendingCourier> courierProvider,
      b_2<a_2> savedStateProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider) {
    return new LibraryViewFactory(module, componentProvider, fragmentManagerProvider, fragmentProvider, presenterProvider, analyticsProvider, navigationProvider, viewModelProvider, activityHelperProvider, eventProvider, oneIdRepositoryProvider, mviBindingProvider, configProvider, stateProvider, routerProvider, courierProvider, savedStateProvider, errorHandlerProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies. Argument order must follow
   * the module's provideLibraryView. Every parameter type here is distinct, so reordering
   * arguments in this class fails to compile rather than passing the wrong object.
   */
  public static LibraryView provideLibraryView(LibraryViewModule instance,
      LibraryDependencies component, w_2 fragmentManager, DialogFactory fragment,
      AdaptersByClass presenter, PreInflation analytics, CardDiffAdapter navigation,
      CardListAdapter viewModel, ActionBarHelper activityHelper, SnackbarHelper event,
      OneIdRepository oneIdRepository, EntitlementSet<?> mviBinding,
      LibraryConfiguration config, StringResources state, ParentItemFactory router,
      SendingCourier courier, a_2 savedStateRegistry,
      p_2<String, Throwable, m_2> errorHandler) {
    return f_2.e(instance.provideLibraryView(component, fragmentManager, fragment, presenter, analytics, navigation, viewModel, activityHelper, event, oneIdRepository, mviBinding, config, state, router, courier, savedStateRegistry, errorHandler));
  }

  @Override
  public LibraryView get() {
    // Every call resolves all seventeen providers again, left to right as Java evaluates
    // arguments. This class caches no LibraryView, so any sharing between calls rests with the
    // providers and the caller.
    return provideLibraryView(module, componentProvider.get(), fragmentManagerProvider.get(), fragmentProvider.get(), presenterProvider.get(), analyticsProvider.get(), navigationProvider.get(), viewModelProvider.get(), activityHelperProvider.get(), eventProvider.get(), oneIdRepositoryProvider.get(), mviBindingProvider.get(), configProvider.get(), stateProvider.get(), routerProvider.get(), courierProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }
}
