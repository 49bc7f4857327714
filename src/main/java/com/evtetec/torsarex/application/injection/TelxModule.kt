package com.evtetec.torsarex.application.injection

import com.evtetec.courier.TelxCourier
import com.evtetec.telx.AdapterRegistry
import com.evtetec.telx.ReceiverRegistry
import com.evtetec.telx.Telx
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import io.reactivex.Single

/**
 * Provides the [Telx] instance and the objects derived from it.
 */
class TelxModule {

    /**
     * Provides a [TelxCourier] which sends its events through the given [Telx] instance.
     *
     * @param telx a Telx instance
     */
    fun provideCourier(telx: Telx): TelxCourier {
        return TelxCourier(telx)
    }

    /**
     * Creates a [Telx] instance whose rule hands back [telxKillSwitch] for every event,
     * whatever the event and its context are.
     *
     * @param telxKillSwitch the source of the kill switch value
     */
    fun provideTelx(telxKillSwitch: Single<Boolean>): Telx {
        // The kill switch source is captured by the rule lambda, not read once at creation.
        return Telx(
            { telxEvent: TelxEvent, telxContextChain: TelxContextChain ->
                returnKillSwitch(
                    telxKillSwitch,
                    telxEvent,
                    telxContextChain
                )
            }
        )
    }

    /**
     * Exposes the adapters registry of the given Telx instance rather than building one, so it
     * belongs to the same instance the courier sends through.
     */
    fun provideTelxConfiguration(telx: Telx): AdapterRegistry {
        return telx.getAdapters()
    }

    /**
     * Exposes the receivers registry of that same Telx instance.
     */
    fun provideTelxRegistry(telx: Telx): ReceiverRegistry {
        return telx.getReceivers()
    }

    /**
     * Returns the kill switch source unchanged; the event and its context are ignored.
     */
    private fun returnKillSwitch(
        telxKillSwitch: Single<Boolean>,
        event: TelxEvent,
        context: TelxContextChain
    ): Single<Boolean> {
        return telxKillSwitch
    }
}
