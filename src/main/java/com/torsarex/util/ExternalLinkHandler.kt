/*
 * Asks before the app follows links to listed external sites, and remembers a confirmation for a
 * fixed window. checkExternalLink decides whether the dialog is needed from the substring list and
 * the stored confirmation time. displayLeavingAppDialog reports the user's choice through
 * ExternalHandlerCallback exactly once.
 */
package com.torsarex.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torsarex.R
import com.torsarex.app.AppPreferences

class ExternalLinkHandler(private val appPreferences: AppPreferences){

    private fun confirmExternalDialog() {
        appPreferences.externalLinkDialogConfirmed = true
        appPreferences.externalLinkDialogConfirmDate = System.currentTimeMillis()
    }

    /**
     * True if the dialog was never confirmed, or was confirmed longer ago than the window; the
     * stored time is written only by the Continue button.
     */
    private fun dialogRequired(): Boolean {
        return !appPreferences.externalLinkDialogConfirmed
                ||
                appPreferences.externalLinkDialogConfirmed
                    && (System.currentTimeMillis() - appPreferences.externalLinkDialogConfirmDate > getExpirationTime())
    }

    /**
     * The literal comparison always holds, so the window is ninety days: 90 × 86,400,000 =
     * 7,776,000,000 ms.
     */
    private fun getExpirationTime() = if ("production".contains("production")) ninetyDaysInMillis else twoMinutesInMillis

    fun checkExternalLink(url: String, context: Context, externalHandlerCallback: ExternalHandlerCallback) {
        // Plain substring match anywhere in the url; an unlisted link proceeds at once without
        // reading or writing stored preferences.
        if (blackListedPaths.any { url.contains(it) } && dialogRequired()) {
            displayLeavingAppDialog(context, externalHandlerCallback)
        } else {
            externalHandlerCallback.onProceed()
        }
    }

    fun displayLeavingAppDialog(context: Context, externalHandlerCallback: ExternalHandlerCallback) {
        var buttonHandled = false
        AlertDialog.Builder(context)
            .setOnDismissListener {
                // The dialog also dismisses after either button is pressed, so the flag keeps a
                // button press from producing a second onDismiss call.
                if (!buttonHandled) externalHandlerCallback.onDismiss()
            }
            .setMessage(context.resources.getString(R.string.external_link_message))
            .setPositiveButton(context.resources.getString(R.string.label_continue)) { _, _ ->
                buttonHandled = true
                // Confirmation is stored before proceeding so that a repeat check within the
                // window skips the dialog; Cancel stores nothing.
                confirmExternalDialog()
                externalHandlerCallback.onProceed()
            }
            .setNegativeButton(context.resources.getString(R.string.label_cancel)) { _, _ ->
                buttonHandled = true
                externalHandlerCallback.onDismiss()
            }
            .show()
    }

    companion object {
        val blackListedPaths = arrayOf(
                "publisher.example/tv",
                "publishertv.example",
                "channel.publisher.example",
                "brand.example/worldsgreatestexplorer",
                "brand.example/hotzone",
                "brand.example/hostileplanet",
                "brand.example/valley",
                "brand.example/x",
                "brand.example/freesolo",
                "brand.example/deadbydawn",
                "brand.example/yellowstonelive",
                "brand.example/gordonramsay",
                "brand.example/drpol",
                "brand.example/sharkfest",
                "brand.example/mountaincrafted"
        )

        const val ninetyDaysInMillis: Long = 7776000000
        const val twoMinutesInMillis: Long = 120000
    }
}
