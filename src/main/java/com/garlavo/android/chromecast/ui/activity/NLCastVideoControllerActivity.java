/*
 * Expanded cast controller screen built on the Cast framework's controller activity. In onCreate
 * it first checks for a connected, usable cast session; if there is none it ends the session and
 * finishes, but still completes the normal setup. With a manager present it registers a remote
 * media callback, and status or metadata updates then refresh the closed caption toggle and the
 * start label. That callback is removed in onDestroy. The caption toggle changes its selection
 * before the manager answers, then confirms or reverts it, and every change is written to shared
 * preferences. When the activity finishes with no base activity behind it, the configured parent
 * activity is opened.
 */
package com.garlavo.android.chromecast.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.utils.CastUtil;

/**
 * Activity for the cast controller, showing media controls for playback
 */
public class NLCastVideoControllerActivity extends ExpandedControllerActivity {
    /**
     * Set in onCreate after super.onCreate. When it is null, callback registration, the menu and
     * caption button setup are skipped.
     */
    private NLCastManager castManager;
    private ImageButton closedCaptionButton;
    private TextView startTextView;

    private final View.OnClickListener closedCaptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Looks the manager up again on each click instead of reading the field.
            final NLCastManager castManager = getCastManager();

            if (castManager == null)
                return;

            // The old state is captured before the optimistic toggle so the result callback can
            // restore it. For example, if the button is off (false), it is selected at once and
            // setEnableCC608(true) is sent; a null or failed status sets it back to false, and
            // success keeps it true.
            final boolean wasSelected = closedCaptionButton.isSelected();
            setClosedCaptionSelected(!wasSelected);
            castManager.setEnableCC608(!wasSelected, new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    handleStatus((Status) result);
                }

