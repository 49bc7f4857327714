/*
 * Builds the SettingsScreenFactory by handing nine resolved dependencies to
 * SettingsServiceModule.provideSettingsRepository and rejecting a null result. The class is
 * abstract and has only this static method. Callers therefore resolve every argument themselves,
 * and nothing here holds providers or keeps a built value.
 */
package com.evtetec.torsarex.application.injection.service;

import app.android.StringResources;
import app.content2.ComposeFeatureFlags;
import app.content2.DownloadPreferenceStore;
import app.content2.OneIdTestUrlSettings;

import com.evtetec.commerce.PaywallChecker;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.purchase.PurchaseRepository;
import com.evtetec.settings.data.EnvironmentSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settings2.SettingsScreenFactory;

public abstract class AccountSummaryFactory implements Factory<SettingsScreenFactory> {
  /**
   * Arguments pass through in declared order. The OneIdTestUrlSettings parameter is the type
   * ApplicationServiceFactory3 produces, and the returned SettingsScreenFactory is the input
   * AppSettingsFactory takes.
   */
  public static SettingsScreenFactory provideAccountSummary(
      SettingsServiceModule instance,
      DownloadPreferenceStore downloadPreferenceStore,
      EnvironmentSettingsRepository environmentSettingsRepository,
      OneIdRepository oneIdRepository,
      PaywallChecker paywallChecker,
      TorsaRexDtciEntitlementRepository entitlementRepository,
      PurchaseRepository purchaseRepository,
      StringResources stringResources,
      ComposeFeatureFlags composeFeatureFlags,
      OneIdTestUrlSettings oneIdTestUrlSettings) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here rather than letting the null reach a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSettingsRepository(
            downloadPreferenceStore,
            environmentSettingsRepository,
            oneIdRepository,
            paywallChecker,
            entitlementRepository,
            purchaseRepository,
            stringResources,
            composeFeatureFlags,
            oneIdTestUrlSettings));
  }
}
