/*
 * Sealed set of runtime permissions, each carrying its manifest permission string.
 */
package com.evtetec.helper.activity

import android.Manifest

sealed class AndroidPermission(
    val permission: String,
) {
    object PostNotificationsPermission : AndroidPermission(
        permission = Manifest.permission.POST_NOTIFICATIONS
    )
}
