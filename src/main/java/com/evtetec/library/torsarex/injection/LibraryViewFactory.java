/*
 * Assembles a LibraryView by resolving seventeen providers and handing their values, in a fixed
 * order, to LibraryViewModule.provideLibraryView. The constructor, create and provideLibraryView
 * all take the same arguments in that same order. get() reads every provider on each call, so a
 * fresh set of dependencies is fetched whenever a LibraryView is requested. Match arguments by
 * their Provider type rather than by field name: presenterProvider, for example, yields an
 * AdaptersByClass and eventProvider a SnackbarHelper.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;
import app.ui.cards.CardDiffAdapter;
import app.ui.cards.CardListAdapter;
import com.evtetec.courier.SendingCourier;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.library.torsarex.view.LibraryView;
import com.evtetec.mvi.view.helper.activity.ActionBarHelper;
import empty.state.LibraryConfiguration;
import app.dialog.DialogFactory;
import domain.entitlement.EntitlementSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function2;
import app.collection.items.ParentItemFactory;
import app.ui.recyclerdecor.PreInflation;
import app.android.SnackbarHelper;
import app.android.StringResources;
import javax.inject.Provider;
import kotlin.Unit;

public final class LibraryViewFactory implements Factory<LibraryView> {
  private final LibraryViewModule module;

  /**
   * Yields the LibraryDependencies component, the same type that the single-value factories in
   * this package read from.
   */
  private final Provider<LibraryDependencies> componentProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * Yields a DialogFactory. FragmentDelegateFactory in this package is one Factory of that type.
   */
  private final Provider<DialogFactory> fragmentProvider;

  private final Provider<AdaptersByClass> presenterProvider;

  private final Provider<PreInflation> analyticsProvider;

  private final Provider<CardDiffAdapter> navigationProvider;

  private final Provider<CardListAdapter> viewModelProvider;

  private final Provider<ActionBarHelper> activityHelperProvider;

  private final Provider<SnackbarHelper> eventProvider;

  /**
   * Same type as the one OneIdRepositoryFactory produces from the component.
   */
  private final Provider<OneIdRepository> oneIdRepositoryProvider;

  /**
   * Same EntitlementSet<?> type that ControllerFactory produces from the component.
   */
  private final Provider<EntitlementSet<?>> mviBindingProvider;

  /**
   * Same LibraryConfiguration type that CacheFactory produces from the component.
   */
  private final Provider<LibraryConfiguration> configProvider;

  private final Provider<StringResources> stateProvider;

  private final Provider<ParentItemFactory> routerProvider;

  private final Provider<SendingCourier> courierProvider;

  private final Provider<SavedStateRegistry> savedStateProvider;

  /**
   * A Kotlin function from a String and a Throwable to Unit, so its return carries nothing. It is
   * resolved per get() like every other provider.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  public LibraryViewFactory(LibraryViewModule module,
      Provider<LibraryDependencies> componentProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<DialogFactory> fragmentProvider,
      Provider<AdaptersByClass> presenterProvider, Provider<PreInflation> analyticsProvider,
      Provider<CardDiffAdapter> navigationProvider, Provider<CardListAdapter> viewModelProvider,
      Provider<ActionBarHelper> activityHelperProvider, Provider<SnackbarHelper> eventProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider, Provider<EntitlementSet<?>> mviBindingProvider,
      Provider<LibraryConfiguration> configProvider, Provider<StringResources> stateProvider,
      Provider<ParentItemFactory> routerProvider, Provider<SendingCourier> courierProvider,
      Provider<SavedStateRegistry> savedStateProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    // Only stores the providers and resolves none, so building the factory does not touch any
    // dependency.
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

  public static LibraryViewFactory create(LibraryViewModule module,
      Provider<LibraryDependencies> componentProvider,
      Provider<FragmentManager> fragmentManagerProvider, Provider<DialogFactory> fragmentProvider,
      Provider<AdaptersByClass> presenterProvider, Provider<PreInflation> analyticsProvider,
      Provider<CardDiffAdapter> navigationProvider, Provider<CardListAdapter> viewModelProvider,
      Provider<ActionBarHelper> activityHelperProvider, Provider<SnackbarHelper> eventProvider,
      Provider<OneIdRepository> oneIdRepositoryProvider, Provider<EntitlementSet<?>> mviBindingProvider,
      Provider<LibraryConfiguration> configProvider, Provider<StringResources> stateProvider,
      Provider<ParentItemFactory> routerProvider, Provider<SendingCourier> courierProvider,
      Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    // Static shortcut equal to the constructor, taking the providers in the same order.
    return new LibraryViewFactory(module, componentProvider, fragmentManagerProvider, fragmentProvider, presenterProvider, analyticsProvider, navigationProvider, viewModelProvider, activityHelperProvider, eventProvider, oneIdRepositoryProvider, mviBindingProvider, configProvider, stateProvider, routerProvider, courierProvider, savedStateProvider, errorHandlerProvider);
  }

  public static LibraryView provideLibraryView(LibraryViewModule instance,
      LibraryDependencies component, FragmentManager fragmentManager, DialogFactory fragment,
      AdaptersByClass presenter, PreInflation analytics, CardDiffAdapter navigation,
      CardListAdapter viewModel, ActionBarHelper activityHelper, SnackbarHelper event,
      OneIdRepository oneIdRepository, EntitlementSet<?> mviBinding,
      LibraryConfiguration config, StringResources state, ParentItemFactory router,
      SendingCourier courier, SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> errorHandler) {
    // checkNotNullFromProvides turns a null LibraryView into NullPointerException. This class does
    // not check the seventeen arguments themselves.
    return Preconditions.checkNotNullFromProvides(instance.provideLibraryView(component, fragmentManager, fragment, presenter, analytics, navigation, viewModel, activityHelper, event, oneIdRepository, mviBinding, config, state, router, courier, savedStateRegistry, errorHandler));
  }

  @Override
  public LibraryView get() {
    // Java evaluates these arguments left to right, so the providers resolve in declaration order.
    // If one throws, the later ones are never asked and no LibraryView is built. Nothing is kept,
    // so two calls fetch everything twice.
    return provideLibraryView(module, componentProvider.get(), fragmentManagerProvider.get(), fragmentProvider.get(), presenterProvider.get(), analyticsProvider.get(), navigationProvider.get(), viewModelProvider.get(), activityHelperProvider.get(), eventProvider.get(), oneIdRepositoryProvider.get(), mviBindingProvider.get(), configProvider.get(), stateProvider.get(), routerProvider.get(), courierProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }
}
