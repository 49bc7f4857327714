/*
 * Returns the process-wide WorkManager that WorkManager.getInstance gives for the application.
 */
package com.evtetec.torsarex.application.injection

import android.app.Application
import androidx.work.WorkManager

class WorkManagerModule {
    fun provideWorkManager(application: Application): WorkManager {
        return WorkManager.getInstance(application)
    }
}
