package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierFactory2 implements gs.d_2<SendingCourier> {
    /**
     * Static only: the courier is built from the telemetry component passed in.
     */
    public static SendingCourier provideCourier(
            ApplicationModule instance,
            TelemetryComponent viewModel
    ) {
        return gs.f_2.e(instance.provideCourier(viewModel));
    }
}
