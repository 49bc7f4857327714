package com.evtetec.torsarex.error

import com.evtetec.ConnectivityService
import domain.entitlement.EntitlementSet

/**
 * What the error view fragments read: the user's entitlements and the network state.
 */
class TorsaRexErrorDependencies(
    val entitlementRepository: EntitlementSet<*>,
    val connectivityService: ConnectivityService
)
