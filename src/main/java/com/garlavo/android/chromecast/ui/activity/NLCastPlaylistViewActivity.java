/*
 * Shows the queue of the current cast session in a list fragment, with an empty-text view that
 * hides or shows depending on whether the remote media status holds any queue items. onCreate
 * resolves the cast manager, the cast button color and the shared CastContext. onResume registers
 * the session listener and the media callback, and onPause removes them again, so queue updates
 * only arrive while the activity is resumed. The session listener keeps the remoteMediaClient
 * field in step with session start, resume, suspend and end, and the media callback reads that
 * field.
 */
package com.garlavo.android.chromecast.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.appbar.AppBarLayout;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.NLCastTextProvider;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.ui.fragment.QueueListViewFragment;
import com.garlavo.android.chromecast.utils.CastUtil;

import java.util.List;

public class NLCastPlaylistViewActivity extends AppCompatActivity {

    /**
     * Names a Bundle extra in the launching Intent; the button color key below is looked up inside
     * that bundle.
     */
    public static final String EXTRA_KEY = "NLCastPlaylistViewActivity.EXTRA_KEY";
    public static final String EXTRA_KEY_CAST_BUTTON_COLOR = "NLCastPlaylistViewActivity.EXTRA_KEY_CAST_BUTTON_COLOR";
    private TextView emptyView;
    private CastContext castContext;
    private RemoteMediaClient remoteMediaClient;
    private NLCastManager castManager;
    private final RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaCallback();
    private final SessionManagerListener<CastSession> sessionManagerListener = new SessionListener();
    /**
     * Resolved in onCreate: -1 when neither the bundle nor a cast manager supplies a color.
     */
    private int castButtonColor;

    /**
     * A toolbar is inflated into the app bar only when the theme supplies no action bar, so the
     * title and up arrow set below always have a bar to attach to.
     */
    private void setupActionBar() {
        if (getSupportActionBar() == null) {
            AppBarLayout appBarLayout = findViewById(R.id.appbar);
            Toolbar toolbar = (Toolbar) getLayoutInflater().inflate(R.layout.cast_toolbar, appBarLayout, false);
            appBarLayout.addView(toolbar);
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setTitle(NLCastTextProvider.getInstance().getString(this, R.string.nl_cast_queue));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private RemoteMediaClient getRemoteMediaClient() {
        return castManager.getRemoteMediaClient();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Volume keys go to the cast context first; when it reports the event as handled, the
        // default dispatch is skipped.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event);
    }

    /**
     * Protected so subclasses can supply a different manager; the default returns the global one
     * from NLCast.
     */
    @Deprecated
    protected NLCastManager getCastManager() {
        return NLCast.getManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastUtil.adjustOrientation(this);
        setContentView(R.layout.cast_queue_activity);
        Log.d("NLCastPlaylistViewAct.", "onCreate() was called");
        castManager = getCastManager();
        // Precedence example: with a bundle holding a color, that color wins; with a bundle
        // lacking it, or no bundle, the manager's color is used; with no manager either, the
        // result is -1.
        Bundle bundle = getIntent().getBundleExtra(NLCastPlaylistViewActivity.EXTRA_KEY);
        if (bundle != null) {
            castButtonColor = bundle.getInt(EXTRA_KEY_CAST_BUTTON_COLOR, castManager != null ? castManager.getCastButtonColor() : -1);
        } else {
            castButtonColor = castManager != null ? castManager.getCastButtonColor() : -1;
        }
        QueueListViewFragment fragment = new QueueListViewFragment();
        fragment.setCastManager(castManager);
        // On recreation the fragment manager restores the earlier list fragment, so one is added
        // only on first creation to avoid a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container,
                    fragment, "list view").commit();
        }
        setupActionBar();
        emptyView = findViewById(R.id.empty);
        emptyView.setText(NLCastTextProvider.getInstance().getString(this, R.string.nl_cast_queueempty));
        // Getting the shared CastContext can throw IllegalStateException; in that case the
        // activity closes itself.
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_cast_playlist, menu);
        // The manager adds the cast route button to the inflated menu and tints it with the color
        // resolved in onCreate.
        castManager.setupMediaRouterButton(this, menu, castButtonColor);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation closes the activity; every item is reported as handled, whatever its id.
        if (itemId == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onPause() {
        // Removing both listeners here pairs with their registration in onResume, so no callbacks
        // reach the activity while it is paused.
        castManager.removeCallback(remoteMediaCallback);
        castManager.removeSessionManagerListener(sessionManagerListener);
        super.onPause();
    }

    @Override
    protected void onResume() {
        castManager.addSessionManagerListener(sessionManagerListener);
        // The client is fetched only when not already held; after that, the session listener keeps
        // the field current.
        if (remoteMediaClient == null) remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            castManager.addCallback(remoteMediaCallback);
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            List<MediaQueueItem> list = mediaStatus == null ? null : mediaStatus.getQueueItems();
            // This path only hides the empty view; it is shown again by the media callback or when
            // the session ends.
            if (list != null && !list.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            }
        }
        super.onResume();
    }

