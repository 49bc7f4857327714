package com.evtetec.torsarex.application.injection

import android.annotation.SuppressLint
import android.app.Application
import com.evtetec.courier.ReactiveContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.torsarex.application.telemetry.createApplicationTelxContextSource
import com.evtetec.torsarex.legacy.LegacyHelper
import app.android.NotificationPermissions
import app.android.StringResources
import io.reactivex.Observable
import app.zalmelio.ApplicationTelxContext

/**
 * Supplies a courier that attaches the application Telx context, plus that context's source.
 */
class CourierContextModule {

    /**
     * Returns a Courier instance which wraps the provided rootCourier
     * and applies the [ApplicationTelxContext] emitted by the given source.
     *
     * @param rootCourier the application defined root courier instance
     * @param applicationTelxContextSource the source of the application defined Telx context
     */
    @SuppressLint("CheckResult")
    fun provideReactiveContextCourier(
        rootCourier: SendingCourier,
        applicationTelxContextSource: Observable<ApplicationTelxContext>
    ): SendingCourier {
        // CheckResult lint is suppressed here; the source is handed to the wrapper, not subscribed
        // in this method.
        return ReactiveContextCourier(rootCourier, applicationTelxContextSource)
    }

    /**
     * The context is built from the service subcomponent's identity repository together with the
     * string, legacy and notification helpers.
     */
    fun provideApplicationTelxContextSource(
        serviceSubcomponent: ServiceSubcomponent,
        stringHelper: StringResources,
        legacyHelper: LegacyHelper,
        notificationsHelper: NotificationPermissions
    ): Observable<ApplicationTelxContext> {
        return createApplicationTelxContextSource(
            serviceSubcomponent.identityRepository,
            stringHelper,
            legacyHelper,
            notificationsHelper
        )
    }

    /**
     * Creates a new NotificationPermissions on every call.
     */
    fun provideNotificationsHelper(application: Application): NotificationPermissions {
        return NotificationPermissions(application)
    }
}
