/*
 * Builds one-time WorkManager requests that run ArticleDownloadWorker for a single article, only
 * while the device is connected and storage is not low, retrying with a linear 10-second backoff.
 * The article id and notification id go into the input data, where EntityDownloadWorker reads
 * NOTIFICATION_ID back.
 */
package com.evtetec.persistence.article.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import java.util.concurrent.TimeUnit

/**
 * @param notificationId The ID used for the notification displayed for this request
 */
fun createRequest(articleId: String, notificationId: Int? = null): OneTimeWorkRequest =
    OneTimeWorkRequest.Builder(ArticleDownloadWorker::class.java)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresStorageNotLow(true)
                .build()
        )
        .setInputData(createInputData(articleId, notificationId))
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
        .build()

/**
 * With no notification id given, the article id's hashCode is used, so repeated requests for the
 * same article share one notification id.
 */
private fun createInputData(articleId: String, notificationId: Int?): Data =
    Data.Builder()
        .putString("ARTICLE_ID", articleId)
        .putInt("NOTIFICATION_ID", notificationId ?: articleId.hashCode())
        .build()
