package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import gs.d_2;
import gs.f_2;

import preference.PreferenceStore;

public final class CommerceServiceFactory implements d_2<PreferenceStore> {

    /**
     * Returns the PreferenceStore itself, from provideCommerceLogger. CommerceTokenFactory
     * supplies the same type from another module.
     */
    public static PreferenceStore create(CommerceModule instance, Application application) {
        return f_2.e(instance.provideCommerceLogger(application));
    }
}
