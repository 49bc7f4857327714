/*
 * Loading indicator that is visible only while the cast manager reports that the player is
 * buffering. Binding to a `UIMediaController` also registers it as that controller's loading
 * indicator, and any progress update hides it.
 */
package com.garlavo.android.chromecast.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

public class CastControllerLoadingView extends CastControllerBaseView {

    public CastControllerLoadingView(Context context) {
        super(context);
    }

    public CastControllerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CastControllerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CastControllerLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindCastController(UIMediaController controller) {
        // A null controller is ignored, so binding can be attempted before a controller exists.
        if (controller == null) {
            return;
        }

        controller.bindViewToLoadingIndicator(this);
    }

    @Override
    public void onProgressUpdated(long progress, long duration) {
        super.onProgressUpdated(progress, duration);
        // Receiving progress means playback is under way, so the indicator is hidden regardless of
        // status.
        setVisibility(GONE);
    }

    @Override
    public void onStatusUpdated() {
        super.onStatusUpdated();
        // The view is shown only for the buffering state; any other state, or a missing cast
        // manager, hides it.
        if (getCastManager() != null
                && MediaStatus.PLAYER_STATE_BUFFERING == getCastManager().getPlaybackStatus()) {
            showView(CastControllerLoadingView.this);
        } else {
            hideView(CastControllerLoadingView.this);
        }
    }
}
