package com.evtetec.fennodex

import android.content.Context
import android.content.Intent

/**
 * Utility method for creating [FennoDexActivity] Intent.
 *
 * @param context Reference to current [Context].
 * @param issueId Unique Issue id to be displayed.
 * @param singleInstance Flag used to set [Intent.FLAG_ACTIVITY_CLEAR_TOP].
 * @param originType Optional string for the type of [Intent] is being fired from
 * @param originId Optional string ID of the object being opened via Content/Collections/etc
 * @return New [Intent] instance.
 */
fun createIntent(
    context: Context,
    issueId: String,
    singleInstance: Boolean = false,
    originType: String? = null,
    originId: String? = null
): Intent {
    val intent = Intent(context, FennoDexActivity::class.java)
    // Extras are keyed by the activity name. Null origin values are still stored as null extras.
    intent.putExtra("com.evtetec.fennodex.FennoDexActivity.ArgumentIssueId", issueId)
    intent.putExtra("com.evtetec.fennodex.FennoDexActivity.ArgumentOriginType", originType)
    intent.putExtra("com.evtetec.fennodex.FennoDexActivity.ArgumentOriginId", originId)
    if (singleInstance) {
        // With CLEAR_TOP, if the activity is already running in the task, the activities above it
        // are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    return intent
}
