package com.evtetec.torsarex.configuration.endpoint

/**
 * The endpoints a metering repository is given; the no-op metering repository asks nothing of
 * them.
 */
interface EndpointConfigRepository
