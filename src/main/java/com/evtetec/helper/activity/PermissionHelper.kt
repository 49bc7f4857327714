/*
 * Checks and requests runtime permissions, here only notification posting, with an optional
 * rationale dialog shown through dialogHelper first. requestNotificationPermission resolves the
 * rationale strings and passes them to requestPermissionWithRationale, which either shows the
 * dialog or calls ActivityCompat.requestPermissions straight away. From the dialog, the positive
 * button requests again or opens app settings, while the negative button and cancellation both end
 * in the optional onDismiss callback. Grant results are delivered to the activity's own permission
 * callback, not to this class.
 */
package com.evtetec.helper.activity

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.android.StringResources
import deviceinfo.ContentIdentifier

class PermissionHelper(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringResources,
    private val dialogHelper: DialogHelper,
) {

    private fun hasPermission(androidPermission: AndroidPermission): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            androidPermission.permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses the same fixed request code for every permission, so the activity's result handler
     * cannot tell requests apart by code.
     */
    private fun requestPermission(androidPermission: AndroidPermission) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(androidPermission.permission),
            569
        )
    }

    fun hasNotificationPermission(): Boolean = hasPermission(AndroidPermission.PostNotificationsPermission)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotificationPermission(
        @StyleRes theme: Int,
        shouldShowRationale: Boolean = false,
        onDismiss: (() -> Unit)? = null,
    ) {
        val permission = AndroidPermission.PostNotificationsPermission
        val rationaleMessage = stringHelper.getString(ContentIdentifier.notificationPermissionRationaleMessage)
        // The title is formatted with a separately resolved argument string.
        val rationaleTitle = stringHelper.getFormattedString(
            ContentIdentifier.notificationPermissionRationaleTitle,
            stringHelper.getString(ContentIdentifier.notificationPermissionRationaleTitleArgument)
        )
        requestPermissionWithRationale(
            permission = permission,
            theme = theme,
            shouldShowRationale = shouldShowRationale,
            message = rationaleMessage,
            title = rationaleTitle,
            onDismiss = onDismiss
        )
    }

    private fun requestPermissionWithRationale(
        permission: AndroidPermission,
        @StyleRes theme: Int,
        shouldShowRationale: Boolean,
        message: String?,
        title: String?,
        onDismiss: (() -> Unit)?
    ) {
        // The dialog is shown only when the caller asks for it, the message is non-blank and the
        // activity is not finishing; otherwise the system request runs directly, so a finishing
        // activity still gets the request.
        if (shouldShowRationale && message.isNullOrBlank().not() && !activity.isFinishing) {
            // The non-null assertion holds because the blank check above rules out null.
            showRationaleDialog(
                message = message!!,
                title = title,
                theme = theme,
                permission = permission,
                onDismiss = onDismiss,
            )
        } else {
            requestPermission(permission)
        }
    }

    private fun showRationaleDialog(
        message: String,
        title: String?,
        @StyleRes theme: Int,
        permission: AndroidPermission,
        onDismiss: (() -> Unit)?
    ) = dialogHelper.showDialog(
        message = message,
        title = title,
        theme = theme,
        positiveButton = DialogButton(
            stringHelper.getString(
                ContentIdentifier.permissionRationalePositiveLabel
            )
        ) { di, _ -> onRationalePositive(permission, di) },
        negativeButton = DialogButton(
            stringHelper.getString(
                ContentIdentifier.permissionRationaleNegativeLabel
            )
        ) { di, _ -> onRationaleNegative(di) },
        onCancel = {
            onRationaleDismissed(
                di = it,
                onDismiss = onDismiss
            )
        },
    )

    private fun onRationalePositive(
        permission: AndroidPermission,
        di: DialogInterface
    ) {
        // When shouldShowRequestPermissionRationale is false, the app settings screen is opened
        // instead and the dialog is cancelled, which fires the cancel listener and so onDismiss.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permission)) {
            requestPermission(permission)
        } else {
            activityHelper.openAppSettings()
            di.cancel()
        }
    }

    /**
     * Cancelling rather than dismissing fires the dialog's cancel listener, so onDismiss runs.
     */
    private fun onRationaleNegative(di: DialogInterface) {
        di.cancel()
    }

    private fun onRationaleDismissed(
        di: DialogInterface,
        onDismiss: (() -> Unit)?,
    ) {
        // A null callback makes dismissal a no-op.
        if (onDismiss != null) {
            onDismiss()
        }
    }
}
