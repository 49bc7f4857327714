/*
 * Builds and shows AlertDialogs for the activity. The resource-based overloads resolve strings
 * through stringHelper and all funnel into showDialog, which validates the text, attaches the
 * buttons and the cancel listener, and shows the dialog. Buttons are DialogButton pairs: the
 * default positive button only dismisses, while the finish button dismisses and then finishes the
 * activity through activityHelper. Nothing is shown while the activity is finishing.
 */
package com.evtetec.helper.activity

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import app.android.StringResources
import deviceinfo.ContentIdentifier
import deviceinfo.DialogThemes

class DialogHelper(
    private val activity: Activity,
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringResources,
) {

    /**
     * Default positive button; since it is a default argument, a new instance is made on each call
     * that relies on it.
     */
    private fun createOkButton() = DialogButton(
        label = stringHelper.getString(android.R.string.ok)
    ) { di, _ -> dismissDialog(di) }

    /**
     * Dismisses and finishes the activity; used by showDefaultDialog.
     */
    fun createDefaultFinishButton() = DialogButton(
            label = stringHelper.getString(android.R.string.ok)
    ) { di, _ -> dismissAndFinish(di) }

    fun showDialogWithMessageAndTitleRes(
        @StringRes messageRes: Int,
        @StringRes titleRes: Int,
        cancelable: Boolean = true,
        @StyleRes theme: Int = defaultTheme,
        positiveButton: DialogButton = createOkButton(),
        negativeButton: DialogButton? = null,
        onCancel: DialogInterface.OnCancelListener? = null
    ) = showDialogWithTitleRes(
        message = stringHelper.getString(messageRes),
        titleRes = titleRes,
        cancelable = cancelable,
        theme = theme,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        onCancel = onCancel
    )

    fun showDialogWithMessageRes(
        @StringRes messageRes: Int,
        title: String? = null,
        cancelable: Boolean = true,
        @StyleRes theme: Int = defaultTheme,
        positiveButton: DialogButton = createOkButton(),
        negativeButton: DialogButton? = null,
        onCancel: DialogInterface.OnCancelListener? = null
    ) = showDialog(
        message = stringHelper.getString(messageRes),
        title = title,
        cancelable = cancelable,
        theme = theme,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        onCancel = onCancel
    )

    /**
     * All parameters are required here; the resource-based overloads supply the defaults.
     */
    fun showDialogWithTitleRes(
        message: String?,
        @StringRes titleRes: Int,
        cancelable: Boolean,
        @StyleRes theme: Int,
        positiveButton: DialogButton,
        negativeButton: DialogButton?,
        onCancel: DialogInterface.OnCancelListener?
    ) = showDialog(
        message = message,
        title = stringHelper.getString(titleRes),
        cancelable = cancelable,
        theme = theme,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        onCancel = onCancel
    )

    fun showDialog(
        message: String? = null,
        title: String? = null,
        cancelable: Boolean = true,
        @StyleRes theme: Int = defaultTheme,
        positiveButton: DialogButton = createOkButton(),
        negativeButton: DialogButton? = null,
        onCancel: DialogInterface.OnCancelListener? = null
    ) {
        // Throws IllegalArgumentException when both message and title are null or blank, and this
        // check runs even if the activity is finishing.
        require(!message.isNullOrBlank() || !title.isNullOrBlank()) { "A message or a title must be set" }
        // For a finishing activity the dialog is skipped, so nothing appears and no listener runs.
        if (activityHelper.isFinishing.not()) {
            AlertDialog.Builder(activity, theme)
                .setMessage(message)
                .setTitle(title)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButton.label, positiveButton.action)
                .applyButton(negativeButton)
                .setOnCancelListener(onCancel)
                .show()
        }
    }

    /**
     * With no button the builder is returned unchanged, which keeps the call chain intact.
     */
    private fun AlertDialog.Builder.applyButton(button: DialogButton?): AlertDialog.Builder = button?.let {
        setNegativeButton(it.label, it.action)
    } ?: this

    /**
     * Not cancelable, so the only way out is the OK button, which dismisses and finishes.
     */
    fun showDefaultDialog() {
        showDialogWithMessageRes(
            messageRes = ContentIdentifier.finishDialogMessage,
            cancelable = false,
            positiveButton = createDefaultFinishButton()
        )
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

    /**
     * When the activity is already finishing nothing happens, not even dismissal.
     */
    private fun dismissAndFinish(di: DialogInterface) {
        if (activityHelper.isFinishing.not()) {
            di.dismiss()
            activityHelper.finish()
        }
    }

    /**
     * Initialised during construction and read only when a show method is called, so declaring it
     * last does not leave the defaults unset.
     */
    private val defaultTheme = DialogThemes.defaultDialogTheme
}
