package com.evtetec.media.video.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A [BroadcastReceiver] for Picture in Picture actions. It is invoked by pending intents stored in [RemoteAction]s . */
internal class PictureInPictureActionReceiver(
    private val onAction: (PictureInPictureAction) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents without the "media_control" action or the control_type extra are ignored.
        if (intent != null && intent.action.equals("media_control") && intent.hasExtra("control_type")) {
            // The extra carries an enum ordinal written by toRemoteAction; PLAY's ordinal is only
            // the fallback.
            val actionCode = intent.getIntExtra("control_type", PictureInPictureAction.PLAY.ordinal)
            onAction.invoke(PictureInPictureAction.fromOrdinal(actionCode))
        }
    }
}
