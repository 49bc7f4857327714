package com.evtetec.torsarex.application.injection

import com.evtetec.telx.AdapterRegistry
import com.evtetec.telx.ReceiverRegistry
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxReceiver

interface TelxComponent {
    /**
     * Provide a set of [TelxAdapter][TelxAdapter] instances.
     */
    fun provideTelxHandlers(): Set<TelxAdapter<*, *>>

    /**
     * Provide a set of [TelxReceiver][TelxReceiver] instances.
     */
    fun provideTelxListeners(): Set<TelxReceiver>

    /**
     * Matches TelxModule.provideTelxConfiguration, which returns telx.adapters.
     */
    fun provideTelxConfiguration(): AdapterRegistry

    /**
     * Matches TelxModule.provideTelxRegistry, which returns telx.receivers.
     */
    fun provideTelxRegistry(): ReceiverRegistry
}
