/*
 * Carries a single issue-permission state, which stays Empty until a value is supplied.
 */
package com.evtetec.prism.card.personalization

import app.permission.IssuePermission

data class HeroContentPersonalization(override val permissionState: Personalization.State<IssuePermission> = Personalization.State.Empty()) : PermissionPersonalization {
    /**
     * Returns a changed copy; the receiver keeps its old state.
     */
    override fun withPermissionState(value: Personalization.State<IssuePermission>): PermissionPersonalization = copy(permissionState = value)
}
