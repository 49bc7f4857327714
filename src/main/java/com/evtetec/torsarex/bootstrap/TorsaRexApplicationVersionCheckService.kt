/*
 * Asks Google Play whether an app update must be installed. If so, it returns a function that
 * starts the immediate update flow on an Activity the caller supplies. getNavigationFunction wraps
 * the asynchronous appUpdateInfo task in a Maybe. The Maybe succeeds with that function when the
 * two private checks call an update required, completes empty when they don't, and errors on task
 * failure after the failure is sent to the courier as a ProblemEvent. Starting the flow sends an
 * AndroidException to the courier instead of throwing it.
 */
package com.evtetec.torsarex.bootstrap

import android.app.Activity
import android.content.Context
import android.util.AndroidException
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.ApplicationVersionCheckService
import com.evtetec.courier.SendingCourier
import com.evtetec.extension.rx.completeIfActive
import com.evtetec.extension.rx.errorIfActive
import com.evtetec.extension.rx.successIfActive
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Maybe
import galteno.ProblemEvent

class TorsaRexApplicationVersionCheckService(
    private val context: Context,
    private val courier: SendingCourier
) : ApplicationVersionCheckService {

    override fun getNavigationFunction(): Maybe<(Activity) -> Unit> =
        Maybe.create<(Activity) -> Unit> { emitter ->
            val appUpdateManager = AppUpdateManagerFactory.create(context.applicationContext)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.isUpdateRequired()) {
                    // The lambda captures appUpdateManager and appUpdateInfo, so nothing starts
                    // until the subscriber calls it with an Activity.
                    emitter.successIfActive { activity ->
                        appUpdateInfo.startUpdateFlow(appUpdateManager, activity)
                    }
                } else {
                    emitter.completeIfActive()
                }
            }.addOnFailureListener { exception ->
                courier.send(ProblemEvent(exception))
                emitter.errorIfActive(exception)
            }
        }

    // An immediate update already in progress has to be resumed.
    private fun AppUpdateInfo.isUpdateRequired(): Boolean {
        // An update already in progress counts as required whatever its staleness or allowed
        // types. Any other state falls through to the eligibility check.
        return updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS || isEligibleForUpdate()
    }

    // An available update is forced once it is at least 5 days old and may be installed immediately.
    private fun AppUpdateInfo.isEligibleForUpdate(): Boolean {
        // A null staleness is treated as 0, which fails the check. A staleness of 4 days gives
        // false. A staleness of 5 gives true, but only if an immediate update is also allowed.
        return updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && (clientVersionStalenessDays() ?: 0) >= 5 && isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    }

    /**
     * The result is typed Any because the try branch yields startUpdateFlow's result and the catch
     * branch yields courier.send's result. The caller's lambda discards it, and exceptions other
     * than AndroidException still propagate.
     */
    private fun AppUpdateInfo.startUpdateFlow(appUpdateManager: AppUpdateManager, activity: Activity): Any =
        try {
            appUpdateManager.startUpdateFlow(this, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        } catch (exception: AndroidException) {
            courier.send(ProblemEvent(exception))
        }
}
