package com.evtetec.settings.injection.pagefragment;

import androidx.savedstate.a_2;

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

import gs.f_2;

import app.functions.p_2;

import ws.b_2;

import xs.m_2;

/**
 * Assembles a SettingsPageFragmentView from thirteen inputs. Several field names do not match
 * their types, so go by the type when rewiring.
 */
public final class SettingsPageFragmentViewFactory implements gs.d_2<SettingsPageFragmentView> {
  private final SettingsPageFragmentViewModule module;

  private final b_2<StringResources> stringResourcesProvider;

  /**
   * Holds the DialogFactory, passed to the module as stateDialog.
   */
  private final b_2<DialogFactory> stateProvider;

  private final b_2<CardAdapter> adapterProvider;

  /**
   * Holds the SettingsItemMapper, passed as router; SettingsPageFragmentHelperFactory produces
   * this type.
   */
  private final b_2<SettingsItemMapper> routerProvider;

  private final b_2<ActionBarHelper> activityHelperProvider;

  /**
   * Holds the SnackbarHelper, passed as result.
   */
  private final b_2<SnackbarHelper> resultProvider;

  private final b_2<OneIdRepository> repositoryProvider;

  /**
   * Holds the TokenStore, passed as account.
   */
  private final b_2<TokenStore> accountProvider;

  private final b_2<EntitlementSet<DtciEntitlement>> entitlementProvider;

  private final b_2<LifecycleEventRelay> relayProvider;

  private final b_2<a_2> savedStateProvider;

  private final b_2<SettingsDependencies> argsProvider;

  private final b_2<p_2<String, Throwable, m_2>> errorHandlerProvider;

  public SettingsPageFragmentViewFactory(SettingsPageFragmentViewModule module,
      b_2<StringResources> stringResourcesProvider, b_2<DialogFactory> stateProvider,
      b_2<CardAdapter> adapterProvider, b_2<SettingsItemMapper> routerProvider,
      b_2<ActionBarHelper> activityHelperProvider,
      b_2<SnackbarHelper> resultProvider, b_2<OneIdRepository> repositoryProvider,
      b_2<TokenStore> accountProvider,
      b_2<EntitlementSet<DtciEntitlement>> entitlementProvider,
      b_2<LifecycleEventRelay> relayProvider, b_2<a_2> savedStateProvider,
      b_2<SettingsDependencies> argsProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider) {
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
      b_2<StringResources> stringResourcesProvider, b_2<DialogFactory> stateProvider,
      b_2<CardAdapter> adapterProvider, b_2<SettingsItemMapper> routerProvider,
      b_2<ActionBarHelper> activityHelperProvider,
      b_2<SnackbarHelper> resultProvider, b_2<OneIdRepository> repositoryProvider,
      b_2<TokenStore> accountProvider,
      b_2<EntitlementSet<DtciEntitlement>> entitlementProvider,
      b_2<LifecycleEventRelay> relayProvider, b_2<a_2> savedStateProvider,
      b_2<SettingsDependencies> argsProvider,
      b_2<p_2<String, Throwable, m_2>> errorHandlerProvider) {
    return new SettingsPageFragmentViewFactory(module, stringResourcesProvider, stateProvider, adapterProvider, routerProvider, activityHelperProvider, resultProvider, repositoryProvider, accountProvider, entitlementProvider, relayProvider, savedStateProvider, argsProvider, errorHandlerProvider);
  }

  /**
   * Argument order follows module.provideView; get() must pass the providers' values in this same
   * order.
   */
  public static SettingsPageFragmentView provideSettingsPageFragmentView(
      SettingsPageFragmentViewModule module, StringResources stringResources, DialogFactory stateDialog,
      CardAdapter adapter, SettingsItemMapper router, ActionBarHelper activityHelper,
      SnackbarHelper result, OneIdRepository repository, TokenStore account,
      EntitlementSet<DtciEntitlement> entitlement, LifecycleEventRelay relay, a_2 savedState,
      SettingsDependencies args, p_2<String, Throwable, m_2> errorHandler) {
    return f_2.e(module.provideView(stringResources, stateDialog, adapter, router, activityHelper, result, repository, account, entitlement, relay, savedState, args, errorHandler));
  }

  @Override
  public SettingsPageFragmentView get() {
    // All thirteen types differ, so swapping two values here fails to compile unless one type is a
    // subtype of the other. Each call reads every provider anew.
    return provideSettingsPageFragmentView(module, stringResourcesProvider.get(), stateProvider.get(), adapterProvider.get(), routerProvider.get(), activityHelperProvider.get(), resultProvider.get(), repositoryProvider.get(), accountProvider.get(), entitlementProvider.get(), relayProvider.get(), savedStateProvider.get(), argsProvider.get(), errorHandlerProvider.get());
  }
}
