package com.evtetec.torsarex.application.injection

import android.app.Application
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper2
import deviceinfo.DeviceInformationProvider

/**
 * Provides the root of the courier chain and the telemetry parts built on the Telx component.
 */
class TelemetryModule {

    /**
     * The root courier sends through Telx and adds the device context to every event; the
     * device context is built anew for each event, so orientation and language are current.
     */
    fun provideRootCourier(courierTelx: CourierTelxComponent, application: Application): SendingCourier {
        val deviceInformationProvider = DeviceInformationProvider(application)
        return BuilderContextCourier(courierTelx.provideCourier()) {
            deviceInformationProvider.createDeviceInformation()
        }
    }

    /**
     * The Telx component is its own provider of handlers, receivers and their registries.
     */
    fun provideTelemetryProvider(courierTelx: CourierTelxComponent): TelxComponent = courierTelx

    fun provideActivityHelper(courier: SendingCourier): ActivityHelper2 = ActivityHelper2(courier)
}