                private void handleStatus(Status status) {
                    if (status == null || !status.isSuccess()) {
                        setClosedCaptionSelected(wasSelected);
                    } else {
                        setClosedCaptionSelected(!wasSelected);
                    }
                }
            });
        }
    };

    /**
     * Acts only while the player state is neither idle nor unknown: live streams hide the start
     * label and other stream types show it. In idle or unknown states, and when media info or the
     * view is missing, the current visibility is left unchanged.
     */
    private void updateStartTextVisibility() {
        final MediaInfo mediaInfo = castManager == null ? null : castManager.getMediaInfo();
        if (mediaInfo == null || startTextView == null)
            return;
        if (MediaStatus.PLAYER_STATE_IDLE != castManager.getPlaybackStatus()
                && MediaStatus.PLAYER_STATE_UNKNOWN != castManager.getPlaybackStatus()) {
            if (MediaInfo.STREAM_TYPE_LIVE == mediaInfo.getStreamType()) {
                if (startTextView.getVisibility() != View.GONE) {
                    startTextView.setVisibility(View.GONE);
                }
            } else {
                if (startTextView.getVisibility() != View.VISIBLE) {
                    startTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Checked after super.finish(). If the activity manager reports no base activity for this
        // screen, toMainPage starts the configured parent activity.
        if (castManager != null && !castManager.getActivityManager().hasBaseActivity(this)) {
            toMainPage();
        }
    }

    @Deprecated
    protected NLCastManager getCastManager() {
        return NLCast.getManager();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Stays null when CastContext.getSharedInstance throws; finish() has already been
        // requested by then.
        SessionManager sessionManager = null;
        try {
            final CastContext castContext = CastContext.getSharedInstance(this);
            sessionManager = castContext.getSessionManager();
        } catch (Exception e) {
            Log.w("NLCastVideoCtrl..Act..", "onCreate() error -> finish");
            Log.w("NLCastVideoCtrl..Act..", e);
            finish();
        }

        // There are three outcomes: no session manager (nothing more to do here), a connected
        // session that is probed for usability, or no connected session, which is ended.
        if (sessionManager == null) {
            // Already finishing; the error was logged above.
        } else if (sessionManager.getCurrentCastSession() != null && sessionManager.getCurrentCastSession().isConnected()) {
            try {
                // isMute() is used only as a probe. An IllegalStateException here means the
                // session cannot be used, so it is ended with stop-casting set to true and the
                // activity finishes.
                sessionManager.getCurrentCastSession().isMute();
            } catch (IllegalStateException e) {
                sessionManager.endCurrentSession(true);
                Log.w("NLCastVideoCtrl..Act..", "onCreate() error -> finish");
                Log.w("NLCastVideoCtrl..Act..", e);
                finish();
            }
        } else {
            sessionManager.endCurrentSession(true);
            Log.w("NLCastVideoCtrl..Act..", "onCreate() error -> finish");
            finish();
        }

        // super.onCreate must run on every path, including after finish(), because the platform
        // requires it from every onCreate.
        super.onCreate(bundle);
        CastUtil.adjustOrientation(this);
        // Fetched after the session checks and super.onCreate, so everything below uses whatever
        // manager NLCast currently returns.
        castManager = getCastManager();

        if (castManager != null)
            castManager.addCallback(remoteMediaCallback);

        // The button must be looked up before updateClosedCaptionState runs in onResume, and the
        // start label before its first visibility update.
        setupCCBtn();
        startTextView = findViewById(R.id.start_text);
        updateStartTextVisibility();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The cast menu and media route button are added only when a manager exists. Returning
        // true shows the menu either way.
        super.onCreateOptionsMenu(menu);
        if (castManager != null) {
            getMenuInflater().inflate(R.menu.menu_cast_expanded_controller, menu);
            castManager.setupMediaRouterButton(this, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the callback added in onCreate so the manager stops calling back into a
        // destroyed activity.
        if (castManager != null)
            castManager.removeCallback(remoteMediaCallback);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resyncs the caption toggle each time the screen returns to the foreground.
        updateClosedCaptionState();
    }

    protected void setClosedCaptionSelected(boolean selected) {
        if (closedCaptionButton == null)
            return;

        closedCaptionButton.setSelected(selected);
        // Stores 1 for selected and 0 for not selected. It runs on every call, including reverts
        // after a failed request and resyncs from updateClosedCaptionState.
        getSharedPreferences("_garlavo_default_media_configurator_audio",MODE_PRIVATE).edit().putInt("_closed_caption",selected ? 1 : 0).apply();

    }

    protected void setupCCBtn() {
        closedCaptionButton = (ImageButton) findViewById(R.id.button_closed_captions);
        if (castManager == null || closedCaptionButton == null)
            return;

        // Stays disabled until updateClosedCaptionState receives a non-null caption state from the
        // manager.
        closedCaptionButton.setEnabled(false);
        // When the captions preference is off, the button is hidden, and updateClosedCaptionState
        // then skips it entirely.
        if (castManager.isEnableCaptionsPreference()) {
            closedCaptionButton.setVisibility(View.VISIBLE);
            closedCaptionButton.setOnClickListener(closedCaptionClickListener);
        } else {
            closedCaptionButton.setVisibility(View.GONE);
        }
    }

    protected void toMainPage() {
        if (castManager == null || castManager.getCastConfiguration() == null)
            return;

        // Nothing is started if the configuration names no parent activity.
        Class<?> parentActivityClass = castManager.getCastConfiguration().getVideoControllerParentActivity();
        if (parentActivityClass != null) {
            startActivity(new Intent(this, parentActivityClass));
        }
    }

    protected void updateClosedCaptionState() {
        if (closedCaptionButton == null)
            return;

        final NLCastManager castManager = getCastManager();
        if (View.GONE == closedCaptionButton.getVisibility())
            return;

        // A null value means the caption state is unknown, so the button is kept disabled instead
        // of showing a guessed selection.
        final Boolean captionState = castManager.isEnableCC608();
        if (captionState == null) {
            closedCaptionButton.setEnabled(false);
        } else {
            closedCaptionButton.setEnabled(true);
            setClosedCaptionSelected(captionState);
        }
    }

    /**
     * Status and metadata updates refresh both the caption toggle and the start label. Preload
     * updates refresh only the caption toggle.
     */
    private final RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            NLCastVideoControllerActivity.this.updateClosedCaptionState();
            updateStartTextVisibility();
        }

        @Override
        public void onMetadataUpdated() {
            NLCastVideoControllerActivity.this.updateClosedCaptionState();
            updateStartTextVisibility();
        }

        @Override
        // no-op
        public void onQueueStatusUpdated() {
        }

        @Override
        public void onPreloadStatusUpdated() {
            NLCastVideoControllerActivity.this.updateClosedCaptionState();
        }

        @Override
        // no-op
        public void onSendingRemoteMediaRequest() {
        }

        @Override
        // no-op
        public void onAdBreakStatusUpdated() {
        }
    };
}
