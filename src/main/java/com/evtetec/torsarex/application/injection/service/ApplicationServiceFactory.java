/*
 * Yields ComposeFeatureFlags by passing an Application to a SettingsServiceModule's
 * provideComposeSettingsPreferenceRepository.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.content2.ComposeFeatureFlags;

public abstract class ApplicationServiceFactory implements Factory<ComposeFeatureFlags> {

    /**
     * If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
     * of returning null.
     */
    public static ComposeFeatureFlags create(SettingsServiceModule instance, Application application ) {
        return Preconditions.checkNotNullFromProvides(instance.provideComposeSettingsPreferenceRepository(application));
    }
}
