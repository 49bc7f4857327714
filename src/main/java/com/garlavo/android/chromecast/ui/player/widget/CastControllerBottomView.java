/*
 * Bottom strip of the cast controls, showing stream position, stream duration and a seek bar. The
 * child views are looked up after inflation and handed to the UIMediaController when
 * onBindCastController runs, so binding takes effect only after onFinishInflate. The strip shows
 * itself only while the current video is being cast, the player is not idle and the approximate
 * position is above zero; otherwise it hides.
 */
package com.garlavo.android.chromecast.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.provider.NLCastProvider;

public class CastControllerBottomView extends CastControllerBaseView {

    private TextView positionView;
    private TextView durationView;
    private SeekBar seekBar;

    public CastControllerBottomView(final Context context) {
        super(context);
    }

    public CastControllerBottomView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CastControllerBottomView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CastControllerBottomView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindCastController(final UIMediaController controller) {
        super.onBindCastController(controller);
        // A null controller leaves the child views unbound.
        if (controller == null) {
            return;
        }

        // Each child view is optional; a layout without one of these ids just skips that binding.
        if (positionView != null) {
            controller.bindTextViewToStreamPosition(positionView, true);
        }

        if (durationView != null) {
            controller.bindTextViewToStreamDuration(durationView);
        }

        if (seekBar != null) {
            controller.bindSeekBar(seekBar);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A missing id gives null here, which the checks in onBindCastController then skip.
        positionView = (TextView) findViewById(R.id.cast_position);
        durationView = (TextView) findViewById(R.id.cast_duration);
        seekBar = (SeekBar) findViewById(R.id.cast_seek_bar);
    }

    @Override
    public void onPlayVideo(NLCastProvider provider) {
        super.onPlayVideo(provider);
        // Visibility is evaluated again at once, because isCastingCurrentVideo depends on the new
        // provider's content id.
        onStatusUpdated();
    }

    @Override
    public void onProgressUpdated(long progress, long totalDuration) {
        super.onProgressUpdated(progress, totalDuration);
    }

    @Override
    public void onStatusUpdated() {
        super.onStatusUpdated();

        // At position 0, for example right after loading, the strip stays hidden until a later
        // status update sees a positive position.
        if (isCastingCurrentVideo()
                && (MediaStatus.PLAYER_STATE_IDLE != getCastManager().getPlaybackStatus())
                && (getCastManager().getRemoteMediaClient() != null)
                && (getCastManager().getRemoteMediaClient().getApproximateStreamPosition() > 0)) {
            showView(this);
        } else {
            hideView(this);
        }
    }

}
