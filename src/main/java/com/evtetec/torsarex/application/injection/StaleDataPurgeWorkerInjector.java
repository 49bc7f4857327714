/*
 * Declares the Dagger-Android injector for StaleDataPurgeWorker, with a nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.persistence.core.work.StaleDataPurgeWorker;

import dagger.android.AndroidInjector;

public interface StaleDataPurgeWorkerInjector extends AndroidInjector<StaleDataPurgeWorker> {

    interface Builder extends AndroidInjector.Factory<StaleDataPurgeWorker> {
    }
}
