/*
 * Builds a DownloadPreferenceStore from the Application through
 * SettingsServiceModule.provideDownloadSettingsPreferenceRepository and throws
 * NullPointerException if the module returns null; the class is abstract, declares no get() and
 * offers only this static method.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import dagger.internal.Preconditions;

import app.content2.DownloadPreferenceStore;

public abstract class ApplicationServiceFactory2 extends Object implements dagger.internal.Factory<DownloadPreferenceStore> {
  public static DownloadPreferenceStore provideApplicationService(
      SettingsServiceModule settingsServiceModule, Application application) {
    return Preconditions.checkNotNullFromProvides(settingsServiceModule.provideDownloadSettingsPreferenceRepository(application));
  }
}
