/*
 * Assembles the MviRenderer for a settings page by passing sixteen injected inputs, in a fixed
 * order, to SettingsPageFragmentMviModule.provideMviPresenter. The inputs cover the host activity
 * and five navigators (general, paywall, identity, account and subscription), the MVI view binder
 * and a String-to-intent function, deep-link, dialog and share helpers, string resources, settings
 * configuration and dependencies, a courier, and a no-argument error callback. Construction only
 * stores providers. Each get() resolves all sixteen and calls the module again, and the factory
 * holds no renderer between calls.
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.AppCompatActivity;

import app.android.StringResources;
import app.settings.SettingsConfiguration;
import app.settings.SettingsDependencies;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviRenderer;
import com.evtetec.mvi.MviViewBinder;
import com.evtetec.mvi.ViewState;
import com.evtetec.navigation.AccountActivityNavigator;
import com.evtetec.navigation.ActivityNavigator;
import com.evtetec.navigation.IdentityActivityNavigator;
import com.evtetec.navigation.PaywallActivityNavigator;
import com.evtetec.navigation.SubscriptionActivityNavigator;

import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

import kotlin.Unit;

public final class SettingsPageFragmentStoreFactory implements dagger.internal.Factory<MviRenderer> {
  private final SettingsPageFragmentMviModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * General navigator, separate from the four more specific navigators that follow; the module
   * receives all five.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  /**
   * Binds MVI intents to view states. Dagger keys bindings on the full generic type, so only a
   * binding for exactly MviViewBinder of MviIntent and ViewState satisfies this.
   */
  private final Provider<MviViewBinder<MviIntent, ViewState>> viewBinderProvider;

  /**
   * Maps a String to an MviIntent and goes to the module right after the view binder.
   */
  private final Provider<Function1<String, MviIntent>> intentFunctionProvider;

  private final Provider<PaywallActivityNavigator> paywallNavigatorProvider;

  private final Provider<IdentityActivityNavigator> identityNavigatorProvider;

  private final Provider<AccountActivityNavigator> accountNavigatorProvider;

  private final Provider<SubscriptionActivityNavigator> subscriptionNavigatorProvider;

  /**
   * Deep-link source for the module, resolved ninth in get().
   */
  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<StringResources> stringResourcesProvider;

  /**
   * Settings configuration, separate from the SettingsDependencies below; the module receives
   * both.
   */
  private final Provider<SettingsConfiguration> settingsConfigurationProvider;

  private final Provider<SettingsDependencies> settingsDependenciesProvider;

  /**
   * Receives whatever the graph binds for SendingCourier. SettingsPageTelemetryCourierFactory is
   * one factory that yields this type.
   */
  private final Provider<SendingCourier> courierProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  /**
   * Unlike the Function2<String, Throwable, Unit> handlers in the other factories, this is an Function0<Unit>.
   * SettingsPageFragmentCallbackFactory supplies that type.
   */
  private final Provider<Function0<Unit>> errorHandlerProvider;

  /**
   * Stores the sixteen providers without calling any of them, so building this factory never
   * creates its dependencies. The activity, navigators and helpers are first requested in get().
   */
  public SettingsPageFragmentStoreFactory(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider, Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<MviViewBinder<MviIntent, ViewState>> viewBinderProvider,
      Provider<Function1<String, MviIntent>> intentFunctionProvider,
      Provider<PaywallActivityNavigator> paywallNavigatorProvider,
      Provider<IdentityActivityNavigator> identityNavigatorProvider,
      Provider<AccountActivityNavigator> accountNavigatorProvider,
      Provider<SubscriptionActivityNavigator> subscriptionNavigatorProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<SettingsConfiguration> settingsConfigurationProvider,
      Provider<SettingsDependencies> settingsDependenciesProvider,
      Provider<SendingCourier> courierProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<Function0<Unit>> errorHandlerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.viewBinderProvider = viewBinderProvider;
    this.intentFunctionProvider = intentFunctionProvider;
    this.paywallNavigatorProvider = paywallNavigatorProvider;
    this.identityNavigatorProvider = identityNavigatorProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.subscriptionNavigatorProvider = subscriptionNavigatorProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.settingsConfigurationProvider = settingsConfigurationProvider;
    this.settingsDependenciesProvider = settingsDependenciesProvider;
    this.courierProvider = courierProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static SettingsPageFragmentStoreFactory create(SettingsPageFragmentMviModule module,
      Provider<AppCompatActivity> activityProvider, Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<MviViewBinder<MviIntent, ViewState>> viewBinderProvider,
      Provider<Function1<String, MviIntent>> intentFunctionProvider,
      Provider<PaywallActivityNavigator> paywallNavigatorProvider,
      Provider<IdentityActivityNavigator> identityNavigatorProvider,
      Provider<AccountActivityNavigator> accountNavigatorProvider,
      Provider<SubscriptionActivityNavigator> subscriptionNavigatorProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<StringResources> stringResourcesProvider,
      Provider<SettingsConfiguration> settingsConfigurationProvider,
      Provider<SettingsDependencies> settingsDependenciesProvider,
      Provider<SendingCourier> courierProvider, Provider<ShareHelper> shareHelperProvider,
      Provider<Function0<Unit>> errorHandlerProvider) {
    return new SettingsPageFragmentStoreFactory(module, activityProvider, activityNavigatorProvider, viewBinderProvider, intentFunctionProvider, paywallNavigatorProvider, identityNavigatorProvider, accountNavigatorProvider, subscriptionNavigatorProvider, deepLinkFactoryProvider, dialogHelperProvider, stringResourcesProvider, settingsConfigurationProvider, settingsDependenciesProvider, courierProvider, shareHelperProvider, errorHandlerProvider);
  }

  /**
   * Callers can pass ready instances here and bypass the providers. Arguments go to the module by
   * position, so adding an input means changing this signature, the module call, get(), create()
   * and the constructor together.
   */
  public static MviRenderer provideStore(SettingsPageFragmentMviModule module, AppCompatActivity activity,
      ActivityNavigator activityNavigator, MviViewBinder<MviIntent, ViewState> viewBinder,
      Function1<String, MviIntent> intentFunction, PaywallActivityNavigator paywallNavigator,
      IdentityActivityNavigator identityNavigator, AccountActivityNavigator accountNavigator,
      SubscriptionActivityNavigator subscriptionNavigator, DeepLinkFactory deepLinkFactory,
      DialogHelper dialogHelper, StringResources stringResources,
      SettingsConfiguration settingsConfiguration, SettingsDependencies settingsDependencies,
      SendingCourier courier, ShareHelper shareHelper, Function0<Unit> errorHandler) {
    // The module receives the sixteen instances in parameter order, and only its result is
    // null-checked.
    return Preconditions.checkNotNullFromProvides(module.provideMviPresenter(activity, activityNavigator, viewBinder, intentFunction, paywallNavigator, identityNavigator, accountNavigator, subscriptionNavigator, deepLinkFactory, dialogHelper, stringResources, settingsConfiguration, settingsDependencies, courier, shareHelper, errorHandler));
  }

  @Override
  public MviRenderer get() {
    // Providers are called left to right, starting with the activity and ending with the error
    // callback. If one throws, the later ones are never called and the module is not reached. For
    // example, if the SettingsConfiguration provider (twelfth) fails, the dependencies, courier,
    // share helper and error callback are never resolved.
    return provideStore(module, activityProvider.get(), activityNavigatorProvider.get(), viewBinderProvider.get(), intentFunctionProvider.get(), paywallNavigatorProvider.get(), identityNavigatorProvider.get(), accountNavigatorProvider.get(), subscriptionNavigatorProvider.get(), deepLinkFactoryProvider.get(), dialogHelperProvider.get(), stringResourcesProvider.get(), settingsConfigurationProvider.get(), settingsDependenciesProvider.get(), courierProvider.get(), shareHelperProvider.get(), errorHandlerProvider.get());
  }
}
