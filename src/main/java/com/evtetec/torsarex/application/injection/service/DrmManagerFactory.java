/*
 * Produces EncryptedPreferences by passing an Application and an AesGcmCipher to
 * DrmServiceModule.provideEncryptedSharedPreferences. get() reads both providers on each call and
 * goes through the static provideDrmManager, which rejects a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.drm.AesGcmCipher;
import com.evtetec.drm.EncryptedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrmManagerFactory implements Factory<EncryptedPreferences> {
    private final DrmServiceModule dataModule;
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the AesGcmCipher handed to the module as its second argument.
     */
    private final Provider<AesGcmCipher> drmClientProvider;

    public DrmManagerFactory(DrmServiceModule dataModule, Provider<Application> applicationProvider, Provider<AesGcmCipher> drmClientProvider) {
        this.dataModule = dataModule;
        this.applicationProvider = applicationProvider;
        this.drmClientProvider = drmClientProvider;
    }

    public static DrmManagerFactory create(DrmServiceModule dataModule, Provider<Application> applicationProvider, Provider<AesGcmCipher> drmClientProvider) {
        return new DrmManagerFactory(dataModule, applicationProvider, drmClientProvider);
    }

    /**
     * The module method called is provideEncryptedSharedPreferences.
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if it yields null and
     * otherwise returns the value unchanged.
     */
    public static EncryptedPreferences provideDrmManager(DrmServiceModule dataModule, Application application, AesGcmCipher drmClient) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideEncryptedSharedPreferences(application, drmClient));
    }

    @Override
    public EncryptedPreferences get() {
        return provideDrmManager(dataModule, applicationProvider.get(), drmClientProvider.get());
    }
}
