package com.evtetec.torsarex.application.injection

import com.evtetec.model.core.Duration
import com.evtetec.persistence.core.work.WorkCompletableHolder
import java.util.concurrent.TimeUnit

class PurgeModule {

    fun provideRetentionPolicy(): Duration {
        // Seven days is the retention passed to applyRetentionPolicy in providePurgeWork.
        return Duration(7, TimeUnit.DAYS)
    }

    fun providePurgeWork(
        serviceSubcomponent: ServiceSubcomponent,
        retentionPolicy: Duration
    ): hs.a_2 {
        return serviceSubcomponent.notificationStore.applyRetentionPolicy(retentionPolicy)
    }

    /**
     * Wraps the work built by providePurgeWork.
     */
    fun providePurgeWorker(purgeWork: hs.a_2): WorkCompletableHolder {
        return WorkCompletableHolder(purgeWork)
    }
}
