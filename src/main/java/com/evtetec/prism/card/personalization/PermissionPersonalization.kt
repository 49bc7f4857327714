/*
 * Adds an IssuePermission wrapped in State, which isPermissionEmpty, isPermissionGranted and
 * permission read from any Personalization.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State
import app.permission.IssuePermission

interface PermissionPersonalization : Personalization {
    val permissionState: State<IssuePermission>
    fun withPermissionState(value: State<IssuePermission>): PermissionPersonalization
}
