package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import gs.d_2;
import gs.f_2;

import app.content2.ComposeFeatureFlags;

public final class ApplicationServiceFactory implements d_2<ComposeFeatureFlags> {

    /**
     * Returns the flags themselves, from provideComposeSettingsPreferenceRepository, rather than a
     * factory instance.
     */
    public static ComposeFeatureFlags create(SettingsServiceModule instance, Application application ) {
        return f_2.e(instance.provideComposeSettingsPreferenceRepository(application));
    }
}
