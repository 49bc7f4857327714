package com.evtetec.persistence.core.work

import android.content.Context
import androidx.work.WorkerParameters

/**
 * Executes a [StaleDataPurge] using a WorkManager.
 */
class StaleDataPurgeWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CompletableWorker<WorkCompletableHolder>(
    context.applicationContext,
    workerParameters,
)
