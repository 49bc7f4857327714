/*
 * Drives a rewind button and an optional live rewind button for a cast session. Unlike the forward
 * controller, the shared click listener does not check which view was tapped: both seek back by
 * the same interval. updateButtons picks the visible view from the live flag and enables it unless
 * an ad is playing or the next item is loading. Outgoing media requests disable both views until
 * the next status update.
 */
package com.garlavo.android.chromecast.ui.player.controller;

import android.view.View;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public class RewindController extends UIController {

    private final View rewindButton;
    private final View rewindLiveButton;
    private final View.OnClickListener clickListener;

    public RewindController(View rewindButton, View rewindLiveButton, final long seekIntervalMs) {
        // rewindButton is used without a null check in every hook and must be non-null;
        // rewindLiveButton may be null.
        this.rewindButton = rewindButton;
        this.rewindLiveButton = rewindLiveButton;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteMediaClient mediaClient = getRemoteMediaClient();
                if (mediaClient == null || !mediaClient.hasMediaSession()) {
                    return;
                }

                // For example, 45000 - 30000 seeks to 15000 ms; at 10000 ms the value -20000 is
                // passed to seek without any clamping here.
                mediaClient.seek(mediaClient.getApproximateStreamPosition() - seekIntervalMs);
            }
        };
    }

    /**
     * Only the view chosen as visible has its enabled state updated.
     */
    private void updateButtons() {
        RemoteMediaClient mediaClient = getRemoteMediaClient();
        if ((mediaClient == null) || !mediaClient.hasMediaSession()) {
            rewindButton.setEnabled(false);
            return;
        }

        View showingView = rewindButton;
        boolean isLiveStream = mediaClient.isLiveStream();
        // A live stream without a live button keeps the normal rewind button visible.
        if (isLiveStream) {
            // replace showing rewind button
            if (rewindLiveButton != null) {
                showingView = rewindLiveButton;
                rewindButton.setVisibility(View.GONE);
                rewindLiveButton.setVisibility(View.VISIBLE);
            } else {
                rewindButton.setVisibility(View.VISIBLE);
            }
        } else {
            // restore to use normal rewind button
            rewindButton.setVisibility(View.VISIBLE);

            if (rewindLiveButton != null) {
                rewindLiveButton.setVisibility(View.GONE);
            }
        }

        boolean isPlayingAd = mediaClient.isPlayingAd();
        boolean isLoadingNextItem = mediaClient.isLoadingNextItem();
        // True when an ad or a next-item load blocks seeking, so the visible view is disabled.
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
        // Disabled until the next media status update calls updateButtons.
        rewindButton.setEnabled(false);

        if (rewindLiveButton != null) {
            rewindLiveButton.setEnabled(false);
        }
    }

    @Override
    public void onSessionConnected(CastSession sessionManager) {
        super.onSessionConnected(sessionManager);
        rewindButton.setOnClickListener(clickListener);

        if (rewindLiveButton != null) {
            rewindLiveButton.setOnClickListener(clickListener);
        }

        updateButtons();
    }

    @Override
    public void onSessionEnded() {
        // Listeners are removed so the views stop issuing seeks once the session ends.
        rewindButton.setOnClickListener(null);

        if (rewindLiveButton != null) {
            rewindLiveButton.setOnClickListener(null);
        }

        super.onSessionEnded();
    }

}
