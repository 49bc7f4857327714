package com.garlavo.android.chromecast.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.interfaces.OnCastConnectionChangeListener;
import com.garlavo.android.chromecast.provider.NLCastProvider;

/**
 * Base for cast overlay views. While attached it listens for connection changes, remote media
 * events and progress. Remote media events are forwarded to the no-op hooks below for subclasses
 * to override.
 */
public abstract class CastControllerBaseView extends FrameLayout implements RemoteMediaClient.ProgressListener, OnCastConnectionChangeListener, ICastControl {

    protected NLCastProvider mCastProvider;
    /**
     * Read once at construction and may be null, so every use checks it.
     */
    protected final NLCastManager mCastManager;
    protected boolean mEnabledChromecast;

    public CastControllerBaseView(final Context context) {
        super(context);
        this.mCastManager = getCastManager();
        // Casting stays disabled for this view when there is no manager or the manager is not
        // enabled.
        this.mEnabledChromecast = (mCastManager != null) && mCastManager.isEnable();
    }

    public CastControllerBaseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mCastManager = getCastManager();
        this.mEnabledChromecast = (mCastManager != null) && mCastManager.isEnable();
    }

    public CastControllerBaseView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCastManager = getCastManager();
        this.mEnabledChromecast = (mCastManager != null) && mCastManager.isEnable();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CastControllerBaseView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mCastManager = getCastManager();
        this.mEnabledChromecast = (mCastManager != null) && mCastManager.isEnable();
    }

    /**
     * get a cast manager.
     * @return an instance of {@link NLCastManager}
     */
    protected NLCastManager getCastManager() {
        return NLCast.getManager();
    }

    /**
     * hides cast control.
     * @param id a resource id of view which will be hidden
     */
    protected void hideView(int id) {
        hideView(findViewById(id));
    }

    /**
     * hides cast control.
     * @param view a view to be hidden.
     */
    protected void hideView(View view) {
        // Calls setVisibility only when the view is not already gone.
        if ((view != null) && (View.GONE != view.getVisibility())) {
            view.setVisibility(View.GONE);
        }
    }

    protected boolean isCastingCurrentVideo() {
        // False until onPlayVideo supplies a provider. True only when the manager is casting that
        // provider's content id and casting is enabled for this view.
        return (mCastManager != null) && (mCastProvider != null) && mCastManager.isCasting(mCastProvider.getContentId()) && mEnabledChromecast;
    }

    public boolean isEnabledChromecast() {
        return mEnabledChromecast;
    }

    /**
     * Called when remote media client updated with ad break status.
     */
    public void onAdBreakStatusUpdated() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCastManager != null) {
            // Each registration here is undone in onDetachedFromWindow. They must stay paired so a
            // detached view gets no more callbacks.
            mCastManager.addConnectionChangeListener(this);

            mCastManager.addCallback(callback);
            mCastManager.addProgressListener(this);
        }
    }

    @Override
    public void onBindCastController(final UIMediaController controller) {
    }

    @Override
    public void onConnectionChange(boolean status) {
        // With casting disabled for this view, connection changes leave its visibility alone.
        if (!mEnabledChromecast) {
            return;
        }

        if (status) {
            showView(this);
        } else {
            hideView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCastManager != null) {
            mCastManager.removeConnectionChangeListener(this);

            mCastManager.removeCallback(callback);
            mCastManager.removeProgressListener(this);
        }
    }

    /**
     * callback on remote media client when media metadata updated
     */
    public void onMetadataUpdated() {
    }

    /**
     * Called when is prepared to play video.
     *
     * @param provider a provider of video
     */
    @Override
    public void onPlayVideo(NLCastProvider provider) {
        // Stores the provider whose content id isCastingCurrentVideo compares against.
        mCastProvider = provider;
    }

    /**
     * callback on remote media client when receiver application has preloaded a media item.
     */
    public void onPreloadStatusUpdated() {
    }

    @Override
    public void onProgressUpdated(long progress, long totalDuration) {
    }

    public void onQueueStatusUpdated() {
    }

    /**
     * callback on remote media client after a new request has been issued to the remote player.
     */
    public void onSendingRemoteMediaRequest() {
    }

    public void onStatusUpdated() {
    }

    public void setEnabledChromecast(boolean enabled) {
        // Enabling is ignored when the manager is missing or disabled; disabling always takes
        // effect.
        mEnabledChromecast = enabled && (mCastManager != null) && mCastManager.isEnable();
    }

    /**
     * make cast control to be displayed.
     * @param id a resource id of view which will be displayed
     */
    protected void showView(int id) {
        showView(findViewById(id));
    }

    /**
     * make cast control to be displayed.
     * @param view a view which will be displayed
     */
    protected void showView(View view) {
        if ((view != null) && (View.VISIBLE != view.getVisibility())) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /*
     * forwards remote media client events to this view's hooks
     */
    private final RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onAdBreakStatusUpdated() {
            super.onAdBreakStatusUpdated();
            CastControllerBaseView.this.onAdBreakStatusUpdated();
        }

        @Override
        public void onMetadataUpdated() {
            super.onMetadataUpdated();
            CastControllerBaseView.this.onMetadataUpdated();
        }

        @Override
        public void onPreloadStatusUpdated() {
            super.onPreloadStatusUpdated();
            CastControllerBaseView.this.onPreloadStatusUpdated();
        }

        @Override
        public void onQueueStatusUpdated() {
            super.onQueueStatusUpdated();
            CastControllerBaseView.this.onQueueStatusUpdated();
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            super.onSendingRemoteMediaRequest();
            CastControllerBaseView.this.onSendingRemoteMediaRequest();
        }

        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();
            CastControllerBaseView.this.onStatusUpdated();
        }
    };

}
