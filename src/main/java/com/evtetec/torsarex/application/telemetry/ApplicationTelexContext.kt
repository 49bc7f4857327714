/*
 * Turns each emission of the OneId state stream into an ApplicationTelxContext that carries the
 * state's profile. The legacy-user flag and app name are read once when this function is called.
 * Notification permission and the default locale are read again for every emission. Build number
 * and version are fixed literals.
 */
package com.evtetec.torsarex.application.telemetry

import com.evtetec.id.android.R
import com.evtetec.identity.oneid.OneIdRepository
import com.evtetec.torsarex.legacy.LegacyHelper
import app.android.NotificationPermissions
import app.android.StringResources
import io.reactivex.Observable
import app.zalmelio.ApplicationTelxContext
import java.util.Locale

fun createApplicationTelxContextSource(
    oneIdRepository: OneIdRepository,
    stringHelper: StringResources,
    legacyHelper: LegacyHelper,
    notificationsHelper: NotificationPermissions
): Observable<ApplicationTelxContext> {
    // Captured before map, so a change to legacyUser after the source is created is not reflected
    // in later emissions.
    val isLegacyUser = legacyHelper.legacyUser
    val appName = stringHelper.getString(R.string.app_name)

    return oneIdRepository.state.map { identityState ->
        val profile = identityState.profile
        ApplicationTelxContext(
            legacyUser = isLegacyUser,
            notificationsEnabled = notificationsHelper.areNotificationsEnabled(),
            locale = Locale.getDefault(),
            appName = appName,
            appBuild = 3023206,
            appVersion = "7.67.0",
            profile = profile
        )
    }
}
