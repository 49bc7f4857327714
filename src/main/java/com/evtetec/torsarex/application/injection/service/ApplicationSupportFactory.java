/*
 * Yields a DebugSettingsRepository by handing an Application to
 * SettingsServiceModule.provideAppSettingsPreferenceRepository.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.content2.DebugSettingsRepository;

public abstract class ApplicationSupportFactory implements Factory<DebugSettingsRepository> {
  /**
   * Keeps no instance state, so each call invokes the module again, and a null result throws
   * NullPointerException.
   */
  public static DebugSettingsRepository create(SettingsServiceModule  settingsServiceModule, Application application) {
    return Preconditions.checkNotNullFromProvides(settingsServiceModule.provideAppSettingsPreferenceRepository(application));
  }
}
