/*
 * Keeps a closed-caption toggle view in step with the cast manager's caption flag during a cast
 * session. The cast framework drives the lifecycle hooks: on connect the click listener is
 * attached, and on every media status update or session change the selection is re-read from the
 * cast manager. A click flips the view at once, asks the cast manager to switch captions, and the
 * result callback either confirms the flip or reverts it. Each selection change that gets past the
 * session check also stores 1 or 0 in private shared preferences.
 */
package com.garlavo.android.chromecast.ui.player.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.garlavo.android.chromecast.NLCastManager;

public class ClosedCaptionController extends UIController {

    private final View closedCaptionButton;
    private final NLCastManager castManager;
    private final View.OnClickListener clickListener;

    public ClosedCaptionController(final View closedCaptionButton, final NLCastManager castManager) {
        // If any dependency is missing, all three fields stay null and every later method returns
        // early, so the controller does nothing instead of throwing.
        if ((closedCaptionButton == null)
                || (castManager == null)
                || (castManager.getCastConfiguration() == null)) {
            this.closedCaptionButton = null;
            this.castManager = null;
            this.clickListener = null;
            return;
        }

        // Visibility is decided only once, here, from the captions preference; later updates touch
        // only the enabled and selected states.
        closedCaptionButton.setVisibility(castManager.isEnableCaptionsPreference() ? View.VISIBLE : View.GONE);

        this.closedCaptionButton = closedCaptionButton;
        this.castManager = castManager;
        this.clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The selection before the click is kept so that the callback can restore it if
                // the request fails.
                final boolean selected = view.isSelected();
                // The view is updated before the remote call, so the user sees the change without
                // waiting for the receiver.
                setClosedCaptionSelected(!selected);
                castManager.setEnableCC608(!selected, new ResultCallback() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResult(Result result) {
                        final Status status = (Status) result;
                        // A null or unsuccessful status puts the old state back. For example, a
                        // view that was unselected and flipped to selected returns to unselected.
                        if (status == null || !status.isSuccess()) {
                            setClosedCaptionSelected(selected);
                        } else {
                            setClosedCaptionSelected(!selected);
                        }
                    }
                });
            }

        };

        // Initial sync so the view reflects the cast manager's current caption flag before any
        // session event arrives.
        resetClosedCaptionStats();
    }

    @Override
    public void onMediaStatusUpdated() {
        super.onMediaStatusUpdated();
        resetClosedCaptionStats();
    }

    @Override
    public void onSessionConnected(CastSession sessionManager) {
        super.onSessionConnected(sessionManager);
        if (closedCaptionButton != null) {
            // The listener is attached only while a session is connected and is removed again in
            // onSessionEnded.
            closedCaptionButton.setOnClickListener(clickListener);
        }

        resetClosedCaptionStats();
    }

    @Override
    public void onSessionEnded() {
        if (closedCaptionButton != null) {
            closedCaptionButton.setOnClickListener(null);
        }

        // Resyncs on session end; setClosedCaptionSelected disables the view whenever there is no
        // remote client with a media session.
        resetClosedCaptionStats();
        super.onSessionEnded();
    }

    public void resetClosedCaptionStats() {
        if (castManager == null) {
            return;
        }

        boolean closedCaptionEnabled = castManager.isEnableCC608();
        setClosedCaptionSelected(closedCaptionEnabled);
    }

    /**
     * The view is enabled only when a media session exists and neither an ad nor the next item is
     * loading. The selected state and the stored preference change only after the session check,
     * so without a session neither of them changes.
     */
    public void setClosedCaptionSelected(boolean selected) {
        if (closedCaptionButton == null) {
            return;
        }

        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if ((remoteMediaClient == null) || !remoteMediaClient.hasMediaSession()) {
            closedCaptionButton.setEnabled(false);
            return;
        }

        boolean hasStream = !remoteMediaClient.isPlayingAd() && !remoteMediaClient.isLoadingNextItem();
        closedCaptionButton.setEnabled(hasStream);
        closedCaptionButton.setSelected(selected);

        Context context = closedCaptionButton.getContext();
        SharedPreferences preferences = context.getSharedPreferences("_garlavo_default_media_configurator_audio", Context.MODE_PRIVATE);
        // This write happens on every call that gets this far, including calls from
        // resetClosedCaptionStats that only mirror the cast manager's value.
        preferences.edit().putInt("_closed_caption", selected ? 1 : 0).apply();
    }
}
