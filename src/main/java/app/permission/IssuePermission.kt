package app.permission

import domain.entitlement.Entitlement2

/**
 * What the user may do with an issue.
 */
sealed class IssuePermission {
    /**
     * The user holds these entitlements.
     */
    data class Entitled(val entitlements: Set<Entitlement2>) : IssuePermission()

    /**
     * Access to the issue has been decided; isGranted tells whether it may be opened.
     */
    data class Granted(val isGranted: Boolean) : IssuePermission()

    /**
     * The user's entitlements could not be read; these are the ones known to hold.
     */
    data class Restricted(val entitlements: Set<Entitlement2>) : IssuePermission()

    /**
     * The issue may not be opened; entitled and purchased tell what the user holds for it.
     */
    data class Forbidden(val entitled: Boolean, val purchased: Boolean) : IssuePermission()
}
