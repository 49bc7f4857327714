/*
 * Center area of the cast controls: play/pause toggles in an expanded and a collapsed container,
 * rewind and forward buttons with live variants, and a closed-caption toggle. Views are found in
 * onFinishInflate. onBindCastController then binds the play toggles to the UIMediaController and
 * attaches rewind, forward and caption controllers, with a 30-second seek interval for rewind and
 * forward. setCollapsed chooses which container is visible. onStatusUpdated shows or hides the
 * whole view from the casting state and hides the collapsed play button while buffering.
 */
package com.garlavo.android.chromecast.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.ui.player.controller.ClosedCaptionController;
import com.garlavo.android.chromecast.ui.player.controller.ForwardController;
import com.garlavo.android.chromecast.ui.player.controller.RewindController;

public class CastControllerCenterView extends CastControllerBaseView {

    private ViewGroup expandedContainer;
    private ViewGroup collapsedContainer;
    private ImageView playButton;
    private ImageView collapsedPlayButton;

    private View rewindButton;
    private View rewindLiveButton;
    private View forwardButton;
    private View toLiveButton;

    private View closedCaptionButton;
    private UIMediaController mediaController;

    /**
     * Starts collapsed. The containers keep their layout visibility until setCollapsed calls
     * bindPlayPauseButton.
     */
    private boolean collapsed = true;

    public CastControllerCenterView(final Context context) {
        super(context);
    }

    public CastControllerCenterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CastControllerCenterView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CastControllerCenterView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Exactly one of the two containers ends up visible, the one matching the collapsed flag; a
     * null container is skipped by hideView and showView.
     */
    protected void bindPlayPauseButton() {
        if (collapsed) {
            hideView(expandedContainer);
            showView(collapsedContainer);
        } else {
            hideView(collapsedContainer);
            showView(expandedContainer);
        }
    }

    @Override
    public void onBindCastController(final UIMediaController controller) {
        super.onBindCastController(controller);
        if (controller == null) {
            return;
        }

        this.mediaController = controller;

        if (collapsedPlayButton != null) {
            // Both play buttons get identical bindings so they follow the same play state.
            this.mediaController.bindImageViewToPlayPauseToggle(collapsedPlayButton,
                    getResources().getDrawable(R.drawable.cast_play_resume_state),
                    getResources().getDrawable(R.drawable.cast_play_pause_state),
                    null,
                    null,
                    false);
        }
        if (playButton != null) {
            this.mediaController.bindImageViewToPlayPauseToggle(playButton,
                    getResources().getDrawable(R.drawable.cast_play_resume_state),
                    getResources().getDrawable(R.drawable.cast_play_pause_state),
                    null,
                    null,
                    false);
        }
        if (rewindButton != null) {
            // 30 * 1000L gives 30000 ms per press; rewindLiveButton may be null, which
            // RewindController allows.
            controller.bindViewToUIController(rewindButton, new RewindController(rewindButton, rewindLiveButton, 30 * 1000L));
        }
        if (forwardButton != null) {
            // toLiveButton acts as the forward controller's live view and may be null.
            controller.bindViewToUIController(forwardButton, new ForwardController(forwardButton, toLiveButton, 30 * 1000L));
        }
        if (closedCaptionButton != null) {
            // ClosedCaptionController does nothing if the cast manager or its configuration is
            // null.
            controller.bindViewToUIController(closedCaptionButton, new ClosedCaptionController(closedCaptionButton, getCastManager()));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        expandedContainer = (ViewGroup) findViewById(R.id.cast_controller_center_container);
        collapsedContainer = (ViewGroup) findViewById(R.id.cast_controller_center_collapsed_container);
        playButton = (ImageView) findViewById(R.id.cast_play);
        collapsedPlayButton = (ImageView) findViewById(R.id.cast_play_collapsed);

        rewindButton = findViewById(R.id.cast_rewind);
        rewindLiveButton = findViewById(R.id.cast_rewind_live);
        forwardButton = findViewById(R.id.cast_forward);
        toLiveButton = findViewById(R.id.cast_to_live);

        closedCaptionButton = findViewById(R.id.cast_closed_caption);
    }

    @Override
    public void onPlayVideo(NLCastProvider provider) {
        super.onPlayVideo(provider);
        onStatusUpdated();
    }

    @Override
    public void onProgressUpdated(long progress, long totalDuration) {
        super.onProgressUpdated(progress, totalDuration);
    }

    @Override
    public void onStatusUpdated() {
        super.onStatusUpdated();
        final NLCastManager castManager = getCastManager();
        // With no cast manager, playbackStatus is 0, and the playbackStatus != 0 check below keeps
        // the view hidden.
        final int playbackStatus = castManager == null ? 0 : castManager.getPlaybackStatus();
        if (isCastingCurrentVideo()
                && (MediaStatus.PLAYER_STATE_IDLE != playbackStatus)
                && (playbackStatus != 0)
                && (castManager.getRemoteMediaClient() != null)
                && (castManager.getRemoteMediaClient().getApproximateStreamPosition() > 0)) {
            showView(this);

            // While buffering, the collapsed play button is hidden; in any other active state it
            // is shown again only in collapsed mode.
            if (MediaStatus.PLAYER_STATE_BUFFERING == playbackStatus) {
                hideView(collapsedPlayButton);
            } else {
                if (collapsed) {
                    showView(collapsedPlayButton);
                }
            }
        } else {
            // Any failed condition hides the whole center area, including both containers.
            hideView(this);
        }
    }

    /**
     * Stores the mode first, because bindPlayPauseButton and onStatusUpdated both read the
     * collapsed field.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        bindPlayPauseButton();
    }

}
