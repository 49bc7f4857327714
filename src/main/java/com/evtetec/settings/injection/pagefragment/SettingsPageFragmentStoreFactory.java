package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.d_2;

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

import gs.f_2;

import app.functions.a_2;
import app.functions.l_2;

import ws.b_2;

import xs.m_2;

/**
 * Builds the page's MviRenderer from seventeen collaborators, mostly navigators and helpers, which
 * the module's provideMviPresenter combines.
 */
public final class SettingsPageFragmentStoreFactory implements gs.d_2<MviRenderer> {
  private final SettingsPageFragmentMviModule module;

  private final b_2<d_2> activityProvider;

  private final b_2<ActivityNavigator> activityNavigatorProvider;

  private final b_2<MviViewBinder<MviIntent, ViewState>> viewBinderProvider;

  /**
   * Function from String to MviIntent, handed to the module unchanged.
   */
  private final b_2<l_2<String, MviIntent>> intentFunctionProvider;

  /**
   * The four specific navigators are bindings separate from activityNavigatorProvider. Each one is
   * resolved and passed on its own.
   */
  private final b_2<PaywallActivityNavigator> paywallNavigatorProvider;

  private final b_2<IdentityActivityNavigator> identityNavigatorProvider;

  private final b_2<AccountActivityNavigator> accountNavigatorProvider;

  private final b_2<SubscriptionActivityNavigator> subscriptionNavigatorProvider;

  private final b_2<DeepLinkFactory> deepLinkFactoryProvider;

  private final b_2<DialogHelper> dialogHelperProvider;

  private final b_2<StringResources> stringResourcesProvider;

  private final b_2<SettingsConfiguration> settingsConfigurationProvider;

  private final b_2<SettingsDependencies> settingsDependenciesProvider;

  private final b_2<SendingCourier> courierProvider;

  private final b_2<ShareHelper> shareHelperProvider;

  /**
   * Unlike the p_2<String, Throwable, m_2> handlers in the other factories, this is an a_2<m_2>.
   * SettingsPageFragmentCallbackFactory supplies that type.
   */
  private final b_2<a_2<m_2>> errorHandlerProvider;

  public SettingsPageFragmentStoreFactory(SettingsPageFragmentMviModule module,
      b_2<d_2> activityProvider, b_2<ActivityNavigator> activityNavigatorProvider,
      b_2<MviViewBinder<MviIntent, ViewState>> viewBinderProvider,
      b_2<l_2<String, MviIntent>> intentFunctionProvider,
      b_2<PaywallActivityNavigator> paywallNavigatorProvider,
      b_2<IdentityActivityNavigator> identityNavigatorProvider,
      b_2<AccountActivityNavigator> accountNavigatorProvider,
      b_2<SubscriptionActivityNavigator> subscriptionNavigatorProvider,
      b_2<DeepLinkFactory> deepLinkFactoryProvider,
      b_2<DialogHelper> dialogHelperProvider,
      b_2<StringResources> stringResourcesProvider,
      b_2<SettingsConfiguration> settingsConfigurationProvider,
      b_2<SettingsDependencies> settingsDependenciesProvider,
      b_2<SendingCourier> courierProvider, b_2<ShareHelper> shareHelperProvider,
      b_2<a_2<m_2>> errorHandlerProvider) {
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

  public static SettingsPageFragmentStoreFactory create(SettingsPageFragmentMviModule module,
      b_2<d_2> activityProvider, b_2<ActivityNavigator> activityNavigatorProvider,
      b_2<MviViewBinder<MviIntent, ViewState>> viewBinderProvider,
      b_2<l_2<String, MviIntent>> intentFunctionProvider,
      b_2<PaywallActivityNavigator> paywallNavigatorProvider,
      b_2<IdentityActivityNavigator> identityNavigatorProvider,
      b_2<AccountActivityNavigator> accountNavigatorProvider,
      b_2<SubscriptionActivityNavigator> subscriptionNavigatorProvider,
      b_2<DeepLinkFactory> deepLinkFactoryProvider,
      b_2<DialogHelper> dialogHelperProvider,
      b_2<StringResources> stringResourcesProvider,
      b_2<SettingsConfiguration> settingsConfigurationProvider,
      b_2<SettingsDependencies> settingsDependenciesProvider,
      b_2<SendingCourier> courierProvider, b_2<ShareHelper> shareHelperProvider,
      b_2<a_2<m_2>> errorHandlerProvider) {
    return new SettingsPageFragmentStoreFactory(module, activityProvider, activityNavigatorProvider, viewBinderProvider, intentFunctionProvider, paywallNavigatorProvider, identityNavigatorProvider, accountNavigatorProvider, subscriptionNavigatorProvider, deepLinkFactoryProvider, dialogHelperProvider, stringResourcesProvider, settingsConfigurationProvider, settingsDependenciesProvider, courierProvider, shareHelperProvider, errorHandlerProvider);
  }

  /**
   * Parameter order follows module.provideMviPresenter. The declared types are distinct, so
   * swapping two arguments fails to compile unless one type is a subtype of the other.
   */
  public static MviRenderer provideStore(SettingsPageFragmentMviModule module, d_2 activity,
      ActivityNavigator activityNavigator, MviViewBinder<MviIntent, ViewState> viewBinder,
      l_2<String, MviIntent> intentFunction, PaywallActivityNavigator paywallNavigator,
      IdentityActivityNavigator identityNavigator, AccountActivityNavigator accountNavigator,
      SubscriptionActivityNavigator subscriptionNavigator, DeepLinkFactory deepLinkFactory,
      DialogHelper dialogHelper, StringResources stringResources,
      SettingsConfiguration settingsConfiguration, SettingsDependencies settingsDependencies,
      SendingCourier courier, ShareHelper shareHelper, a_2<m_2> errorHandler) {
    return f_2.e(module.provideMviPresenter(activity, activityNavigator, viewBinder, intentFunction, paywallNavigator, identityNavigator, accountNavigator, subscriptionNavigator, deepLinkFactory, dialogHelper, stringResources, settingsConfiguration, settingsDependencies, courier, shareHelper, errorHandler));
  }

  @Override
  public MviRenderer get() {
    // All seventeen providers are read on each call, so every new renderer gets whatever each
    // binding hands out at that moment.
    return provideStore(module, activityProvider.get(), activityNavigatorProvider.get(), viewBinderProvider.get(), intentFunctionProvider.get(), paywallNavigatorProvider.get(), identityNavigatorProvider.get(), accountNavigatorProvider.get(), subscriptionNavigatorProvider.get(), deepLinkFactoryProvider.get(), dialogHelperProvider.get(), stringResourcesProvider.get(), settingsConfigurationProvider.get(), settingsDependenciesProvider.get(), courierProvider.get(), shareHelperProvider.get(), errorHandlerProvider.get());
  }
}
