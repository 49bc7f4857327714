/*
 * Turns a SettingsScreenFactory, the output of AccountSummaryFactory, into a SettingsResponse via
 * provideTorsaRexSettingsService. The class is abstract and static-only, so the caller supplies
 * the input, and a null result throws.
 */
package com.evtetec.torsarex.application.injection.service;

import settings.SettingsResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settings2.SettingsScreenFactory;

public abstract class AppSettingsFactory implements Factory<SettingsResponse> {
  public static SettingsResponse provideAppSettings(
      SettingsServiceModule instance, SettingsScreenFactory settingsScreenFactory) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTorsaRexSettingsService(settingsScreenFactory));
  }
}
