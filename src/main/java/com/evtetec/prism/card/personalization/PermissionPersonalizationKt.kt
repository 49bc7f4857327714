/*
 * Extension helpers that inspect a Personalization's permission state, giving false or null when
 * the receiver is not a PermissionPersonalization.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State
import app.permission.IssuePermission

val Personalization.isPermissionEmpty: Boolean
    get() = this is PermissionPersonalization && permissionState is State.Empty<*>

val Personalization.isPermissionGranted: Boolean
    get() {
        val permission = permission
        return permission != null && permission is IssuePermission.Granted && permission.isGranted
    }

/**
 * Only State.Value yields data. Empty, Initial and Updating give null, even when an Updating
 * state's previous is a Value.
 */
val Personalization.permission: IssuePermission?
    get() = (this as? PermissionPersonalization)?.permissionState
        ?.let { if (it is State.Value) it.data else null }
