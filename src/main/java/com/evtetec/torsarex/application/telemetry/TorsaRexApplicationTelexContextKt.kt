/*
 * Turns each identity state emitted by the repository into a telemetry context for the app. The
 * legacy flag and app name are read once, when the source is built. Notification permission and
 * locale are read again for every emission, so later changes show up in later contexts.
 */
package com.evtetec.torsarex.application.telemetry

import android.app.Application
import com.evtetec.id.android.R
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.torsarex.legacy.LegacyHelper
import app.android.NotificationPermissions as NotificationsHelper
import app.android.StringResources as StringHelper
import com.evtetec.identity.oneid.OneIdRepository
import io.reactivex.Observable
import java.util.Locale

/**
 * Maps every identity state emitted by the repository to a telemetry context for the app.
 */
fun createTorsaRexApplicationTelxContextSource(
    application: Application,
    oneIdRepository: OneIdRepository,
    stringHelper: StringHelper,
    legacyHelper: LegacyHelper,
    notificationsHelper: NotificationsHelper
): Observable<TorsaRexApplicationTelexContext> {
    val isLegacy: Boolean = legacyHelper.legacyUser
    val appName: String = stringHelper.getString(R.string.app_name)

    // One context is emitted per identity state, and nothing is emitted until the repository's
    // state stream emits.
    return oneIdRepository
        .state
        .map { identityState: IdentityState<OneIdProfile> ->
            createContext(
                isLegacy,
                notificationsHelper,
                appName,
                3023119,
                "7.44.0",
                { application.resources.configuration.orientation },
                identityState
            )
        }
}

/**
 * Orientation arrives as a lambda, not a value, so it is not read here but passed on for the
 * context to call.
 */
private fun createContext(
    isLegacy: Boolean,
    notificationsHelper: NotificationsHelper,
    appName: String,
    appVersionCode: Int,
    appVersion: String,
    currentOrientation: () -> Int,
    identityState: IdentityState<OneIdProfile>
): TorsaRexApplicationTelexContext {
    val profile: OneIdProfile = identityState.profile

    val notificationsEnabled: Boolean = notificationsHelper.areNotificationsEnabled()
    // Takes the process-wide default locale, not one from the application's resources.
    val locale: Locale = Locale.getDefault()

    return TorsaRexApplicationTelexContext(profile, isLegacy, notificationsEnabled, locale, appName, appVersionCode, appVersion, currentOrientation)

}
