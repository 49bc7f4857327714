/*
 * Turns retention into background work: a seven-day Duration goes to
 * notificationStore.applyRetentionPolicy, and the Completable that call returns is wrapped in a
 * WorkCompletableHolder.
 */
package com.evtetec.torsarex.application.injection

import com.evtetec.model.core.Duration
import com.evtetec.persistence.core.work.WorkCompletableHolder
import java.util.concurrent.TimeUnit

class PurgeModule {

    fun provideRetentionPolicy(): Duration {
        return Duration(7, TimeUnit.DAYS)
    }

    fun providePurgeWork(
        serviceSubcomponent: ServiceSubcomponent,
        retentionPolicy: Duration
    ): io.reactivex.Completable {
        // The Completable is returned as is, with no scheduler or subscription added here.
        return serviceSubcomponent.notificationStore.applyRetentionPolicy(retentionPolicy)
    }

    fun providePurgeWorker(purgeWork: io.reactivex.Completable): WorkCompletableHolder {
        return WorkCompletableHolder(purgeWork)
    }
}
