/*
 * Wraps the Google Cast framework in one manager. An app initializes it once with a configuration,
 * then uses it to add cast buttons and mini controllers, start or queue media on the receiver,
 * send custom JSON messages and read what is playing. Session events from the CastContext go
 * through notifyConnectionChanged, which attaches or detaches the remote-media callback and the
 * progress listener and starts or stops a once-a-minute status poll. Those callbacks are passed on
 * to the app's registered listeners by iterating snapshot copies of synchronized lists. Most
 * queries go through getCastSession, which yields null unless the manager is available and the
 * caller is on the main thread, so elsewhere they read as disconnected. A first-run introductory
 * overlay over the cast button is tracked in a static flag and is attempted when a device appears,
 * when readiness is switched on, or when a cast menu is set up.
 */
package com.garlavo.android.chromecast;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.NotificationActionsProvider;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.garlavo.android.chromecast.interfaces.OnCastConnectionChangeListener;
import com.garlavo.android.chromecast.interfaces.OnCastPlaybackStatusChangeListener;
import com.garlavo.android.chromecast.interfaces.OnCastVideoChangeListener;
import com.garlavo.android.chromecast.interfaces.SessionManagerListenerImpl;
import com.garlavo.android.chromecast.provider.NLCastActivityManager;
import com.garlavo.android.chromecast.provider.NLCastMediaTrack;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.provider.NLGlobalDataProvider;
import com.garlavo.android.chromecast.provider.NLMediaRouteActionProvider;
import com.garlavo.android.chromecast.provider.NLQueueDataProvider;
import com.garlavo.android.chromecast.provider.NLVideoMediaRouteDialogFactory;
import com.garlavo.android.chromecast.ui.widget.NLMediaRouteButton;
import com.garlavo.android.chromecast.utils.CastLogger;
import com.garlavo.android.chromecast.utils.CastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NLCastManager {

    /**
     * Namespace passed to CastSession.sendMessage for every custom message, so setAudio,
     * setSubtitle and setEnableCC608 all travel on this one channel.
     */
    public static final String S_NL_CAST_CHANNEL = "urn:x-cast:com.garlavo.cast.message";
    private static final CastLogger logger = CastLogger.create(NLCastManager.class);

    /**
     * Static, so every manager instance in the process shares it. init seeds it from the stored
     * first-run flag, and it becomes true once an overlay is shown, after which
     * onCastDeviceDetected returns at once.
     */
    private static boolean showcaseShown = false;

    private Context appContext;
    /**
     * These three flags start true and are overwritten from the configuration in init; setEnable,
     * setEnablePlaylist and setEnableCaptionsPreference change them later.
     */
    private boolean enabled = true;
    private boolean playlistEnabled = true;
    private boolean captionsPreferenceEnabled = true;
    /**
     * Starts false. It is copied into the dialog factory when the factory is first built, and
     * pushed again by setEnableCastControllerActivity.
     */
    private boolean enableCastControllerActivity;
    private NLCastConfiguration castConfiguration;
    private NLGlobalDataProvider globalDataProvider;
    private NLCastNotificationConfig notificationConfig;

    private NLVideoMediaRouteDialogFactory mediaRouteDialogFactory;
    /**
     * Content last reported to video-change listeners. Only notifyVideoChanged replaces it, so it
     * keeps the previous item while metadata updates carry the same content id, and it becomes
     * null when the media goes away.
     */
    private NLCastProvider lastValidProvider;
    /**
     * Recomputed on every progress tick: true when 1000 ms or less remain between the reported
     * duration and position.
     */
    private boolean videoCompleted;
    private CastContext castContext;
    /**
     * Last player state pushed to playback listeners. It starts at the int default of 0, so the
     * first status update whose player state differs from 0 triggers a notification.
     */
    private int playbackStatus;
    private String appId;

    /**
     * Written only by the cast state listener: true for any state other than NO_DEVICES_AVAILABLE.
     */
    private boolean castDeviceAvailable;
    /**
     * Default tint used by the button and menu overloads that take no style argument.
     */
    private int castButtonColor = Color.WHITE;

    /**
     * Created by the first updateStatusPolling(true) call with the no-argument Handler
     * constructor, so it posts to the looper of the thread that made that call.
     */
    private Handler pollHandler;

    /**
     * init registers it as a video-change listener, a playback-status listener and a session
     * listener, so it sees the same events as the app's listeners.
     */
    private final NLCastEventListener castEventListener = new NLCastEventListener();

    /**
     * Lifecycle callbacks registered on the Application in init.
     */
    private final NLCastActivityManager activityManager = new NLCastActivityManager() {
        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            // Resuming any activity re-runs onPrepareOptionsMenu on the menu remembered for the
            // visible activity, so the show-queue item reflects connection changes that happened
            // while it was paused.
            refreshCastMenu();
        }
    };

    /**
     * Maps the five session outcomes onto one boolean. Started and resumed count as connected;
     * ended, start failure and resume failure count as disconnected. Each goes through
     * notifyConnectionChanged.
     */
    private final SessionManagerListener<CastSession> sessionListener
            = new SessionManagerListenerImpl() {

        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            super.onSessionEnded(castSession, error);
            notifyConnectionChanged(false);
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int error) {
            super.onSessionResumeFailed(castSession, error);
            notifyConnectionChanged(false);
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean b) {
            super.onSessionResumed(castSession, b);
            notifyConnectionChanged(true);
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int error) {
            super.onSessionStartFailed(castSession, error);
            notifyConnectionChanged(false);
        }

        @Override
        public void onSessionStarted(CastSession castSession, String s) {
            super.onSessionStarted(castSession, s);
            notifyConnectionChanged(true);
        }
    };

    /**
     * Attached to the session's RemoteMediaClient on connect and detached on disconnect. Each
     * callback is passed on to the app callbacks in remoteMediaCallbacks by iterating a snapshot,
     * so a callback may add or remove itself during dispatch without a
     * ConcurrentModificationException.
     */
    private final RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onAdBreakStatusUpdated() {
            super.onAdBreakStatusUpdated();
            if (!remoteMediaCallbacks.isEmpty()) {
                ArrayList<RemoteMediaClient.Callback> listeners =
                        new ArrayList<>(remoteMediaCallbacks);
                for (RemoteMediaClient.Callback callback : listeners) {
                    callback.onAdBreakStatusUpdated();
                }
            }
        }

        @Override
        public void onMetadataUpdated() {
            super.onMetadataUpdated();

            // A new provider is built from the current media info here, so changes are detected by
            // content id rather than by object identity.
            final NLCastProvider currentProvider = getCastProvider();
            final NLCastProvider prevProvider = lastValidProvider;

            // Fires when media appears or disappears, and on a change of content id when both
            // exist. Example: previous "a", current "b" notifies; previous "a", current "a" does
            // not; previous null, current "a" notifies; both null does nothing.
            if (prevProvider != null || currentProvider != null) {
                if (prevProvider != null && currentProvider != null) {
                    if (!(TextUtils.equals(currentProvider.getContentId(),
                            prevProvider.getContentId()))) {
                        notifyVideoChanged(currentProvider, prevProvider);
                    }
                } else {
                    notifyVideoChanged(currentProvider, prevProvider);
                }
            }

            if (!remoteMediaCallbacks.isEmpty()) {
                ArrayList<RemoteMediaClient.Callback> listeners =
                        new ArrayList<>(remoteMediaCallbacks);
                for (RemoteMediaClient.Callback callback : listeners) {
                    callback.onMetadataUpdated();
                }
            }
        }

        @Override
        public void onPreloadStatusUpdated() {
            super.onPreloadStatusUpdated();
            if (!remoteMediaCallbacks.isEmpty()) {
                ArrayList<RemoteMediaClient.Callback> listeners =
                        new ArrayList<>(remoteMediaCallbacks);
                for (RemoteMediaClient.Callback callback : listeners) {
                    callback.onPreloadStatusUpdated();
                }
            }
        }

        @Override
        public void onQueueStatusUpdated() {
            super.onQueueStatusUpdated();
            if (!remoteMediaCallbacks.isEmpty()) {
                ArrayList<RemoteMediaClient.Callback> listeners =
                        new ArrayList<>(remoteMediaCallbacks);
                for (RemoteMediaClient.Callback callback : listeners) {
                    callback.onQueueStatusUpdated();
                }
            }
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            super.onSendingRemoteMediaRequest();
            if (!remoteMediaCallbacks.isEmpty()) {
                ArrayList<RemoteMediaClient.Callback> listeners =
                        new ArrayList<>(remoteMediaCallbacks);
                for (RemoteMediaClient.Callback callback : listeners) {
                    callback.onSendingRemoteMediaRequest();
                }
            }
        }

        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();

            // Compared with the cached state so listeners hear only transitions.
            // notifyPlaybackStatusChanged updates the cache, so two PLAYING updates in a row
            // produce one notification.
            int playbacStatus = getPlaybackStatus();
            if (NLCastManager.this.playbackStatus != playbacStatus) {
                notifyPlaybackStatusChanged(playbacStatus);
            }

            if (!remoteMediaCallbacks.isEmpty()) {
                ArrayList<RemoteMediaClient.Callback> listeners =
                        new ArrayList<>(remoteMediaCallbacks);
                for (RemoteMediaClient.Callback callback : listeners) {
                    callback.onStatusUpdated();
                }
            }
        }
    };

    private final CastStateListener castStateListener = new CastStateListener() {
        @Override
        public void onCastStateChanged(int state) {
            // Any state other than NO_DEVICES_AVAILABLE, such as not connected, connecting or
            // connected, marks a device as present and tries the first-run overlay. Losing every
            // device clears the flag but triggers nothing.
            castDeviceAvailable = state != CastState.NO_DEVICES_AVAILABLE;
            if (castDeviceAvailable) onCastDeviceDetected();
        }
    };

    /**
     * -1 means no positive value has been seen yet. The progress listener only overwrites these
     * with positive values, so a tick reporting zero leaves the last good reading in place.
     */
    private long lastValidPosition = -1;
    private long lastValidDuration = -1;

    private final RemoteMediaClient.ProgressListener progressListener
            = new RemoteMediaClient.ProgressListener() {

        @Override
        public void onProgressUpdated(long position, long duration) {
            if (position > 0) {
                lastValidPosition = position;
            }
            if (duration > 0) {
                lastValidDuration = duration;
            }
            // Completion uses the raw tick, not the saved values. Duration 60000 and position
            // 59200 leave 800 ms, which is within 1000, so this becomes true; position 30000
            // leaves 30000 ms and sets it false.
            videoCompleted=(duration-position)<=1000;
            // Listeners get the raw values, including the zero readings that were not saved above.
            if (!progressListeners.isEmpty()) {
                ArrayList<RemoteMediaClient.ProgressListener> listeners =
                        new ArrayList<>(progressListeners);
                for (RemoteMediaClient.ProgressListener listener : listeners) {
                    listener.onProgressUpdated(position, duration);
                }
            }
        }
    };

    /**
     * First runs one minute after a connect. It asks the receiver for a fresh status and schedules
     * itself again when that request completes, so the chain continues while a connected client
     * exists. When not connected or no client is reachable, it neither requests nor reschedules,
     * and polling stays stopped until the next connect.
     */
    private final Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            RemoteMediaClient remoteClient = null;
            if (isConnected()) {
                remoteClient = getRemoteMediaClient();
            }
            if (remoteClient != null) {
                remoteClient.requestStatus().setResultCallback(
                        new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                            @Override
                            public void onResult(RemoteMediaClient.MediaChannelResult result) {
                                // Rescheduled inside the result callback, so the next poll is
                                // timed from when this response arrives, not from when the request
                                // was sent.
                                pollHandler.postDelayed(statusPoller, 1000 * 60);
                            }
                        });
            }
        }
    };

    /**
     * Shared by both showCaseView overloads. It clears the showing flag and hands the dismissal to
     * the listener, then drops the listener so it hears at most one dismissal.
     */
    private final IntroductoryOverlay.OnOverlayDismissedListener overlayDismissedListener
            = new IntroductoryOverlay.OnOverlayDismissedListener() {

        @Override
        public void onOverlayDismissed() {
            showcaseShowing = false;
            if (showcaseListener != null) {
                showcaseListener.onShowcaseViewDismissed();
                showcaseListener = null;
            }
        }
    };

    /**
     * Set by setShowcaseViewListener and cleared after its dismissal callback.
     */
    private ShowcaseViewListener showcaseListener;
    /**
     * When false, notifyShowCaseView refuses to show anything; setReadyForShowcaseView(true)
     * retries at once if a device is already known.
     */
    private boolean readyForShowcase = true;
    private boolean showcaseShowing;

    /**
     * Each list is synchronized and de-duplicated on add through contains, so registering the same
     * listener twice has no effect. Dispatch always iterates a copy.
     */
    private final List<OnCastConnectionChangeListener> connectionListeners
            = Collections.synchronizedList(new ArrayList<OnCastConnectionChangeListener>());
    private final List<OnCastVideoChangeListener> videoChangeListeners
            = Collections.synchronizedList(new ArrayList<OnCastVideoChangeListener>());
    private final List<OnCastPlaybackStatusChangeListener> playbackStatusListeners
            = Collections.synchronizedList(new ArrayList<OnCastPlaybackStatusChangeListener>());
    private final List<RemoteMediaClient.Callback> remoteMediaCallbacks
            = Collections.synchronizedList(new ArrayList<RemoteMediaClient.Callback>());
    private final List<RemoteMediaClient.ProgressListener> progressListeners
            = Collections.synchronizedList(new ArrayList<RemoteMediaClient.ProgressListener>());

    /**
     * Does no setup of its own; the Cast-backed operations need init to have run first.
     */
    public NLCastManager() {
        logger.info(
                "!!!!!!!!!!!!!!!!!!!!!! GOOGLE CAST INSTANCE CREATED !!!!!!!!!!!!!!!!!!!!!!");
    }

    /**
     * Callbacks added here receive everything remoteMediaCallback forwards. They therefore keep
     * working across sessions without being registered on each new RemoteMediaClient.
     */
    public void addCallback(RemoteMediaClient.Callback callback) {
        if (!remoteMediaCallbacks.contains(callback)) {
            remoteMediaCallbacks.add(callback);
        }
    }

    /**
     * Connection listeners hear a connect only after the first status request completes, and a
     * disconnect immediately.
     */
    public void addConnectionChangeListener(OnCastConnectionChangeListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    /**
     * Add {@link NLMediaRouteButton} to view witch with cast control bar, will not add if cast is
     * not available.
     *
     * @param castControlBar {@link ViewGroup} witch you want to add cast control bar inside.
     * @see #addMediaRouterButton(Context, ViewGroup, int, int)
     */
    public NLMediaRouteButton addMediaRouterButton(Context context, ViewGroup castControlBar) {
        return addMediaRouterButton(context, castControlBar, R.layout.cast_custom_remote_button,
                castButtonColor);
    }

    public NLMediaRouteButton addMediaRouterButton(Context context, ViewGroup castControlBar,
            int castButtonStyle) {
        return addMediaRouterButton(context, castControlBar, R.layout.cast_custom_remote_button,
                castButtonStyle);
    }


    /**
     * Add {@link NLMediaRouteButton} to view witch with cast control bar, will not add if cast is
     * not available.
     *
     * @param castLayoutId    the cast control bar layout resource id.
     * @param castButtonStyle cast button style color
     * @param castControlBar  {@link ViewGroup} witch you want to add cast control bar inside.
     * @return {@link NLMediaRouteButton}
     * @see #addMediaRouterButton(Context, ViewGroup, boolean)
     */
    public NLMediaRouteButton addMediaRouterButton(Context context, ViewGroup castControlBar,
            int castLayoutId, int castButtonStyle) {
        // Returns null without touching the bar when the bar is missing or casting is unavailable,
        // for example before init, while disabled, or without Play Services.
        if (castControlBar == null || !isAvailable()) return null;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the bar for its layout params but not attached. It is added below only
        // if it contains a cast button; otherwise nothing is added and null is returned.
        View castLayout = inflater.inflate(castLayoutId, castControlBar, false);
        NLMediaRouteButton mediaRouteButton = findCastControlBar(castLayout);
        if (mediaRouteButton == null) return null;

        // Style first, then CastButtonFactory sets the button up for cast routes, then the shared
        // dialog factory is installed, so every button built here opens the same kind of dialogs.
        mediaRouteButton.setCastButtonStyle(castButtonStyle);
        CastButtonFactory.setUpMediaRouteButton(appContext, mediaRouteButton);
        mediaRouteButton.setDialogFactory(getMediaRouteDialogFactory());

        castControlBar.addView(castLayout);

        return mediaRouteButton;
    }

    /**
     * Add {@link NLMediaRouteButton} to view witch with cast control bar, will not add if cast is
     * not available.
     *
     * @param castLayoutId   the cast control bar layout resource id.
     * @param lightStyle     use white as the cast tint color, or black.
     * @param castControlBar {@link ViewGroup} witch you want to add cast control bar inside.
     * @return {@link NLMediaRouteButton} or null.
     * @see #addMediaRouterButton(Context, ViewGroup, int, int)
     */
    @Deprecated
    public NLMediaRouteButton addMediaRouterButton(Context context, ViewGroup castControlBar,
            int castLayoutId,
            boolean lightStyle) {
        // Maps the boolean onto the int overload: true tints white, false tints black.
        return addMediaRouterButton(context, castControlBar, castLayoutId,
                lightStyle ? Color.WHITE : Color.BLACK);
    }

    /**
     * @param castControlBar  {@link ViewGroup} witch you want to add cast control bar inside.
     * @param lightstyle      use white as the cast tint color, or black.
     * @return {@link NLMediaRouteButton} or null.
     * @see #addMediaRouterButton(Context, ViewGroup, int, int)
     */
    @Deprecated
    public NLMediaRouteButton addMediaRouterButton(Context context, ViewGroup castControlBar,
            boolean lightstyle) {
        return addMediaRouterButton(context, castControlBar, R.layout.cast_custom_remote_button,
                lightstyle);
    }

    /**
     * Add {@link NLMediaRouteButton} to activity actionbar.
     *
     * @param menu The Menu to inflate and add menu item.
     * @see #setupMediaRouterButton(Activity, Menu)
     */
    public void addMediaRouterButton(Activity activity, Menu menu) {
        // Inflates the cast menu resource, then configures its show-queue and media-route items.
        // Either item may be removed again when casting or playlists are unavailable.
        activity.getMenuInflater().inflate(R.menu.menu_cast, menu);
        setupMediaRouterButton(activity, menu, castButtonColor);
    }

    public void addMediaRouterButton(Activity activity, Menu menu, int castButtonStyle) {
        activity.getMenuInflater().inflate(R.menu.menu_cast, menu);
        setupMediaRouterButton(activity, menu, castButtonStyle);
    }

    /**
     * Add {@link NLMediaRouteButton} to activity actionbar.
     *
     * @param menu The Menu to inflate and add menu item.
     * @see #setupMediaRouterButton(Activity, Menu)
     * @deprecated it only apply black or white.
     */
    @Deprecated
    public void addMediaRouterButton(Activity activity, Menu menu, boolean lightStyle) {
        activity.getMenuInflater().inflate(R.menu.menu_cast, menu);
        setupMediaRouterButton(activity, menu, lightStyle);
    }

    /**
     * @param miniControllerId the mini controller ViewGroup id container of {@code activity}.
     * @return false if add mini controller failed.
     * @see #addMiniController(Activity, ViewGroup, int)
     */
    public boolean addMiniController(Activity activity, int miniControllerId) {
        // The found view is cast to ViewGroup; a missing id gives null, which the overload below
        // turns into false.
        return addMiniController(activity, (ViewGroup) activity.findViewById(miniControllerId));
    }

    /**
     * @param miniController {@link ViewGroup}
     * @return return false if add mini controller failed.
     * @see #addMiniController(Activity, ViewGroup, int)
     */
    public boolean addMiniController(Activity activity, @Nullable ViewGroup miniController) {
        // Takes the layout id from the stored configuration, so this overload needs init to have
        // run.
        return addMiniController(activity, miniController,
                castConfiguration.getMiniControllerLayoutId());
    }

    /**
     * @param miniController  {@link ViewGroup}
     * @param miniControllers the mini controller layout resource id.
     * @return return false if add mini controller failed.
     * @see #addMiniController(Activity, int)
     */
    public boolean addMiniController(Activity activity, @Nullable ViewGroup miniController,
            int miniControllers) {
        // A layout id of 0 is rejected like a missing container.
        if (!isAvailable() || activity == null || miniController == null || miniControllers == 0) {
            return false;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated against the container for its layout params and then appended, so calling twice
        // adds two controllers; removeMiniController clears the container.
        View view = inflater.inflate(miniControllers, miniController, false);
        miniController.addView(view);

        return true;
    }

    public void addPlaybackStatusChangeListener(OnCastPlaybackStatusChangeListener listener) {
        if (!playbackStatusListeners.contains(listener)) playbackStatusListeners.add(listener);
    }

    public void addProgressListener(RemoteMediaClient.ProgressListener progressListener) {
        if (!progressListeners.contains(progressListener)) {
            progressListeners.add(progressListener);
        }
    }

    /**
     * Does nothing while the manager is unavailable, so a listener passed before init or while
     * Play Services are missing is not attached.
     */
    public void addSessionManagerListener(SessionManagerListener<CastSession> listener) {
        if (!isAvailable()) return;
        castContext.getSessionManager().addSessionManagerListener(listener, CastSession.class);
    }

    /**
     * Append NLMediaInfo to queue.
     *
     * @param castProvider to append.
     * @return Whether operation is successfully.
     */
    public boolean addToQueue(NLCastProvider castProvider) {
        logger.info("addToQueue [castProvider:{}]", castProvider);

        RemoteMediaClient remote = getRemoteMediaClient();
        if (castProvider == null || remote == null) {
            logger.error("addToQueue ERROR [castProvider:{}, remoteMediaClient:{}]", castProvider,
                    remote);
            return false;
        }

        // Autoplay with a 20-second preload time, the same item settings that playNext and playNow
        // build.
        MediaQueueItem.Builder builder
                = new MediaQueueItem.Builder(castProvider.getMediaInfo()).setAutoplay(true)
                .setPreloadTime(20);
        final MediaQueueItem item = builder.build();

        // Three cases. A detached local queue with items is rebuilt and reloaded in full, with the
        // old item count as start index; for example three items give start index 3. Otherwise an
        // empty queue loads the single item at index 0, and a live non-empty queue gets the item
        // appended without interrupting playback.
        if (isQueueDetached() && getQueueCount() > 0) {
            final List<MediaQueueItem> items = getQueueItems();
            final MediaQueueItem[] newItems = CastUtil.rebuildQueueAndAppend(items, item);
            remote.queueLoad(newItems, getQueueCount(),
                    MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            final MediaQueueItem[] items = new MediaQueueItem[]{item};
            if (getQueueCount() == 0) {
                remote.queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                remote.queueAppendItem(item, null);
            }
        }

        return true;
    }

    public void addVideoChangeListener(OnCastVideoChangeListener listener) {
        if (!videoChangeListeners.contains(listener)) videoChangeListeners.add(listener);
    }

    /**
     * Check if Google Play Service is available, an error dialog may show if not.
     *
     * @param activity {@link Activity}
     * @return <code>true</code> if Google Play Service is available.
     * @see #checkGooglePlayServices(Activity, boolean)
     */
    public boolean checkGooglePlayServices(final Activity activity) {
        return checkGooglePlayServices(activity, false);
    }

    /**
     * Check if Google Play Service is available. If {@code hasRequestGooglePlayService} is
     * {@code true}, Google Play Services are requested to be made available, otherwise an error
     * {@link Dialog} is shown on failure.
     *
     * @param activity                    {@link Activity}
     * @param hasRequestGooglePlayService if <code>true</code> request to make Google Play
     *                                    Services available.
     * @return <code>true</code> if Google Play Service is available.
     * @see #checkGooglePlayServices(Activity)
     */
    public boolean checkGooglePlayServices(final Activity activity,
            boolean hasRequestGooglePlayService) {
        // Returns true while casting is disabled, so callers are not held up by a Play Services
        // check they do not need.
        if (!isEnabled()) return true;

        // makeGooglePlayServicesAvailable returns a Task that is read at once. The result is true
        // only if that Task has already succeeded when this line runs.
        if (hasRequestGooglePlayService) {
            try {
                GoogleApiAvailability api = GoogleApiAvailability.getInstance();
                return api.makeGooglePlayServicesAvailable(activity).isSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // skip if the user chose to ignore the dialog before
            if (CastUtil.hasShowPlayServiceDialog(activity)) return true;

            try {
                GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                int status = apiAvailability.isGooglePlayServicesAvailable(activity);

                // Any status other than SUCCESS goes on to show the platform error dialog.
                if (status == ConnectionResult.SUCCESS) return true;

                // The dialog is changed only when it is an AlertDialog. Its message is replaced,
                // and two buttons are added: ignore, which records the choice so later calls
                // return true early, and remind later, which only dismisses.
                Dialog errorDialog = apiAvailability.getErrorDialog(activity, status, 0);
                if (errorDialog instanceof AlertDialog) {
                    AlertDialog dialog = (AlertDialog) errorDialog;
                    dialog.setMessage(CastUtil.getMessage(activity, status));

                    final String string = activity
                            .getString(R.string.cast_common_google_play_services_button_ignore);
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, string,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CastUtil.markHasShowPlayServiceDialog(activity);
                                }
                            });

                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL,
                            activity.getString(
                                    R.string.cast_common_google_play_services_button_reminder_later),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing !
                                }
                            });
                }

                errorDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // False comes back both when the error dialog was shown and when showing it threw.
        return false;
    }

    /**
     * Clear current queue items
     */
    public void clearQueue() {
        // Delegates to the shared queue data provider; nothing is sent through a RemoteMediaClient
        // in this method.
        final NLQueueDataProvider provider = getQueueDataProvider();
        provider.removeAll();
    }

    /**
     * End the current session without stopping the receiver app.
     */
    public void disconnect() {
        logger.info("disconnect() called");

        // Does nothing when init never obtained a CastContext. Passing false ends the session but
        // leaves the receiver app running; stop passes true instead.
        SessionManager manager = (castContext == null ? null : castContext.getSessionManager());
        if (manager == null) return;

        try {
            manager.endCurrentSession(false);
        } catch (Exception e) {
            logger.error("disconnect() exception", e);
        }
    }

    /**
     * Depth-first search that returns the first NLMediaRouteButton in child order, the view itself
     * included. Example: a bar holding a TextView and a LinearLayout that wraps the button returns
     * the nested button, and the TextView is skipped without recursion.
     */
    protected NLMediaRouteButton findCastControlBar(View castControlsBar) {
        if (castControlsBar == null) return null;

        if (castControlsBar instanceof NLMediaRouteButton) {
            return (NLMediaRouteButton) castControlsBar;
        }

        if (castControlsBar instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) castControlsBar;
            int childCount = view.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View child = view.getChildAt(i);
                    if (child instanceof ViewGroup || child instanceof NLMediaRouteButton) {
                        NLMediaRouteButton button = findCastControlBar(child);
                        if (button != null) return button;
                    }
                }
            }
        }

        return null;
    }

    public NLCastActivityManager getActivityManager() {
        return activityManager;
    }

    /**
     * Reads the appdata object nested in the current media's custom data, which isCastFromAndroid
     * and isCastFromThisDevice inspect to identify the sender.
     */
    protected JSONObject getAppData() {
        if (!isConnected()) return null;

        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo == null) return null;

        JSONObject customData = mediaInfo.getCustomData();
        if (customData == null) return null;

        return customData.optJSONObject("appdata");
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Null when there is no media, no custom data or no audio array; parseTracks describes the
     * JSON it expects.
     */
    public ArrayList<NLCastMediaTrack> getAudios() {
        JSONObject customData = getCustomData();
        if (customData == null) return null;

        return parseTracks(customData, "audio");
    }

    public int getCastButtonColor() {
        return castButtonColor;
    }

    public NLCastConfiguration getCastConfiguration() {
        return castConfiguration;
    }

    public CastContext getCastContext() {
        return castContext;
    }

    /**
     * Null while unavailable, off the main thread, or with no current session.
     */
    public CastDevice getCastDevice() {
        if (!isAvailable()) return null;

        CastSession session = getCastSession();
        return session != null ? session.getCastDevice() : null;
    }

    /**
     * A new provider is built on each call, so compare content ids, not instances.
     */
    public NLCastProvider getCastProvider() {
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo == null) return null;

        return new NLCastProvider(mediaInfo);
    }

    /**
     * Get cast session, only on the main thread.
     *
     * @return CastSession
     * @see SessionManager#getCurrentCastSession()
     */
    public CastSession getCastSession() {
        // Every query based on the remote client passes through here. Calls from background
        // threads therefore see no session, and isConnected reports false there.
        if (!isAvailable()) return null;

        if (!isOnMainThread()) {
            return null;
        }
        final SessionManager manager = castContext.getSessionManager();
        return (manager != null ? manager.getCurrentCastSession() : null);
    }

    /**
     * Taken from the queue data provider, not from the RemoteMediaClient's media status.
     */
    public int getCurrentQueueItemId() {
        final NLQueueDataProvider provider = getQueueDataProvider();
        return provider.getCurrentItemId();
    }

    /**
     * Unlike getAppData, this does not check isConnected first; it relies on getRemoteMediaClient
     * returning null when there is no session.
     */
    public JSONObject getCustomData() {
        final RemoteMediaClient client = getRemoteMediaClient();
        final MediaInfo info = (client == null ? null : client.getMediaInfo());
        return (info != null ? info.getCustomData() : null);
    }

    public String getDeviceId() {
        return CastUtil.getDeviceId(appContext);
    }

    /**
     * Get connected cast device's name.
     *
     * @return String
     * @see #getCastDevice()
     */
    public String getDeviceName() {
        if (!isAvailable()) return null;
        CastDevice device = getCastDevice();
        return (device == null ? null : device.getFriendlyName());
    }

    public NLGlobalDataProvider getGlobalDataProvider() {
        return globalDataProvider;
    }

    /**
     * 0 when there is no client or no media status yet; otherwise the receiver's idle reason.
     */
    public int getIdleReason() {
        final RemoteMediaClient client = getRemoteMediaClient();
        return (client == null || client.getMediaStatus() == null ? 0
                : client.getMediaStatus().getIdleReason());
    }

    public long getLastValidDuration() {
        return lastValidDuration;
    }

    public long getLastValidPosition() {
        return lastValidPosition;
    }

    public NLCastProvider getLastValidProvider() {
        return lastValidProvider;
    }

    /**
     * Get the media info of the connected remote media client.
     *
     * @return current media info, or null.
     * @see #getRemoteMediaClient()
     */
    public MediaInfo getMediaInfo() {
        RemoteMediaClient client = getRemoteMediaClient();
        return (client == null ? null : client.getMediaInfo());
    }

    /**
     * Built once and reused by every button and menu. The volume setting is read from the
     * configuration only at creation, while the controller-activity flag is also pushed later by
     * setEnableCastControllerActivity. castConfiguration is dereferenced here, so the first call
     * needs init to have run.
     */
    public NLVideoMediaRouteDialogFactory getMediaRouteDialogFactory() {
        if (mediaRouteDialogFactory == null) {
            mediaRouteDialogFactory = new NLVideoMediaRouteDialogFactory();
            mediaRouteDialogFactory.setEnableVolumeControl(castConfiguration.isEnableVolumeControl());
            mediaRouteDialogFactory.setEnableCastControllerActivity(enableCastControllerActivity);
            logger.info("getMediaRouteDialogFactory: " + mediaRouteDialogFactory);
        }

        return mediaRouteDialogFactory;
    }

    public NotificationActionsProvider getNotificationActionsProvider() {
        return (notificationConfig != null ? notificationConfig.getNotificationActionsProvider() : null);
    }

    /**
     * A missing client or status reads as PLAYER_STATE_IDLE, which isCasting and isCastingVideo
     * treat as not casting.
     */
    public int getPlaybackStatus() {
        final RemoteMediaClient client = getRemoteMediaClient();
        return client == null || client.getMediaStatus() == null ?
                MediaStatus.PLAYER_STATE_IDLE
                : client.getMediaStatus().getPlayerState();
    }

    /**
     * A detached queue offers only PLAY_NOW, in line with playNext rejecting a detached queue;
     * otherwise all three actions are offered.
     */
    public QueueButton[] getQueueButtonStatus() {
        QueueButton[] buttons;
        if (isQueueDetached()) {
            buttons = new QueueButton[]{QueueButton.PLAY_NOW};
        } else {
            buttons = new QueueButton[]{QueueButton.PLAY_NOW, QueueButton.PLAY_NEXT,
                    QueueButton.ADD_TO_QUEUE};
        }
        return buttons;
    }

    /**
     * Get queue item count.
     *
     * @return item count.
     * @see #getQueueDataProvider()
     */
    public int getQueueCount() {
        final NLQueueDataProvider provider = getQueueDataProvider();
        return provider.getCount();
    }

    /**
     * Fetched on each call with the application context saved by init.
     */
    public NLQueueDataProvider getQueueDataProvider() {
        return NLQueueDataProvider.getInstance(appContext);
    }

    /**
     * Get queue items.
     *
     * @return queue items.
     * @see #getQueueDataProvider()
     * @see NLQueueDataProvider#getItems()
     */
    public List<MediaQueueItem> getQueueItems() {
        final NLQueueDataProvider provider = getQueueDataProvider();
        return provider.getItems();
    }

    public RemoteMediaClient getRemoteMediaClient() {
        final CastSession session = getCastSession();
        return (session == null ? null : session.getRemoteMediaClient());
    }

    /**
     * Text is resolved through NLCastTextProvider with the saved application context.
     */
    public String getString(int resourceId) {
        final NLCastTextProvider provider = NLCastTextProvider.getInstance();
        return provider.getString(appContext, resourceId);
    }

    public ArrayList<NLCastMediaTrack> getSubtitles() {
        JSONObject customData = getCustomData();
        if (customData == null) return null;

        return parseTracks(customData, "text");
    }

    /**
     * Cast manager initialization.
     *
     * @param context       Context
     * @param configuration the cast configuration.
     */
    public void init(Context context, NLCastConfiguration configuration) {
        logger.info(
                "!!!!!!!!!!!!!!!!!!!!!!!!!!! INIT GOOGLE CAST !!!!!!!!!!!!!!!!!!!!!!!!!!!");

        // Handed to the options provider before the shared CastContext is requested below.
        NLCastOptionsProvider.setCastConfiguration(configuration);

        // Only the application context is kept, and the lifecycle registration below casts it to
        // Application.
        appContext = context.getApplicationContext();
        castConfiguration = configuration;
        appId = castConfiguration.getAppId();
        enabled = castConfiguration.isEnableChromeCast();
        playlistEnabled = castConfiguration.isEnablePlaylist();
        captionsPreferenceEnabled = castConfiguration.isEnableCaptionsPreference();

        // Seeds the static first-run flag from storage, so an overlay recorded as shown in an
        // earlier run is not attempted again.
        showcaseShown = CastUtil.isFtuShown(appContext);

        // Created on each init and installed as the configuration's notification actions provider;
        // setNotificationActions, setNotificationActionsProvider and setEnablePlaylist later
        // update this same object.
        notificationConfig = new NLCastNotificationConfig(context,
                castConfiguration.isEnablePlaylist());
        castConfiguration.setNotificationActionsProvider(notificationConfig);

        logger.info("NLCastConfiguration:[{}]", castConfiguration);

        ((Application) appContext).unregisterActivityLifecycleCallbacks(activityManager);
        ((Application) appContext).registerActivityLifecycleCallbacks(activityManager);

        // The lifecycle callbacks are unregistered before being registered, so repeated init calls
        // leave one registration. The shared CastContext is requested only when Play Services
        // report SUCCESS; a failure is logged and leaves castContext unchanged, null on a first
        // init, which keeps isAvailable false.
        if (isGooglePlayServicesAvailable()) {
            try {
                castContext = CastContext.getSharedInstance(appContext);
            } catch (Exception e) {
                logger.warn("GoogleCast init error:[{}]", e);
            }
        }
        // Applies the receiver app id to the context. The state listener is removed so that the
        // add further down leaves one registration after repeated init calls.
        if (castContext != null) {
            if (appId != null) {
                setAppId(appId);
            }
            castContext.removeCastStateListener(castStateListener);
        }

        // The de-duplication in the add methods keeps repeated init calls from stacking these. The
        // session-manager registration is skipped while the manager is unavailable.
        addVideoChangeListener(castEventListener);
        addPlaybackStatusChangeListener(castEventListener);
        addSessionManagerListener(castEventListener);

        // Removed first so a repeated init leaves one registration. If castContext is still null,
        // the state-listener call below throws, is caught, and init is logged as failed.
        removeSessionManagerListener(sessionListener);
        if (isEnabled() && isGooglePlayServicesAvailable()) {
            try {
                addSessionManagerListener(sessionListener);
                castContext.addCastStateListener(castStateListener);
                logger.info("GoogleCast init finished correctly. [{}]", this);

            } catch (Exception e) {
                logger.warn("GoogleCast init Failed. mCastContext = null");
            }
        } else {
            logger.warn("GoogleCast is NOT available !!!!!!!!!");
            // With casting disabled or Play Services missing, any live session is ended without
            // stopping the receiver app.
            disconnect();
        }
    }


    /**
     * check whether Google Cast Manager is available.
     *
     * @return {@code true} if Google play service is available/the Cast(s) is enabled/cast context
     * and configuration are not <em>null</em>.
     */
    public boolean isAvailable() {
        // Gate used by most public operations. It is false before init because castConfiguration
        // is still null, and it queries Play Services on every call.
        return isEnabled()
                && isGooglePlayServicesAvailable()
                && castContext != null
                && castConfiguration != null;
    }

    public boolean isCastDeviceAvailable() {
        return castDeviceAvailable;
    }

    public boolean isCastFromAndroid() {
        final JSONObject customData = getAppData();
        // With a null fallback, a missing deviceType gives null, which the equals check rejects.
        return customData != null && "Android".equals(
                customData.optString("deviceType", null));
    }

    public boolean isCastFromThisDevice() {
        final JSONObject customData = getAppData();
        if (customData == null) return false;

        // Both ids must be present and equal; a missing local device id yields false.
        final String deviceId = CastUtil.getDeviceId(appContext);
        final String dataDeviceId = customData.optString("deviceId", null);

        return deviceId != null && deviceId.equals(dataDeviceId);
    }

    /**
     * Matches the movie id against appdata.id of the current media. A paused or buffering match
     * still counts as casting; only the idle state does not.
     */
    public boolean isCasting(String movie) {
        if (movie == null) return false;

        final JSONObject data = getCustomData();
        final JSONObject appData = (data == null ? null : data.optJSONObject("appdata"));
        if (appData != null && TextUtils.equals(movie, appData.optString("id"))) {
            return MediaStatus.PLAYER_STATE_IDLE != getPlaybackStatus();
        }

        return false;
    }

    /**
     * Needs availability, a connection and media that carries custom data; after that any non-idle
     * player state counts, paused included.
     */
    public boolean isCastingVideo() {
        if (!isAvailable() || !isConnected()) {
            logger.info("isCasting return -> false. isAvailable(): {}, isConnected():{}",
                    isAvailable(), isConnected());
            return false;
        }

        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo == null || mediaInfo.getCustomData() == null) {
            return false;
        }

        return MediaStatus.PLAYER_STATE_IDLE != getPlaybackStatus();
    }

    public boolean isConnected() {
        final CastSession session = getCastSession();
        return session != null && session.isConnected();
    }

    public boolean isEnable() {
        return enabled;
    }

    /**
     * Whether CC 608 is enabled in the current media's custom data.
     *
     * @return {@code null} if there is no custom data, {@code true} if CC 608 is enabled.
     */
    @Nullable
    public Boolean isEnableCC608() {
        // A missing cc608 key reads as false, so null only signals that custom data is absent.
        JSONObject customData = getCustomData();
        if (customData == null) return null;

        return customData.optBoolean("cc608", false);
    }

    public boolean isEnableCaptionsPreference() {
        return captionsPreferenceEnabled;
    }

    public boolean isEnableCastControllerActivity() {
        return enableCastControllerActivity;
    }

    public boolean isEnablePlaylist() {
        return playlistEnabled;
    }

    /**
     * Chromecast status
     *
     * @return <code>true</code> if enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Check if Google Play Service is available.
     *
     * @return <code>true</code> if Google Play Service is available.
     * @see #checkGooglePlayServices(Activity, boolean)
     */
    public boolean isGooglePlayServicesAvailable() {
        // Any exception from the availability check is treated as unavailable.
        try {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            return googleApiAvailability.isGooglePlayServicesAvailable(appContext)
                    == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isQueueDetached() {
        final NLQueueDataProvider provider = getQueueDataProvider();
        return provider.isQueueDetached();
    }

    public boolean isReadyForShowcaseView() {
        return readyForShowcase;
    }

    public boolean isShowcaseViewShowing() {
        return showcaseShowing;
    }

    @SuppressLint("NewApi")
    public boolean isSystemScreenMirrorValid() {
        MediaRouter router;
        MediaRouter.RouteInfo routeInfo;
        // Uses the framework MediaRouter, not the AndroidX one, because presentation displays need
        // API 17; below that the answer is false. True only when the selected live-video route has
        // a presentation display that is still valid.
        if (Build.VERSION.SDK_INT >= 17) {
            router = (MediaRouter) appContext.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            routeInfo = router.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);

            Display display = (routeInfo == null ? null : routeInfo.getPresentationDisplay());
            return (display != null && display.isValid());
        }

        return false;
    }

    public boolean isVideoCompleted() {
        return videoCompleted;
    }

    /**
     * Noticed UI change if Cast State changed.
     *
     * @param connected <code>true</code> if connected.
     */
    protected void notifyConnectionChanged(final boolean connected) {
        // The show-queue item is refreshed first, so menus follow the new state even when no
        // client is reachable.
        refreshCastMenu();

        final RemoteMediaClient client = getRemoteMediaClient();

        // On connect the manager's callback and a 1000 ms progress listener are attached to the
        // session's client. Connection listeners are told only after the first status request
        // returns, so they can read fresh media status; without a client they are told at once.
        if (connected) {
            if (client != null) {
                client.registerCallback(remoteMediaCallback);
                client.requestStatus()
                        .setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                            @Override
                            public void onResult(RemoteMediaClient.MediaChannelResult result) {
                                notifyConnectionListeners(connected);
                            }
                        });
                client.addProgressListener(progressListener, 1000);
            } else {
                notifyConnectionListeners(connected);
            }
        } else {
            // On disconnect, detaching happens only if a client is still reachable; listeners are
            // then notified at once either way.
            if (client != null) {
                client.unregisterCallback(remoteMediaCallback);
                client.removeProgressListener(progressListener);
            }
            notifyConnectionListeners(connected);
        }

        // Starts the one-minute status poll on connect and cancels any pending poll on disconnect.
        updateStatusPolling(connected);
    }

    protected boolean notifyShowCaseView() {
        // Tries the visible activity's cast menu item first, then a view with id m_cast_panel that
        // must be a MediaRouteButton, enabled and visible. The returned flag is stored by
        // onCastDeviceDetected as the first-run flag, so a failed attempt allows another try
        // later.
        final Activity activity = activityManager.getVisibleActivity();
        logger.info("notifyShowCaseView. activity:{}", activity);
        if (readyForShowcase && activity != null) {
            String text = getString(R.string.nl_cast_showcase);
            boolean showed;
            final MenuItem menuItem = activityManager.getVisibleActivityCastMenu();
            if (menuItem != null) {
                showed = showCaseView(activity, menuItem,
                        castConfiguration.getShowcaseOverlayColorResId(), text);
                logger.info("showCaseView(using menu item). success?:{}", showed);
            } else {
                final View view = activity.findViewById(R.id.m_cast_panel);
                if (view != null && view instanceof MediaRouteButton) {
                    if (view.isEnabled() && view.getVisibility() == View.VISIBLE) {
                        showed = showCaseView(activity, (MediaRouteButton) view,
                                castConfiguration.getShowcaseOverlayColorResId(), text);
                    } else {
                        logger.info("showCaseView [the view ({}) is not enabled or not VISIBLE]",
                                view);
                        showed = false;
                    }

                } else {
                    showed = false;
                }
                logger.info("showCaseView(using custom cast button). success?:{}", showed);
            }
            return showed;
        }

        logger.info("notifyShowCaseView. context:{}, isReadyForShowcaseView:{}", activity,
                readyForShowcase);
        logger.info("notifyShowCaseView returned false");
        return false;
    }

    protected void notifyShowcaseViewShowUp() {
        // Marked as showing at once. The listener call is posted to the current thread's looper
        // and checks the listener again when it runs, since a dismissal may have cleared it in
        // between.
        showcaseShowing = true;

        if (showcaseListener != null) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (showcaseListener != null) showcaseListener.onShowcaseViewShowUp();
                }
            });
        }
    }

    protected void onCastDeviceDetected() {

        // Cheap check before posting. Inside the posted task the flag is checked again under a
        // lock on Runnable.class, shared by every instance, so several detections queued together
        // show the overlay at most once.
        if (showcaseShown) return;

        logger.info("CastManger onCastDeviceDetected. notify handler.");
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                synchronized (Runnable.class) {
                    if (showcaseShown) return;

                    logger.info("notifyShowCaseView. sHasShowCaseView: false. need show.");
                    showcaseShown = notifyShowCaseView();
                    if (showcaseShown) {
                        logger.info(
                                "notifyShowCaseView. show successfully, set sHasShowCaseView be true");
                    }
                }
            }
        });
    }

    /**
     * Dispatch keyboard/button event, make sure call this in {@link Activity#dispatchKeyEvent(KeyEvent)}
     *
     * @param event {@link KeyEvent}
     * @return {@link CastContext#onDispatchVolumeKeyEventBeforeJellyBean(KeyEvent)}
     */
    public boolean onDispatchVolumeKeyEvent(KeyEvent event) {
        logger.info("onDispatchVolumeKeyEvent. event:{}", event);
        if (!isAvailable()) return false;

        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Passes a null Bundle, so the playlist activity receives a null extra under its key.
        return onOptionsItemSelected(menuItem, null);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem, int castButtonStyle) {
        // The color goes into a Bundle, which the overload below puts into the intent under
        // NLCastPlaylistViewActivity.EXTRA_KEY, so the playlist activity reads it two levels deep.
        Bundle bundle = new Bundle();
        bundle.putInt("NLCastPlaylistViewActivity.EXTRA_KEY_CAST_BUTTON_COLOR", castButtonStyle);
        return onOptionsItemSelected(menuItem, bundle);
    }

    /**
     * Handle the show-queue menu click event, will start the playlist activity of the cast device.
     *
     * @param menuItem the selected menu item.
     * @return {@code true} if the event of the show-queue menu click have been handled.
     * @see #onPrepareOptionsMenu(Menu)
     * @see #setupMediaRouterButton(Activity, Menu)
     */
    public boolean onOptionsItemSelected(MenuItem menuItem, Bundle bundle) {
        logger.info("onOptionsItemSelected. menuItem:{}", menuItem);
        // The playlist activity is started from the visible activity, not from the menu's owner.
        // False is returned without a visible activity, for another item, or when no playlist
        // activity is configured, leaving the caller's own handling to run.
        final Activity activity = activityManager.getVisibleActivity();
        if (activity == null || menuItem == null) return false;

        if (R.id.action_show_queue == menuItem.getItemId() && castConfiguration != null
                && castConfiguration.getPlaylistViewActivity() != null) {
            Intent intent = new Intent(activity, castConfiguration.getPlaylistViewActivity());
            intent.putExtra("NLCastPlaylistViewActivity.EXTRA_KEY", bundle);
            activity.startActivity(intent);
            return true;
        }

        return false;
    }

    @Deprecated
    public boolean onOptionsItemSelected(MenuItem menuItem, boolean lightStyle) {
        return onOptionsItemSelected(menuItem, lightStyle ? Color.WHITE : Color.BLACK);
    }

    /**
     * Handle the show-queue menu visible state, e.g, if disconnect to cast device, it is invisible
     * for user.
     *
     * @param menu the menu for cast management.
     * @see #onOptionsItemSelected(MenuItem)
     */
    public void onPrepareOptionsMenu(final Menu menu) {
        logger.info("onPrepareOptionsMenu. menu:{}", menu);
        final MenuItem menuItem = (menu == null ? null : menu.findItem(R.id.action_show_queue));
        if (menuItem == null) return;

        // Hidden unless connected and playlists are enabled. isConnected needs the main thread, so
        // a call from elsewhere hides the item.
        menuItem.setVisible(isConnected() && isEnablePlaylist());
    }

    public boolean playNext(NLCastProvider castProvider) {
        logger.info("playNext [castProvider:{}]", castProvider);

        final RemoteMediaClient remote = getRemoteMediaClient();
        // A detached queue is rejected here, while addToQueue and playNow rebuild it instead.
        final boolean notValid = (castProvider == null || isQueueDetached() || remote == null);

        if (notValid) {
            logger.error(
                    "playNext ERROR [castProvider:{}, isQueueDetached:{}, remoteMediaClient:{}]",
                    castProvider, isQueueDetached(), remote);
            return false;
        }

        MediaQueueItem.Builder builder
                = new MediaQueueItem.Builder(castProvider.getMediaInfo()).setAutoplay(true)
                .setPreloadTime(20);
        final MediaQueueItem item = builder.build();
        final MediaQueueItem[] items = new MediaQueueItem[]{item};

        // Example: with five items and the current item at position 2, the new item is inserted
        // before the item at position 3 and so plays next. With the current item at position 4,
        // the last one, it is appended.
        if (getQueueCount() == 0) {
            remote.queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            final NLQueueDataProvider provider = getQueueDataProvider();
            final int currentIdPosition = provider.getPositionByItemId(provider.getCurrentItemId());

            if (currentIdPosition == provider.getCount() - 1) {
                remote.queueAppendItem(item, null);
            } else {
                final int nextId
                        = provider.getItem(currentIdPosition + 1).getItemId();
                remote.queueInsertItems(items, nextId, null);
            }
        }

        return true;
    }

    public void playNow(NLCastProvider castProvider) {
        playNow(castProvider, null);
    }

    public void playNow(NLCastProvider castProvider,
            ResultCallback<RemoteMediaClient.MediaChannelResult> valueCallback) {
        logger.info("playNow [castProvider:{}]", castProvider);
        final RemoteMediaClient remote = getRemoteMediaClient();

        if (castProvider == null || remote == null) {
            logger.error("playNow ERROR [castProvider:{}, remoteMediaClient:{}]", castProvider,
                    remote);
            return;
        }

        // Playlist mode uses the queue APIs; otherwise load replaces whatever is playing. The
        // optional callback is attached to whichever request is sent, and it is not called on the
        // early return above.
        if (isEnablePlaylist()) {
            MediaQueueItem.Builder builder
                    = new MediaQueueItem.Builder(castProvider.getMediaInfo()).setAutoplay(true)
                    .setPreloadTime(20);
            final MediaQueueItem item = builder.build();

            // Same rebuild rule as addToQueue for a detached local queue. With a live non-empty
            // queue, the item is inserted before the current one and played at once, keeping the
            // rest of the queue.
            if (isQueueDetached() && getQueueCount() > 0) {
                final List<MediaQueueItem> items = getQueueItems();
                final MediaQueueItem[] newItems = CastUtil.rebuildQueueAndAppend(items, item);
                remote.queueLoad(newItems, getQueueCount(),
                        MediaStatus.REPEAT_MODE_REPEAT_OFF, null)
                        .setResultCallback(valueCallback);
            } else {
                final MediaQueueItem[] items = new MediaQueueItem[]{item};
                if (getQueueCount() == 0) {
                    remote.queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null)
                            .setResultCallback(valueCallback);
                } else {
                    final int current = getCurrentQueueItemId();
                    remote.queueInsertAndPlayItem(item, current, null)
                            .setResultCallback(valueCallback);
                }
            }
        } else {
            remote.load(castProvider.getMediaInfo()).setResultCallback(valueCallback);
        }
    }

    private void refreshCastMenu() {
        // Uses the menu remembered for the visible activity; with none, onPrepareOptionsMenu
        // returns at once.
        onPrepareOptionsMenu(activityManager.getVisibleActivityMenu());
    }

    public void removeCallback(RemoteMediaClient.Callback callback) {
        remoteMediaCallbacks.remove(callback);
    }

    public void removeConnectionChangeListener(OnCastConnectionChangeListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Remove all views of the mini controller container.
     *
     * @param activity         {@link Activity}
     * @param miniControllerId the mini controller ViewGroup id container of {@code activity}.
     * @return return false if remove mini controller failed.
     * @see #removeMiniController(Activity, ViewGroup)
     */
    public boolean removeMiniController(Activity activity, int miniControllerId) {
        // A missing id gives a null container, which the overload below turns into false.
        return removeMiniController(activity, (ViewGroup) activity.findViewById(miniControllerId));
    }

    /**
     * Remove all views of the mini controller container.
     *
     * @param activity       {@link Activity}
     * @param miniController {@link ViewGroup}
     * @return return false if remove mini controller failed.
     * @see #removeMiniController(Activity, int)
     */
    public boolean removeMiniController(Activity activity, @Nullable ViewGroup miniController) {
        if (activity == null || miniController == null) return false;

        // Clears every child of the container, including views the app placed there itself.
        miniController.removeAllViews();

        return true;
    }

    public void removePlaybackStatusChangeListener(OnCastPlaybackStatusChangeListener listener) {
        playbackStatusListeners.remove(listener);
    }

    public void removeProgressListener(RemoteMediaClient.ProgressListener progressListener) {
        progressListeners.remove(progressListener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener) {
        // Like addSessionManagerListener, this does nothing while isAvailable is false.
        if (!isAvailable()) return;
        castContext.getSessionManager().removeSessionManagerListener(listener, CastSession.class);
    }

    public void removeVideoChangeListener(OnCastVideoChangeListener listener) {
        videoChangeListeners.remove(listener);
    }

    public void seek(long millis,
            ResultCallback<RemoteMediaClient.MediaChannelResult> valueCallback) {
        logger.info("seek [position:{}]", millis);

        final RemoteMediaClient remote = getRemoteMediaClient();

        if (remote == null) {
            logger.error("seek ERROR [remoteMediaClient:{}]", remote);
            return;
        }

        // The callback may be null; the position is in milliseconds from the start of the media.
        remote.seek(millis).setResultCallback(valueCallback);
    }

    public void sendMessage(final String message, final ResultCallback<Status> valueCallback) {
        logger.info("sendMessage [message:]" + message);

        final CastSession session = getCastSession();
        // Does nothing off the main thread or without a session, because getCastSession returns
        // null there; the callback is then not called.
        if (message == null || session == null) return;

        session.sendMessage(S_NL_CAST_CHANNEL, message).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(final Status status) {
                // With no remote media client in the session the callback is not called, whatever
                // the send status was. Otherwise the callback receives the send status, not the
                // result of the refresh.
                if (session.getRemoteMediaClient() == null) {
                    return;
                }
                // refresh the media status before reporting the result
                session.getRemoteMediaClient().requestStatus().setResultCallback(
                        new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                            @Override
                            public void onResult(RemoteMediaClient.MediaChannelResult result) {
                                if (valueCallback != null) {
                                    valueCallback.onResult(status);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Set a cast receiver app id to make it available for application.
     *
     * @param appId the receiver application id.
     */
    public void setAppId(String appId) {
        // The field and the CastUtil copy are both set even when no CastContext exists; only the
        // receiver id on the context is skipped then.
        this.appId = appId;
        CastUtil.saveAppId(appContext, appId);
        if (castContext != null) {
            castContext.setReceiverApplicationId(appId);
        } else {
            logger.warn("Failed to set app id, mCastContext is NOT available !!!!!!!!!");
        }
    }

    public void setAudio(final NLCastMediaTrack audio) {
        // A null track or language sends an empty audioLanguage. The language is placed between
        // the quotes as is, with no JSON escaping.
        final String message = "{\"audioLanguage\": \"" +
                ((audio == null || audio.getLanguage() == null) ? "" : audio.getLanguage()) +
                "\"}";
        sendMessage(message, null);
    }

    public void setCastButtonColor(int castButtonColor) {
        this.castButtonColor = castButtonColor;
    }

    /**
     * Enable/disable chromecast in application.
     *
     * @param enabled flag wheather cast is enabled.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        // Disabling while connected ends the session but leaves the receiver app running. Enabling
        // registers no listeners; only init does that.
        if (!isEnabled() && isConnected()) {
            logger.info("Chromecast is disabled -> disconnect");
            disconnect();
        }
    }

    /**
     * Enable CC 608 close caption on the receiver.
     *
     * @param enable {@link boolean}
     * @see #setEnableCC608(boolean, ResultCallback)
     */
    public void setEnableCC608(final boolean enable) {
        setEnableCC608(enable, null);
    }

    /**
     * Enable CC 608 close caption on the receiver.
     *
     * @param enable        {@link boolean}
     * @param valueCallback the callback of this operation.
     * @see #sendMessage(String, ResultCallback)
     */
    public void setEnableCC608(final boolean enable, final ResultCallback<Status> valueCallback) {
        // One of two fixed JSON literals, sent on the custom namespace.
        final String message = enable ? "{\"cc608\": true}" : "{\"cc608\": false}";
        sendMessage(message, valueCallback);
    }

    public void setEnableCaptionsPreference(boolean enableCaptionsPreference) {
        captionsPreferenceEnabled = enableCaptionsPreference;
    }

    public void setEnableCastControllerActivity(boolean enableCastControllerActivity) {
        this.enableCastControllerActivity = enableCastControllerActivity;
        // Creates the factory here if needed, which dereferences castConfiguration, so this setter
        // also needs init to have run.
        getMediaRouteDialogFactory().setEnableCastControllerActivity(enableCastControllerActivity);
    }

    public void setEnablePlaylist(boolean enablePlaylist) {
        playlistEnabled = enablePlaylist;
        // Also updates the notification config when it exists and re-evaluates the show-queue menu
        // item at once.
        if (notificationConfig != null) notificationConfig.setEnablePlaylist(enablePlaylist);
        refreshCastMenu();
    }

    public void setGlobalDataProvider(NLGlobalDataProvider globalDataProvider) {
        this.globalDataProvider = globalDataProvider;
    }

    /**
     * set up the actions for notification.
     *
     * @param actions the string array of actions.
     * @param icons   the res array of icons.
     * @see #updateNotification()
     */
    public void setNotificationActions(List<String> actions, int[] icons) {
        // No effect before init, when the notification config does not exist yet; otherwise the
        // active media notification is refreshed immediately.
        if (notificationConfig != null) {
            notificationConfig.setNotificationActions(actions, icons);
            updateNotification();
        }
    }

    public void setNotificationActionsProvider(NotificationActionsProvider provider) {
        if (notificationConfig != null) {
            notificationConfig.setNotificationActionsProvider(provider);
            updateNotification();
        }
    }

    public void setReadyForShowcaseView(boolean readyForShowcaseView) {
        readyForShowcase = readyForShowcaseView;
        // Turning readiness on while a device is already known retries the overlay at once instead
        // of waiting for the next cast state change.
        if (readyForShowcaseView && castDeviceAvailable) {
            onCastDeviceDetected();
        }
    }

    public void setShowcaseViewListener(ShowcaseViewListener listener) {
        showcaseListener = listener;
    }

    public void setSubtitle(final NLCastMediaTrack subtitle) {
        final String message = "{\"textLanguage\": \"" +
                ((subtitle == null || subtitle.getLanguage() == null) ? "" : subtitle.getLanguage()) +
                "\"}";
        sendMessage(message, null);
    }

    /**
     * Setup the media route menu item with cast icon at activity actionbar.
     *
     * @param menu the Menu contains the operation item.
     */
    public void setupMediaRouterButton(Activity activity, Menu menu) {
        setupMediaRouterButton(activity, menu, castButtonColor);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setupMediaRouterButton(Activity activity, Menu menu, int castButtonStyle) {
        logger.info("addMediaRouterButton. activity: {}, menu:{}", activity, menu);
        // Show-queue item: titled and tinted when casting is available and playlists are on,
        // removed from the menu otherwise.
        final MenuItem menuItem = menu.findItem(R.id.action_show_queue);
        if (menuItem != null) {
            if (isAvailable() && isEnablePlaylist()) {
                menuItem.setTitle(getString(R.string.nl_cast_menushowqueue));
                final Resources res = activity.getResources();
                // mutate gives this item its own drawable state, so the color filter does not tint
                // other users of the same resource.
                final Drawable d = res.getDrawable(
                        R.drawable.ic_playlist_white_24dp).mutate();
                d.setColorFilter(castButtonStyle, PorterDuff.Mode.SRC_ATOP);
                menuItem.setIcon(d);
            } else {
                menu.removeItem(R.id.action_show_queue);
            }
        }

        final MenuItem mediaRoute = menu.findItem(R.id.media_route_menu_item);
        if (mediaRoute != null) {
            if (isAvailable()) {
                mediaRoute.setTitle(getString(R.string.nl_cast_menumediaroute));
                final MediaRouteActionProvider provider
                        = (MediaRouteActionProvider)
                        MenuItemCompat.getActionProvider(mediaRoute);
                // Returning here skips remembering the menu for the activity, so later menu
                // refreshes and the overlay lookup do not see it.
                if (provider == null) return;

                if (provider instanceof NLMediaRouteActionProvider) {
                    ((NLMediaRouteActionProvider) provider).setCastButtonStyle(castButtonStyle);
                }

                // A null result stops before the dialog factory is set. On success the shared
                // factory is installed, the menu is remembered for this activity, and the
                // first-run overlay is attempted.
                MenuItem item = CastButtonFactory.setUpMediaRouteButton(appContext,
                        menu, R.id.media_route_menu_item);
                if (item == null) return;

                provider.setDialogFactory(getMediaRouteDialogFactory());
                activityManager.setActivityMenuItem(activity, menu);
                onCastDeviceDetected();
            } else {
                menu.removeItem(R.id.media_route_menu_item);
            }
        }
    }

    /**
     * Setup the media route menu item with cast icon at activity actionbar, with white/black cast
     * icon.
     *
     * @param menu the Menu contains the operation item.
     * @deprecated use {@link #setupMediaRouterButton(Activity, Menu, int)} instead.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Deprecated
    public void setupMediaRouterButton(Activity activity, Menu menu, boolean lightStyle) {
        setupMediaRouterButton(activity, menu, lightStyle ? Color.WHITE : Color.BLACK);
    }

    /**
     * Show CAST showcase view if action bar item visible and have action view.
     *
     * @param context        {@link Activity}
     * @param menuItem       {@link MenuItem} of MediaRouteActionOnly button for overlay.
     * @param overlayColorId overlay background color resource id.
     * @return {@code true} if showcaseView is showed.
     */
    protected boolean showCaseView(Activity context, MenuItem menuItem, int overlayColorId,
            String hintText) {
        if (context == null || menuItem == null) {
            return false;
        }

        // Refuses until the item is visible and its action view has been laid out with a non-zero
        // size; a menu that is not yet measured returns false.
        if (!menuItem.isVisible() || hintText == null) {
            return false;
        }

        if (menuItem.getActionView() == null || menuItem.getActionView().getWidth() <= 0 ||
                menuItem.getActionView().getHeight() <= 0) {
            return false;
        }

        // setSingleTime lets the Cast framework itself skip an overlay it has already shown once,
        // separately from the static flag kept in this class.
        IntroductoryOverlay overlay = new IntroductoryOverlay.Builder(context, menuItem)
                .setTitleText(hintText).setOnOverlayDismissedListener(overlayDismissedListener)
                .setButtonText(getString(R.string.nl_cast_showcasebutton))
                .setOverlayColor(overlayColorId).setSingleTime().build();
        overlay.show();

        notifyShowcaseViewShowUp();

        return true;
    }

    /**
     * Show CAST showcase view if the cast button is visible and touch exploration is off.
     *
     * @param context        {@link Activity}
     * @param castButton     cast MediaRouteButton for overlay.
     * @param overlayColorId overlay background color resource id.
     * @return {@code true} if showcaseView is showed.
     */
    protected boolean showCaseView(Activity context, MediaRouteButton castButton,
            int overlayColorId, String hintText) {
        if (context == null || castButton == null) {
            return false;
        }

        if (castButton.getVisibility() != View.VISIBLE || hintText == null) {
            return false;
        }

        if (castButton.getWidth() <= 0 || castButton.getHeight() <= 0) {
            return false;
        }

        // This overload also returns false while touch exploration is on.
        if (isTouchExplorationEnabled(context)) {
            return false;
        }

        IntroductoryOverlay overlay = new IntroductoryOverlay.Builder(context, castButton)
                .setTitleText(hintText).setOnOverlayDismissedListener(overlayDismissedListener)
                .setButtonText(getString(R.string.nl_cast_showcasebutton))
                .setOverlayColor(overlayColorId).setSingleTime().build();
        overlay.show();

        notifyShowcaseViewShowUp();

        return true;
    }

    /**
     * End the current session and stop the receiver app.
     *
     * @deprecated
     */
    @Deprecated
    public void stop() {
        logger.info("stopReceiverApp() called");

        // Passing true also stops the receiver app, unlike disconnect, which passes false.
        SessionManager manager = (castContext == null ? null : castContext.getSessionManager());
        if (manager == null) return;

        try {
            manager.endCurrentSession(true);
        } catch (Exception e) {
            logger.error("stopReceiverApp() exception", e);
        }

    }

    public void stopReceiverApp() {
        stop();
    }

    /**
     * Update notification when we need.
     */
    public void updateNotification() {
        // Does nothing without a context or a media notification manager.
        if (castContext == null || castContext.getMediaNotificationManager() == null) return;

        castContext.getMediaNotificationManager().updateNotification();
    }

    private ArrayList<NLCastMediaTrack> parseTracks(@Nullable JSONObject customData,
            @Nullable String trackType) {
        // Expects custom data shaped like {"tracks": {"audio": [...], "text": [...]}}. Example:
        // two objects under tracks.audio give a list of two tracks. Null comes back when tracks or
        // the named array is missing, while an empty array gives an empty list.
        if (customData == null || trackType == null) {
            return null;
        }

        JSONObject tracks = customData.optJSONObject("tracks");
        JSONArray items = tracks == null ? null : tracks.optJSONArray(trackType);
        if (items == null) {
            return null;
        }

        ArrayList<NLCastMediaTrack> trackList = new ArrayList<NLCastMediaTrack>(items.length());

        for (int i = 0; i < items.length(); i++) {
            // optJSONObject gives null for an entry that is not an object, and that null is passed
            // to NLCastMediaTrack.
            trackList.add(new NLCastMediaTrack(items.optJSONObject(i)));
        }

        return trackList;
    }

    private void notifyPlaybackStatusChanged(int playbackStatus) {
        // The cache is updated before the empty check, so the comparison in onStatusUpdated stays
        // correct even with no listeners.
        this.playbackStatus = playbackStatus;
        if (playbackStatusListeners.isEmpty()) return;

        final List<OnCastPlaybackStatusChangeListener> listeners
                = new ArrayList<>(playbackStatusListeners);
        for (OnCastPlaybackStatusChangeListener listener : listeners) {
            listener.onPlaybackStatusChange(playbackStatus);
        }
    }

    private void notifyVideoChanged(NLCastProvider current, NLCastProvider last) {
        // Updated even with no listeners, and set to null when media goes away.
        lastValidProvider = current;

        if (videoChangeListeners.isEmpty()) return;

        final List<OnCastVideoChangeListener> listeners
                = new ArrayList<OnCastVideoChangeListener>(videoChangeListeners);
        for (OnCastVideoChangeListener listener : listeners) {
            listener.onVideoChange(current, last);
        }
    }

    private boolean isTouchExplorationEnabled(Context context) {
        if (context == null) {
            return false;
        }

        final AccessibilityManager am = (AccessibilityManager) context.getSystemService(
                Context.ACCESSIBILITY_SERVICE);

        if (am != null) {
            // Touch exploration counts only when accessibility is enabled as a whole.
            return am.isEnabled() && am.isTouchExplorationEnabled();
        }

        return false;
    }

    private void updateStatusPolling(boolean needFrequently) {
        // On true, the handler is created on first use or any pending poll is cancelled, then one
        // poll is scheduled in 60000 ms, so a pending poll is replaced rather than added to. On
        // false, the pending poll is cancelled. A status request already in flight can still
        // reschedule when it completes, but that next run stops if the session is gone.
        if (needFrequently) {
            if (pollHandler == null) {
                pollHandler = new Handler();
            } else {
                pollHandler.removeCallbacks(statusPoller);
            }

            pollHandler.postDelayed(statusPoller, 1000 * 60);
        } else {
            if (pollHandler != null) {
                pollHandler.removeCallbacks(statusPoller);
            }
        }
    }

    private void notifyConnectionListeners(boolean connected) {
        // Dispatch iterates a copy, so a listener may unregister itself from inside
        // onConnectionChange.
        if (connectionListeners.isEmpty()) {
            return;
        }

        ArrayList<OnCastConnectionChangeListener> listeners
                = new ArrayList<>(connectionListeners);
        for (OnCastConnectionChangeListener listener : listeners) {
            listener.onConnectionChange(connected);
        }
    }

    private boolean isOnMainThread() {
        // Compares loopers, so a background thread with its own looper still counts as off the
        // main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Queue actions offered by getQueueButtonStatus; a detached queue offers only PLAY_NOW.
     */
    public enum QueueButton {
        PLAY_NOW, PLAY_NEXT, ADD_TO_QUEUE
    }

    /**
     * Gets one show-up call and one dismissal per overlay. It is set with setShowcaseViewListener
     * and dropped after the dismissal.
     */
    public interface ShowcaseViewListener {

        void onShowcaseViewShowUp();

        void onShowcaseViewDismissed();
    }
}
