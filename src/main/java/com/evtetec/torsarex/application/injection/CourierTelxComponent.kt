package com.evtetec.torsarex.application.injection

import com.evtetec.courier.TelxCourier

/**
 * A [TelxComponent] which also exposes a [TelxCourier][TelxCourier].
 */
interface CourierTelxComponent : TelxComponent {
    /**
     * Provide a [TelxCourier][TelxCourier] instance.
     */
    fun provideCourier(): TelxCourier

    /**
     * Builds the component that adds provideCourier to the TelxComponent accessors.
     */
    interface Builder {
        fun build(): CourierTelxComponent
    }
}
