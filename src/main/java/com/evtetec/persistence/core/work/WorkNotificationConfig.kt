/*
 * Holds the WorkManager and the Android resource ids that a background-work notification needs,
 * and is left open so that a feature config can extend it with its own dependencies.
 */
package com.evtetec.persistence.core.work

import androidx.work.WorkManager

/**
 * No resource id is checked here, and each is stored exactly as given.
 */
open class WorkNotificationConfig(val workManager: WorkManager,
                                  val titleTextResourceId: Int,
                                  val cancelTextResourceId: Int,
                                  val notificationColorResourceId: Int,
                                  val notificationIconResourceId: Int,
                                  val notificationChannelIdResourceId: Int,
                                  val notificationChannelNameResourceId: Int,
                                  val notificationChannelDescriptionResourceId: Int)
