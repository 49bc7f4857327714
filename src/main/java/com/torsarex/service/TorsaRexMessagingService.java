/*
 * Receives Firebase Cloud Messaging data messages and turns each one that carries a "message"
 * value into a system notification. onMessageReceived reads the payload keys and picks one of two
 * kinds. When "action", "source" and "id" are all present it builds a deep-link notification,
 * otherwise a plain one that opens RootActivity. buildComplexNotification joins
 * buildDeeplinkIntent and buildSimpleNotification, and buildBigPictureStyle adds a downloaded
 * image and an action button when a "uri" is given. onCreate must inject dependencies through the
 * application's Dagger component before any message is handled.
 */
package com.torsarex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torsarex.R;
import com.torsarex.dagger.DaggerService;
import com.torsarex.di.ApplicationComponent;
import com.torsarex.ui.activity.RootActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@Instrumented
public class TorsaRexMessagingService extends FirebaseMessagingService {
    /**
     * Every builder here uses this channel id, and so does the channel created on Android O and
     * later; the two must match or notifications posted on those versions are not shown.
     */
    private static final String NG_NOTIFICATION_CHANNEL = "ng_notify_001";
    private static final String NG_CHANNEL_TITLE = "National Geographic Notification Channel";

    /**
     * Set in onCreate through the application component's inject call.
     */
    @Inject Moshi moshi;

    /**
     * Waits on the Picasso download, so the notification is posted only after the image has loaded
     * or failed. On an IOException the builder is left as buildSimpleNotification made it, with no
     * big picture and no action button.
     */
    private void buildBigPictureStyle(NotificationCompat.Builder notificationBuilder, String contentSource, String imageUrl,
                                      PendingIntent pendingIntent) {
        try {
            // Picasso's synchronous get() fetches the bitmap on the calling thread and throws if
            // that thread is the main thread.
            Bitmap bitmap = Picasso.get().load(imageUrl).get();
            Timber.d("Custom Image Notification");
            int iconId;
            // "look" selects the look tab icon and "read" the read tab icon; any other value, such
            // as "watch" or an unknown string, falls to the watch icon. A switch on a null String
            // throws, and the caller rules that out by checking contentSource first.
            switch(contentSource) {
                case "look":
                    iconId = R.drawable.ic_tabbar_look;
                    break;
                case "read":
                    iconId = R.drawable.ic_tabbar_read;
                    break;
                default:
                    iconId = R.drawable.ic_tabbar_watch;
                    break;
            }
            // The button reuses the content PendingIntent, so tapping it opens the same deep link
            // as tapping the notification body; its label is the raw contentSource value.
            NotificationCompat.Action action =
                    new NotificationCompat.Action.Builder(iconId, contentSource, pendingIntent).build();
            // One bitmap serves as both the expanded picture and the collapsed large icon,
            // replacing the launcher icon that buildSimpleNotification set.
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap)).setLargeIcon(bitmap)
                    .addAction(action);
        } catch (IOException e) {
            Timber.e(e, "Failed to load notification image");
        }
    }

    /**
     * notifyId doubles as the PendingIntent request code. With FLAG_UPDATE_CURRENT a matching
     * existing PendingIntent gets its extras replaced, while distinct codes keep each
     * notification's deep link separate.
     */
    private Notification buildComplexNotification(String title, String contentSource, String source, String id, String imageUrl,
                                                  int notifyId) {
        Intent intent = buildDeeplinkIntent(contentSource, source, id, notifyId);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(TorsaRexMessagingService.this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = buildSimpleNotification(title,
                String.format(getString(R.string.notification_complex_message), contentSource), pendingIntent);
        if (imageUrl != null) {
            buildBigPictureStyle(builder, contentSource, imageUrl, pendingIntent);
        }
        return builder.build();
    }

    /**
     * Puts three extras on an explicit RootActivity intent: notification_id, content_id, and
     * content_source, the last taken from the source argument.
     */
    private Intent buildDeeplinkIntent(String contentSource, String source, String contentId, int notificationId) {
        Intent intent = new Intent(TorsaRexMessagingService.this, RootActivity.class);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("content_id", contentId);
        intent.putExtra("content_source", source);
        return intent;
    }

    /**
     * Returns the builder unbuilt so callers can still add a style and actions; setAutoCancel
     * removes the notification once it is tapped.
     */
    private NotificationCompat.Builder buildSimpleNotification(String title, String message, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NG_NOTIFICATION_CHANNEL);
        builder.setContentTitle(title).setContentText(message).setContentIntent(pendingIntent).setAutoCancel(true)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // set small icon to just alpha
            builder.setSmallIcon(R.drawable.ic_stat_notify_msg);
        } else {
            // small icon white if used color. just use mipmap
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        return builder;
    }

    /**
     * Injection runs after super.onCreate and before any onMessageReceived call, so moshi is
     * already set when messages are handled.
     */
    @Override public void onCreate() {
        super.onCreate();
        ((ApplicationComponent) DaggerService.getDaggerComponent(getApplicationContext())).inject(this);
    }

    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("onMessageReceived");
        // Handle messages
        Map<String, String> data = remoteMessage.getData();

        // A message with an empty data map posts nothing here.
        if (data != null && data.size() > 0) {
            String message = data.get("message");
            // Without a "message" value nothing is posted; the value becomes the notification
            // title.
            if (message == null) {
                Timber.d("notification message null");
                return;
            }
            String contentSource = data.get("action");
            String source = data.get("source");
            String id = data.get("id");
            String imageUrl = data.get("uri");
            Notification notification;
            // Keeps the low 32 bits of the epoch milliseconds, e.g. 4294967297 ms becomes 1.
            // Messages arriving in different milliseconds get different ids, so they stack instead
            // of replacing each other.
            int notifyId = (int) System.currentTimeMillis();
            // All three deep-link keys are required. If any one is missing, e.g. "id", the result
            // is a plain notification with no extras, and "uri" is ignored.
            if (contentSource == null || source == null || id == null) {
                Timber.d("Simple Notification");
                Intent intent = new Intent(this, RootActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, notifyId, intent, 0);
                notification = buildSimpleNotification(message, getString(R.string.notification_simple_message), pendingIntent).build();
            } else {
                Timber.d("Deeplink Notification");
                notification = buildComplexNotification(message, contentSource, source, id, imageUrl, notifyId);
            }

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists with the same values does nothing, so
            // repeating this for every message is harmless; before O the builder's channel id is
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel =
                        new NotificationChannel(NG_NOTIFICATION_CHANNEL, NG_CHANNEL_TITLE, NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            // Posting with an id that is still showing replaces that notification.
            mNotificationManager.notify(notifyId, notification);
        }
    }
}
