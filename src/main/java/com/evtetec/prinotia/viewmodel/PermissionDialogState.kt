/*
 * Tracks a permission dialog from request through display to dismissal.
 */
package com.evtetec.prinotia.viewmodel

enum class PermissionDialogState {
    REQUESTED,
    ON_SCREEN,
    DISMISSED
}
