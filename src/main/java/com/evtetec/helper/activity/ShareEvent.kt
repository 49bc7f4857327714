package com.evtetec.helper.activity

import com.evtetec.telx.TelxEvent

/**
 * A stage of sharing a piece of content; shareMethod is the app the user shared with, when known.
 */
data class ShareEvent(
    val detail: ShareDetail,
    val contentShared: String,
    val contentType: IntentTarget? = null,
    val contentId: String? = null,
    val shareMethod: String? = null
) : TelxEvent
