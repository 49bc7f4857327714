/*
 * Drives two forward views for a cast session: a normal button that seeks ahead by a fixed
 * interval and an optional live button that seeks to a fixed position. Both views share one click
 * listener, which tells them apart by identity. updateButtons shows one view or the other
 * depending on whether the stream is live, and enables the visible one unless an ad is playing or
 * the next item is loading. Any outgoing media request disables both views until the next status
 * update evaluates them again.
 */
package com.garlavo.android.chromecast.ui.player.controller;

import android.view.View;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public class ForwardController extends UIController {

    private final View forwardButton;
    private final View forwardLiveButton;
    private final View.OnClickListener clickListener;

    /**
     * Controls a view that forwards playback.
     */
    public ForwardController(View forwardButton, View forwardLiveButton, final long seekIntervalMs) {
        // forwardButton is used without a null check in every hook, so it must be non-null;
        // forwardLiveButton may be null.
        this.forwardButton = forwardButton;
        this.forwardLiveButton = forwardLiveButton;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteMediaClient mediaClient = getRemoteMediaClient();
                // Without a media session, clicks are ignored.
                if (mediaClient == null || !mediaClient.hasMediaSession()) {
                    return;
                }

                if (view == ForwardController.this.forwardButton) {
                    // For example, at position 60000 ms with a 30000 ms interval this seeks to
                    // 90000 ms.
                    mediaClient.seek(mediaClient.getApproximateStreamPosition() + seekIntervalMs);
                }

                if (view == ForwardController.this.forwardLiveButton) {
                    mediaClient.seek(9223372036854775L);
                }
            }
        };
    }

    /**
     * Chooses the visible view from the live flag, then enables or disables only that view; the
     * hidden view keeps whatever enabled state it last had.
     */
    private void updateButtons() {
        RemoteMediaClient mediaClient = getRemoteMediaClient();
        if ((mediaClient == null) || !mediaClient.hasMediaSession()) {
            forwardButton.setEnabled(false);
            return;
        }

        View showingView = forwardButton;
        boolean isLiveStream = mediaClient.isLiveStream();
        // A live stream with no live button falls back to the normal forward button, which stays
        // visible.
        if (isLiveStream) {
            // replace showing forward button
            if (forwardLiveButton != null) {
                showingView = forwardLiveButton;
                forwardButton.setVisibility(View.GONE);
                forwardLiveButton.setVisibility(View.VISIBLE);
            } else {
                forwardButton.setVisibility(View.VISIBLE);
            }
        } else {
            // restore to use normal forward button
            forwardButton.setVisibility(View.VISIBLE);

            if (forwardLiveButton != null) {
                forwardLiveButton.setVisibility(View.GONE);
            }
        }

        boolean isPlayingAd = mediaClient.isPlayingAd();
        boolean isLoadingNextItem = mediaClient.isLoadingNextItem();
        // hasStream is true when an ad or a next-item load blocks seeking; enabled is its
        // negation.
        boolean hasStream = (isPlayingAd || isLoadingNextItem);
        boolean enabled = !hasStream;
        showingView.setEnabled(enabled);
    }

    @Override
    public void onMediaStatusUpdated() {
        updateButtons();
    }

    @Override
    public void onSendingRemoteMediaRequest() {
        // Both views stay disabled until onMediaStatusUpdated runs updateButtons again.
        forwardButton.setEnabled(false);

        if (forwardLiveButton != null) {
            forwardLiveButton.setEnabled(false);
        }
    }

    @Override
    public void onSessionConnected(CastSession sessionManager) {
        super.onSessionConnected(sessionManager);
        forwardButton.setOnClickListener(clickListener);

        if (forwardLiveButton != null) {
            forwardLiveButton.setOnClickListener(clickListener);
        }

        updateButtons();
    }

    @Override
    public void onSessionEnded() {
        // Listeners are detached so that clicks after the session ends do not reach the media
        // client.
        forwardButton.setOnClickListener(null);

        if (forwardLiveButton != null) {
            forwardLiveButton.setOnClickListener(null);
        }

        super.onSessionEnded();
    }

}
