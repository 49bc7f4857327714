/*
 * Exposes one static method that turns a TelemetryComponent into a SendingCourier through
 * ApplicationModule's provideCourier, and it rejects a null result.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;

public abstract class CourierFactory2 implements dagger.internal.Factory<SendingCourier> {
    public static SendingCourier provideCourier(
            ApplicationModule instance,
            TelemetryComponent viewModel
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCourier(viewModel));
    }
}
