package com.evtetec.helper.activity

import analytics.AnalyticsTracker
import app.android.StringResources
import com.evtetec.courier.SendingCourier
import share.Share
import share.ShareIntentFactory

/**
 * Opens the system share sheet for a piece of content and reports the attempt; the app the user
 * picks is reported by ActivityHelper2 when the sheet tells it.
 */
class ShareHelper(
    private val activityHelper: ActivityHelper,
    private val stringHelper: StringResources,
    private val shareApplicationData: AnalyticsTracker,
    private val courier: SendingCourier
) {

    /**
     * contentType names the kind of content shared, such as "issue" or "video".
     */
    fun share(share: Share, contentId: String? = null, contentType: String? = null) {
        send(share, contentId, contentType?.let { IntentTarget.Custom(it) })
    }

    /**
     * Shares an entity, reported under its model class.
     */
    fun shareEntity(share: Share, id: String, type: Class<*>) {
        send(share, id, IntentTarget.Content(type))
    }

    private fun send(share: Share, contentId: String?, target: IntentTarget?) {
        courier.send(
            ShareEvent(
                detail = ShareDetail.ATTEMPT,
                contentShared = share.url,
                contentType = target,
                contentId = contentId
            )
        )
        activityHelper.startActivityIfNotFinishing(
            ShareIntentFactory.createIntent(share.title, shareApplicationData.chooserTitle, share.text)
        )
    }
}
