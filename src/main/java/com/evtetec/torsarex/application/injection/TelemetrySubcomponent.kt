package com.evtetec.torsarex.application.injection

/**
 * The telemetry component as the screens' dependency modules receive it.
 */
interface TelemetrySubcomponent : TelemetryComponent
