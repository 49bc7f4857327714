package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.drm.AesGcmCipher;
import com.evtetec.drm.EncryptedPreferences;

import gs.d_2;
import gs.f_2;

import ws.b_2;

public final class DrmManagerFactory implements d_2<EncryptedPreferences> {
    private final DrmServiceModule dataModule;
    private final b_2<Application> applicationProvider;
    /**
     * Supplies the AesGcmCipher that the preferences are built with.
     */
    private final b_2<AesGcmCipher> drmClientProvider;

    public DrmManagerFactory(DrmServiceModule dataModule, b_2<Application> applicationProvider, b_2<AesGcmCipher> drmClientProvider) {
        this.dataModule = dataModule;
        this.applicationProvider = applicationProvider;
        this.drmClientProvider = drmClientProvider;
    }

    public static DrmManagerFactory create(DrmServiceModule dataModule, b_2<Application> applicationProvider, b_2<AesGcmCipher> drmClientProvider) {
        return new DrmManagerFactory(dataModule, applicationProvider, drmClientProvider);
    }

    public static EncryptedPreferences provideDrmManager(DrmServiceModule dataModule, Application application, AesGcmCipher drmClient) {
        return f_2.e(dataModule.provideEncryptedSharedPreferences(application, drmClient));
    }

    @Override
    public EncryptedPreferences get() {
        // Application is fetched before the cipher because Java evaluates arguments left to right.
        // Neither is held between calls.
        return provideDrmManager(dataModule, applicationProvider.get(), drmClientProvider.get());
    }
}