    private class RemoteMediaCallback extends RemoteMediaClient.Callback {
        /**
         * Example: a null media status or a queue of zero items shows the empty view, and a queue
         * of three items hides it. Both status callbacks run this same check.
         */
        private void updateEmptyView() {
            MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            List<MediaQueueItem> list = mediaStatus == null ? null : mediaStatus.getQueueItems();
            if (list != null && !list.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onQueueStatusUpdated() {
            updateEmptyView();
        }

        @Override
        public void onStatusUpdated() {
            updateEmptyView();
        }
    }

    private class SessionListener implements SessionManagerListener {

        /**
         * Ending clears the client and shows the empty view, while suspension further down only
         * clears the client and leaves the view as it is.
         */
        public void handleSessionEnded(CastSession paramCastSession, int paramInt) {
            NLCastPlaylistViewActivity.this.remoteMediaClient = null;
            NLCastPlaylistViewActivity.this.emptyView.setVisibility(View.VISIBLE);
        }

        public void handleSessionEnding(CastSession paramCastSession) {
        }

        public void handleSessionResumeFailed(CastSession paramCastSession, int paramInt) {
        }

        /**
         * Resuming and starting both fetch a fresh client from the manager, so the media callback
         * reads the client of the current session.
         */
        public void handleSessionResumed(CastSession paramCastSession, boolean paramBoolean) {
            NLCastPlaylistViewActivity.this.remoteMediaClient = getRemoteMediaClient();
        }

        public void handleSessionResuming(CastSession paramCastSession, String paramString) {
        }

        public void handleSessionStartFailed(CastSession paramCastSession, int paramInt) {
        }

        public void handleSessionStarted(CastSession paramCastSession, String paramString) {
            remoteMediaClient = getRemoteMediaClient();
        }

        public void handleSessionStarting(CastSession paramCastSession) {
        }

        public void handleSessionSuspended(CastSession paramCastSession, int paramInt) {
            remoteMediaClient = null;
        }

        @Override
        public void onSessionEnded(Session session, int error) {
            // Each framework callback casts the generic Session to CastSession and forwards it to
            // the matching handle method, where the per-event logic lives.
            handleSessionEnded((CastSession) session, error);
        }

        @Override
        public void onSessionEnding(Session session) {
            handleSessionEnding((CastSession) session);
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
            handleSessionResumeFailed((CastSession) session, error);
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            handleSessionResumed((CastSession) session, wasSuspended);
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
            handleSessionResuming((CastSession) session, sessionId);
        }

        @Override
        public void onSessionStartFailed(Session session, int error) {
            handleSessionStartFailed((CastSession) session, error);
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            handleSessionStarted((CastSession) session, sessionId);
        }

        @Override
        public void onSessionStarting(Session session) {
            handleSessionStarting((CastSession) session);
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
            handleSessionSuspended((CastSession) session, reason);
        }
    }
}
