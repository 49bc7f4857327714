package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import gs.d_2;
import gs.f_2;

import app.content2.DebugSettingsRepository;

public final class ApplicationSupportFactory implements d_2<DebugSettingsRepository> {
  /**
   * Returns the DebugSettingsRepository directly, from provideAppSettingsPreferenceRepository, so
   * no factory instance exists.
   */
  public static DebugSettingsRepository create(SettingsServiceModule  settingsServiceModule, Application application) {
    return f_2.e(settingsServiceModule.provideAppSettingsPreferenceRepository(application));
  }
}
