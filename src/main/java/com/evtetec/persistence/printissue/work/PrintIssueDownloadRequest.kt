/*
 * Builds the one-time WorkManager request that runs PrintIssueDownloadWorker for a single print
 * issue. buildDownloadRequest sets the run conditions and the retry backoff, and hands the input
 * payload to createInputData.
 */
package com.evtetec.persistence.printissue.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

/**
 * The work runs only while a network is connected and storage is not low. With linear backoff,
 * WorkManager waits 10000 ms times the attempt count between retries, so the waits are 10 s, 20 s
 * and then 30 s.
 */
fun buildDownloadRequest(issueId: String, notificationId: Int? = null): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(PrintIssueDownloadWorker::class.java)
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresStorageNotLow(true)
                        .build()
                )
                .setInputData(createInputData(issueId, notificationId))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()

/**
 * A null notificationId falls back to the issue id's hashCode, so repeated requests for one issue
 * get the same id. For example, a null id with issue "42" stores "42".hashCode(), which is 1662.
 */
fun createInputData(printIssueId: String, notificationId: Int?): Data = Data.Builder()
        .putString("PRINT_ISSUE_ID", printIssueId)
        .putInt("NOTIFICATION_ID", notificationId ?: printIssueId.hashCode())
        .build()
