/*
 * Wraps the RemoteAction constructor in a static method, so a caller can build an action from an
 * icon, title, content description and PendingIntent in one call.
 */
package com.evtetec.media.video.view;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public final class RemoteActionHelper {

    public static RemoteAction createRemoteAction(Icon icon,
                                           CharSequence title,
                                           CharSequence contentDescription,
                                           PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
