package com.evtetec.helper.activity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.evtetec.courier.SendingCourier

/**
 * Receives the application's `SEND_ACTION` broadcast, which the share sheet sends once the user
 * has picked the app to share with, and reports the finished share through the courier.
 */
class ActivityHelper2(private val courier: SendingCourier) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val chosen = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        courier.send(
            ShareEvent(
                detail = ShareDetail.SUCCESS,
                contentShared = intent.getStringExtra(EXTRA_CONTENT_SHARED).orEmpty(),
                contentType = IntentCompat.getParcelableExtra(intent, EXTRA_CONTENT_TYPE, IntentTarget::class.java),
                contentId = intent.getStringExtra(EXTRA_CONTENT_ID),
                shareMethod = chosen?.packageName
            )
        )
    }

    companion object {
        const val EXTRA_CONTENT_SHARED = "content_shared"
        const val EXTRA_CONTENT_TYPE = "content_type"
        const val EXTRA_CONTENT_ID = "content_id"
    }
}
