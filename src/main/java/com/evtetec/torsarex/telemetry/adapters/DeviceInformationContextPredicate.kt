/*
 * Type check that holds only for DeviceInformationContext instances; null and every other object
 * give false.
 */
package com.evtetec.torsarex.telemetry.adapters

import deviceinfo.DeviceInformationContext

object DeviceInformationContextPredicate : (Any?) -> Boolean {

    override fun invoke(event: Any?): Boolean = event is DeviceInformationContext
}
