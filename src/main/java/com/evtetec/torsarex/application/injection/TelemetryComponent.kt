package com.evtetec.torsarex.application.injection

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper2

/**
 * The application's telemetry: the courier every screen sends through, the breadcrumb logger,
 * the Telx handlers and receivers, and the receiver for `SEND_ACTION` broadcasts.
 */
interface TelemetryComponent {

    val courier: SendingCourier

    val sentryLogger: BreadcrumbListener

    val telemetryProvider: TelxComponent

    val activityHelper: ActivityHelper2

    /**
     * ApplicationModule.provideTelemetrySubcomponent calls build() each time it provides.
     */
    interface Builder {
        fun build(): TelemetryComponent
    }
}
