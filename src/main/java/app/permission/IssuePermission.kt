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
     * The permission check has been made; [isGranted] tells its outcome.
     */
    data class Granted(val isGranted: Boolean) : IssuePermission()
}
