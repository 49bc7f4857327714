/*
 * Builds the SettingsPageFragmentView from thirteen injected inputs via
 * SettingsPageFragmentViewModule.provideView. The inputs are string resources, a DialogFactory, a
 * CardAdapter, the SettingsItemMapper, an ActionBarHelper, a SnackbarHelper, a OneIdRepository, a
 * TokenStore, the DtciEntitlement set, a lifecycle relay, the saved-state registry, settings
 * dependencies and an error callback. Each get() resolves all thirteen in declaration order and
 * calls the module again; nothing is cached here. SettingsPageFragmentDialogFactoryProvider and
 * SettingsPageFragmentHelperFactory produce the DialogFactory and SettingsItemMapper types this
 * factory takes.
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.savedstate.SavedStateRegistry;

import app.android.SnackbarHelper;
import app.android.StringResources;
import app.content2.SettingsItemMapper;
import app.dialog.DialogFactory;
import app.settings.SettingsDependencies;
import app.token.TokenStore;
import ui.cards.CardAdapter;

import com.evtetec.entitlement.dtci.DtciEntitlement;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.helper.activity.ActionBarHelper;
import com.evtetec.settings.view.pagefragment.SettingsPageFragmentView;

import domain.entitlement.EntitlementSet;

import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function2;

import javax.inject.Provider;

import kotlin.Unit;

public final class SettingsPageFragmentViewFactory implements dagger.internal.Factory<SettingsPageFragmentView> {
  private final SettingsPageFragmentViewModule module;

  private final Provider<StringResources> stringResourcesProvider;

  /**
   * Holds the DialogFactory, which the module receives as its second argument, right after string
   * resources.
   */
  private final Provider<DialogFactory> stateProvider;

  private final Provider<CardAdapter> adapterProvider;

  /**
   * Supplies the SettingsItemMapper, passed fourth to the module.
   */
  private final Provider<SettingsItemMapper> routerProvider;

  private final Provider<ActionBarHelper> activityHelperProvider;

  /**
   * Supplies the SnackbarHelper, the module's sixth argument.
   */
  private final Provider<SnackbarHelper> resultProvider;

  private final Provider<OneIdRepository> repositoryProvider;

  /**
   * Supplies the TokenStore, passed eighth.
   */
  private final Provider<TokenStore> accountProvider;

  /**
   * The generic argument is part of the binding key, so only a binding for EntitlementSet of
   * DtciEntitlement satisfies it.
   */
  private final Provider<EntitlementSet<DtciEntitlement>> entitlementProvider;

  /**
   * Lifecycle relay handed to the view as the tenth argument.
   */
  private final Provider<LifecycleEventRelay> relayProvider;

  private final Provider<SavedStateRegistry> savedStateProvider;

  private final Provider<SettingsDependencies> argsProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Only stores the providers; no dependency, including the saved-state registry, is requested
   * until get().
   */
  public SettingsPageFragmentViewFactory(SettingsPageFragmentViewModule module,
      Provider<StringResources> stringResourcesProvider, Provider<DialogFactory> stateProvider,
      Provider<CardAdapter> adapterProvider, Provider<SettingsItemMapper> routerProvider,
      Provider<ActionBarHelper> activityHelperProvider,
      Provider<SnackbarHelper> resultProvider, Provider<OneIdRepository> repositoryProvider,
      Provider<TokenStore> accountProvider,
      Provider<EntitlementSet<DtciEntitlement>> entitlementProvider,
      Provider<LifecycleEventRelay> relayProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<SettingsDependencies> argsProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
    this.stateProvider = stateProvider;
    this.adapterProvider = adapterProvider;
    this.routerProvider = routerProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.resultProvider = resultProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountProvider = accountProvider;
    this.entitlementProvider = entitlementProvider;
    this.relayProvider = relayProvider;
    this.savedStateProvider = savedStateProvider;
    this.argsProvider = argsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SettingsPageFragmentViewFactory create(SettingsPageFragmentViewModule module,
      Provider<StringResources> stringResourcesProvider, Provider<DialogFactory> stateProvider,
      Provider<CardAdapter> adapterProvider, Provider<SettingsItemMapper> routerProvider,
      Provider<ActionBarHelper> activityHelperProvider,
      Provider<SnackbarHelper> resultProvider, Provider<OneIdRepository> repositoryProvider,
      Provider<TokenStore> accountProvider,
      Provider<EntitlementSet<DtciEntitlement>> entitlementProvider,
      Provider<LifecycleEventRelay> relayProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<SettingsDependencies> argsProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new SettingsPageFragmentViewFactory(module, stringResourcesProvider, stateProvider, adapterProvider, routerProvider, activityHelperProvider, resultProvider, repositoryProvider, accountProvider, entitlementProvider, relayProvider, savedStateProvider, argsProvider, errorHandlerProvider);
  }

  /**
   * Direct-call form that takes resolved instances. Its parameter order mirrors the module's
   * provideView, so both must change together when an input is added or moved.
   */
  public static SettingsPageFragmentView provideSettingsPageFragmentView(
      SettingsPageFragmentViewModule module, StringResources stringResources, DialogFactory stateDialog,
      CardAdapter adapter, SettingsItemMapper router, ActionBarHelper activityHelper,
      SnackbarHelper result, OneIdRepository repository, TokenStore account,
      EntitlementSet<DtciEntitlement> entitlement, LifecycleEventRelay relay, SavedStateRegistry savedState,
      SettingsDependencies args, Function2<String, Throwable, Unit> errorHandler) {
    // The thirteen inputs are forwarded without checks. Only the returned view is null-checked,
    // and a null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideView(stringResources, stateDialog, adapter, router, activityHelper, result, repository, account, entitlement, relay, savedState, args, errorHandler));
  }

  @Override
  public SettingsPageFragmentView get() {
    // Resolution runs left to right. For example, if the entitlement provider (ninth) throws, the
    // relay, saved-state, dependencies and error-callback providers are never called.
    return provideSettingsPageFragmentView(module, stringResourcesProvider.get(), stateProvider.get(), adapterProvider.get(), routerProvider.get(), activityHelperProvider.get(), resultProvider.get(), repositoryProvider.get(), accountProvider.get(), entitlementProvider.get(), relayProvider.get(), savedStateProvider.get(), argsProvider.get(), errorHandlerProvider.get());
  }
}
