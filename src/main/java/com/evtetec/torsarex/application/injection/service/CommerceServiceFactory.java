/*
 * Produces a PreferenceStore from an Application through CommerceModule.provideCommerceLogger,
 * with no instance state.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.android.PreferenceStore;

public abstract class CommerceServiceFactory implements Factory<PreferenceStore> {

    /**
     * If the module returns null, this throws NullPointerException rather than returning null.
     */
    public static PreferenceStore create(CommerceModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommerceLogger(application));
    }
}
