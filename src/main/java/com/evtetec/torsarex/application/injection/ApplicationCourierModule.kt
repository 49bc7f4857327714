/*
 * Builds the application-level courier and its telemetry context source, and turns identity
 * changes into login, logout and account-created events. createApplicationCourier wraps the root
 * courier in a ReactiveContextCourier that takes a context observable, such as the one
 * createApplicationTelxContextSource builds. It then subscribes to the identity repository's state
 * stream and passes each state, with that courier, to a listener such as the one
 * provideOneIdIdentityTelxGlobalListener returns. The context source and the subscription both
 * read the same identity repository from the service subcomponent.
 */
package com.evtetec.torsarex.application.injection

import android.annotation.SuppressLint
import android.app.Application
import com.evtetec.courier.Courier
import com.evtetec.courier.SendingCourier
import com.evtetec.courier.ReactiveContextCourier
import app.android.NotificationPermissions as NotificationsHelper
import app.android.StringResources as StringHelper
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.torsarex.application.telemetry.TorsaRexApplicationTelexContext as TelexContext
import com.evtetec.torsarex.application.telemetry.createTorsaRexApplicationTelxContextSource as createTelexContextSource
import auth.RegistrationSuccessEvent as AccountCreatedEvent
import auth.LoginSuccessEvent as LoginEvent
import auth.LogoutSuccessEvent as LogoutEvent
import com.evtetec.torsarex.legacy.LegacyHelper
import io.reactivex.Observable

class ApplicationCourierModule {

    /**
     * The CheckResult lint is suppressed because the Disposable returned by subscribe below is not
     * kept.
     */
    @SuppressLint("CheckResult")
    fun createApplicationCourier(
        rootCourier: Courier,
        applicationTelxContextSource: Observable<TelexContext>,
        serviceSubcomponent: ServiceSubcomponent,
        oneIdIdentityStateTelxListener: (SendingCourier, IdentityState<OneIdProfile>) -> Unit
    ): Courier {
        val applicationCourier: ReactiveContextCourier = ReactiveContextCourier(rootCourier, applicationTelxContextSource)
        // Each emitted identity state reaches the listener with the wrapping courier, so any event
        // the listener sends goes out through the courier that carries the application context.
        serviceSubcomponent.identityRepository
            .state
            .subscribe { identityState ->
                oneIdIdentityStateTelxListener(applicationCourier, identityState)
            }
        return applicationCourier
    }

    fun createApplicationTelxContextSource(
        application: Application,
        serviceSubcomponent: ServiceSubcomponent,
        stringHelper: StringHelper,
        legacyHelper: LegacyHelper,
        notificationsHelper: NotificationsHelper
    ): Observable<TelexContext> {
        return createTelexContextSource(
            application,
            serviceSubcomponent.identityRepository,
            stringHelper,
            legacyHelper,
            notificationsHelper
        )
    }

    fun createNotificationsHelper(application: Application): NotificationsHelper {
        return NotificationsHelper(application)
    }

    fun provideOneIdIdentityTelxGlobalListener(): (SendingCourier, IdentityState<OneIdProfile>) -> Unit {
        return { applicationCourier, identityState ->
            when (identityState.event) {
                IdentityEvent.LOGIN -> applicationCourier.send(LoginEvent)
                IdentityEvent.LOGOUT -> applicationCourier.send(LogoutEvent)
                IdentityEvent.ACCOUNT_CREATED -> applicationCourier.send(AccountCreatedEvent)
                else -> Unit
            }
        }
    }

}
