package com.evtetec.torsarex.application.injection

import android.annotation.SuppressLint
import android.app.Application
import com.evtetec.courier.Courier
import com.evtetec.courier.ReactiveContextCourier
import com.evtetec.helper.app.NotificationsHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.torsarex.application.telemetry.TelexContext
import com.evtetec.torsarex.application.telemetry.createTelexContextSource
import com.evtetec.torsarex.identity.telemetry.AccountCreatedEvent
import com.evtetec.torsarex.identity.telemetry.LoginEvent
import com.evtetec.torsarex.identity.telemetry.LogoutEvent
import com.evtetec.torsarex.legacy.LegacyHelper
import io.reactivex.Observable

class ApplicationCourierModule {

    @SuppressLint("CheckResult")
    fun createApplicationCourier(
        rootCourier: Courier,
        applicationTelxContextSource: Observable<TelexContext>,
        serviceSubcomponent: ServiceSubcomponent,
        oneIdIdentityStateTelxListener: (Courier, IdentityState<OneIdProfile>) -> Unit
    ): Courier {
        // Wraps the root courier so events sent through it carry the latest context emitted by the
        // telemetry context source.
        val applicationCourier: ReactiveContextCourier = ReactiveContextCourier(rootCourier, applicationTelxContextSource)
        // Every identity state change is passed to the listener together with the application
        // courier. The listener therefore sends its events with the application context rather
        // than through the bare root courier.
        serviceSubcomponent.identityService()
            .identityStateChanges()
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
        // The same identity service instance also drives the courier's listener, so both see one
        // identity state stream.
        return createTelexContextSource(
            application,
            serviceSubcomponent.identityService(),
            stringHelper,
            legacyHelper,
            notificationsHelper
        )
    }

    fun createNotificationsHelper(application: Application): NotificationsHelper {
        return NotificationsHelper(application)
    }

    /**
     * The returned listener sends one telemetry event per identity event: login, logout or account
     * creation.
     */
    fun provideOneIdIdentityTelxGlobalListener(): (Courier, IdentityState<OneIdProfile>) -> Unit {
        return { applicationCourier, identityState ->
            when (identityState.event) {
                IdentityEvent.LOGIN -> applicationCourier.send(LoginEvent)
                IdentityEvent.LOGOUT -> applicationCourier.send(LogoutEvent)
                IdentityEvent.ACCOUNT_CREATED -> applicationCourier.send(AccountCreatedEvent)
            }
        }
    }

}
