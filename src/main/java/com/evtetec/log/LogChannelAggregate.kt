package com.evtetec.log

import kotlin.reflect.KClass

/**
 * The channels installed into [Log]. [Log] writes to [DefaultChannelAggregate] only when it is
 * one of them.
 */
class LogChannelAggregate(vararg channels: KClass<*>) {

    val channels: Set<KClass<*>> = channels.toSet()
}
