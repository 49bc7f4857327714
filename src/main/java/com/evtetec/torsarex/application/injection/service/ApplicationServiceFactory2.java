package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import gs.f_2;

import app.content2.DownloadPreferenceStore;

/**
 * Abstract, with only a static method, so the DownloadPreferenceStore is built by calling
 * provideApplicationService directly.
 */
public abstract class ApplicationServiceFactory2 extends Object implements gs.d_2<DownloadPreferenceStore> {
  public static DownloadPreferenceStore provideApplicationService(
      SettingsServiceModule settingsServiceModule, Application application) {
    return f_2.e(settingsServiceModule.provideDownloadPreferenceStore(application));
  }
}
