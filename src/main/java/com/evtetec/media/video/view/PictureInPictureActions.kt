/*
 * Turns each PictureInPictureAction into a RemoteAction whose pending intent broadcasts
 * "media_control" with the action's ordinal in "control_type". The receiver, registered on that
 * same action string, maps the ordinal back to an action.
 */
package com.evtetec.media.video.view

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import androidx.core.content.ContextCompat

/**
 * Register a [PictureInPictureActionReceiver].
 *
 * @param context [Context].
 */
internal fun PictureInPictureActionReceiver.registerReceiver(context: Context) {
    // The filter string must match the intent built in toRemoteAction. Not exported, so other apps
    // cannot deliver to it.
    ContextCompat.registerReceiver(
        context,
        this,
        IntentFilter("media_control"),
        ContextCompat.RECEIVER_NOT_EXPORTED
    )
}

/**
 * The broadcast is limited to this app's package, and every action shares request code 1.
 */
internal fun PictureInPictureAction.toRemoteAction(context: Context): RemoteAction = RemoteAction(
    Icon.createWithResource(context, iconResId),
    name,
    context.getString(contentDescription),
    PendingIntent.getBroadcast(
        context.applicationContext,
        1,
        Intent("media_control").setPackage(context.packageName).putExtra("control_type", ordinal),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
)
