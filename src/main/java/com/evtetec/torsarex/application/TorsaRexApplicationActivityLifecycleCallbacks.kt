package com.evtetec.torsarex.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import app.android.PreferenceStore
import com.evtetec.courier.SendingCourier
import telemetry.events.NotificationSettingsChangedEvent

/**
 * Activity lifecycle callbacks for torsarex application specific resumption behavior.
 *
 * @property courier Used to send events out when the notification settings change.
 * @property sharedPrefs Easy access to shared properties.
 */
class TorsaRexApplicationActivityLifecycleCallbacks(
    val courier: SendingCourier,
    private val sharedPrefs: PreferenceStore,
    private val notificationManager: NotificationManagerCompat
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Intentionally left empty
    }

    @SuppressLint("CheckResult")
    override fun onActivityResumed(activity: Activity) {
        // A missing key counts as a first run. A missing stored state counts as disabled.
        val notificationsFirstRun = sharedPrefs.getBoolean(NOTIFICATIONS_FIRST_RUN, true)
        val previousNotificationState = sharedPrefs.getBoolean(NOTIFICATION_STATE, false)
        // On the first run it only records the current state and clears the flag, without sending
        // an event. Later it sends an event only when the state differs from the stored one. For
        // example, stored true and now disabled sends enabled=false and stores false. The current
        // state is stored on every call.
        val checkNotificationSettings = { isFirstRun: Boolean, previouslyEnabled: Boolean ->
            val currentState = notificationManager.areNotificationsEnabled()
            if (!isFirstRun) {
                if (previouslyEnabled != currentState) {
                    courier.send(
                        NotificationSettingsChangedEvent(
                            eventDetails = currentState,
                        ),
                    )
                }
            } else {
                sharedPrefs.putBoolean(NOTIFICATIONS_FIRST_RUN, false, true).subscribe()
            }
            sharedPrefs.putBoolean(NOTIFICATION_STATE, currentState, true).subscribe()
        }

        // Runs on every activity resume, not just when the app comes to the foreground. The
        // preference values are read before the lambda and passed in as its arguments.
        io.reactivex.Single.zip(
            notificationsFirstRun,
            previousNotificationState,
            checkNotificationSettings,
        ).subscribe()
    }

    override fun onActivityPaused(activity: Activity) {
        // Intentionally left empty
    }

    override fun onActivityStopped(activity: Activity) {
        // Intentionally left empty
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // Intentionally left empty
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Intentionally left empty
    }

    private companion object {
        /**
         * Shared preference key to store the previous notification settings.
         */
        const val NOTIFICATION_STATE = "notificationsEnabled"

        /**
         * Shared preference key to store if this is the first time the app has been run.
         */
        const val NOTIFICATIONS_FIRST_RUN = "notificationsEnabledFirstRun"
    }
}
