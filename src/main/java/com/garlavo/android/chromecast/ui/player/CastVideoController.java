/*
 * Provides a FrameLayout of on-screen controls for casting one video through NLCastManager. setup
 * must run first: it registers a connection listener, adds the media route button, creates a
 * UIMediaController and binds it to every ICastControl in the view tree, and installs a status
 * listener. openVideo then pushes the NLCastProvider to those same views and either starts
 * playback or hands off to a confirmation step in the connection view. Status updates detect
 * finished playback and report errors to the CastControllerListener, and a progress listener keeps
 * currentPosition current. dispose, which also runs on detach, removes these hooks.
 */
package com.garlavo.android.chromecast.ui.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.common.api.ResultCallback;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.interfaces.OnCastConnectionChangeListener;
import com.garlavo.android.chromecast.interfaces.OnPlayNowListener;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.android.chromecast.ui.player.listener.OnCastCompletionListener;
import com.garlavo.android.chromecast.ui.player.widget.CastControllerCenterView;
import com.garlavo.android.chromecast.ui.player.widget.CastControllerConnectionView;
import com.garlavo.android.chromecast.ui.player.widget.ICastControl;
import com.garlavo.android.chromecast.utils.CastUtil;

public class CastVideoController extends FrameLayout {

    private NLCastManager castManager;
    private UIMediaController mediaController;
    private CastControllerCenterView centerView;
    private CastControllerConnectionView connectionView;
    private View loadingView;
    /**
     * When true, status updates report DIFFERENT_VIDEO whenever the receiver is casting content
     * other than castProvider's content id.
     */
    private boolean strictMode = true;
    private CastControllerListener controllerListener;
    private NLCastProvider castProvider;
    private OnCastCompletionListener completionListener;

    /**
     * Last known playback position in milliseconds, taken from progress callbacks or set to the
     * stream duration on completion.
     */
    private long currentPosition;

    private final RemoteMediaClient.Listener remoteMediaListener = new RemoteMediaClient.Listener() {
        @Override
        public void onStatusUpdated() {

            // Playback counts as finished only when all of these hold: getPlaybackStatus and
            // getIdleReason both return 1, the approximate position is back at 0, and the duration
            // is positive. isCompleted checks the same status/reason pair. currentPosition is then
            // set to the duration, so getCurrentPosition reports the end rather than 0, and the
            // early return skips the error checks.
            if (1 == castManager.getPlaybackStatus() && 1 == castManager.getIdleReason()
                    && castManager.getRemoteMediaClient() != null
                    && castManager.getRemoteMediaClient().getApproximateStreamPosition() == 0
                    && castManager.getRemoteMediaClient().getStreamDuration() > 0) {
                //播放完成
                currentPosition = castManager.getRemoteMediaClient().getStreamDuration();
                onCompletion();
                return;
            }

            //更新UI状态
            if (controllerListener != null) {
                RemoteMediaClient remoteMediaClient = castManager.getRemoteMediaClient();
                // NO_CONNECTION is reported when there is no client, the client has no media
                // session, or the manager is not casting video; the strict-mode check below can
                // fire in the same update.
                if ((remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) || !castManager.isCastingVideo()) {
                    controllerListener.onError(CastControllerListener.ErrorType.NO_CONNECTION);
                }

                // DIFFERENT_VIDEO is checked only in strict mode and only once a provider has been
                // set.
                if (strictMode && castProvider != null && !castManager.isCasting(castProvider.getContentId())) {
                    controllerListener.onError(CastControllerListener.ErrorType.DIFFERENT_VIDEO);
                }
            }
        }

        @Override
        public void onMetadataUpdated() {
            //metadata updated
        }

        @Override
        public void onQueueStatusUpdated() {
            //play queue updated
        }

        @Override
        public void onPreloadStatusUpdated() {
            //preload status updated
        }

        @Override
        public void onSendingRemoteMediaRequest() {
            //sending media request
        }

        @Override
        public void onAdBreakStatusUpdated() {

        }
    };


    /**
     * Only a disconnect is handled, by hiding the whole controller; a connect event leaves
     * visibility unchanged.
     */
    private final OnCastConnectionChangeListener connectionChangeListener = new OnCastConnectionChangeListener() {
        @Override
        public void onConnectionChange(boolean connected) {
            if (!connected) {
                hide();
            }
        }
    };

    /**
     * Handed to the connection view's confirm step; when invoked, it casts the current provider
     * with no start position.
     */
    private final OnPlayNowListener playNowListener = new OnPlayNowListener() {
        @Override
        public boolean onPlay() {
            castManager.playNow(castProvider);
            return false;
        }
    };

    private final RemoteMediaClient.ProgressListener progressListener = new RemoteMediaClient.ProgressListener() {
        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            currentPosition = progressMs;
        }
    };

    /**
     * Walks the view tree depth-first, giving the provider to every ICastControl, root included; a
     * null root or provider ends the walk.
     */
    private void applyProviderToViews(View root, NLCastProvider provider) {

        if (root == null || provider == null) {
            return;
        }

        if (root instanceof ICastControl) {
            ((ICastControl) root).onPlayVideo(provider);
        }

        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            final int childCount = viewGroup.getChildCount();

            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    applyProviderToViews(viewGroup.getChildAt(i), provider);
                }
            }
        }
    }

    @SuppressWarnings({"unused"})
    public CastVideoController(Context context) {
        super(context);
    }

    @SuppressWarnings({"unused"})
    public CastVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"unused"})
    public CastVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    @SuppressWarnings({"unused"})
    public CastVideoController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Shows the connection panel and loads the video only if the receiver is not already casting
     * this content id. The progress listener is added in both cases.
     */
    private void startPlayback(NLCastProvider provider, final long position) {

        if (connectionView != null) {
            //cast的时候显示cast的view
            connectionView.showConnectionView();
        }

        final boolean isCasting = castManager.isCasting(provider.getContentId());

        //进行cast
        if (!isCasting) {
            castManager.playNow(provider, new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                @Override
                public void onResult(@NonNull RemoteMediaClient.MediaChannelResult result) {
                    // The seek waits for the load result. For example, position 30000 leads to
                    // seek(30000) after playNow completes, while position 0 skips the seek.
                    if (result != null && position > 0) {
                        castManager.seek(position, null);
                    }
                }
            });
        }

        castManager.addProgressListener(progressListener);
    }

    /**
     * Performs the same depth-first walk as applyProviderToViews, but binds the UIMediaController
     * to each ICastControl found.
     */
    protected void bindCastController(View root, UIMediaController controller) {

        if (root == null || controller == null) {
            return;
        }

        if (root instanceof ICastControl) {
            ((ICastControl) root).onBindCastController(controller);
        }

        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            final int childCount = viewGroup.getChildCount();

            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    bindCastController(viewGroup.getChildAt(i), controller);
                }
            }
        }
    }

    /**
     * Called from setup before a new manager is stored and from onDetachedFromWindow; the null
     * checks let it run before setup has ever been called.
     */
    public void dispose() {

        if (mediaController != null) {
            mediaController.setPostRemoteMediaClientListener(null);
            mediaController.dispose();
        }

        if (castManager != null) {
            castManager.removeProgressListener(progressListener);
            castManager.removeConnectionChangeListener(connectionChangeListener);
        }
    }

    public CastControllerListener getCastControllerListener() {
        return controllerListener;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    public boolean isCompleted() {
        // Returns true when no manager is set, so a controller that was never set up reads as
        // completed.
        return null == castManager || (1 == castManager.getPlaybackStatus() && 1 == castManager.getIdleReason());
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    protected void onCompletion() {

        if (castManager == null || castProvider == null) {
            return;
        }

        // Fires only when the manager's current provider equals this controller's provider under
        // CastUtil.equals, so a different video finishing on the receiver does not trigger it.
        if (CastUtil.equals(castManager.getCastProvider(), castProvider) && completionListener != null) {
            completionListener.onCompletion();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the media controller and both manager listeners; after the view is
        // reattached, setup has to run again to restore them.
        dispose();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both views are optional children, and every later use of them is null-checked.
        loadingView = findViewById(R.id.cast_controller_loading_view);
        connectionView = (CastControllerConnectionView) findViewById(R.id.m_connection_panel);
    }

    public void openVideo(NLCastProvider provider) {
        openVideo(provider, false);
    }

    public void openVideo(NLCastProvider provider, long position) {
        openVideo(provider, false, position);
    }

    public void openVideo(NLCastProvider provider, boolean confirmWhenNoConnection) {
        openVideo(provider, confirmWhenNoConnection, 0);
    }

    /**
     * 播放Video
     *
     * @param provider                provider
     * @param confirmWhenNoConnection 为true时跳过确认视图，直接进行cast
     * @param position                开始播放的位置
     */
    public void openVideo(NLCastProvider provider, boolean confirmWhenNoConnection, long position) {

        // With no connected manager or a null provider, it only reports NO_CONNECTION and leaves
        // the view and provider untouched.
        if (castManager == null || !castManager.isConnected() || provider == null) {

            if (controllerListener != null) {
                controllerListener.onError(CastControllerListener.ErrorType.NO_CONNECTION);
            }

            return;
        }

        setCurrentVideo(provider);
        show();

        // If connectionView.cast returns true, loading is hidden and playback is not started here;
        // playNowListener, passed along, can start it later. Passing confirmWhenNoConnection as
        // true bypasses this step and goes straight to startPlayback.
        if (!confirmWhenNoConnection && connectionView != null && connectionView.cast
                (provider, confirmWhenNoConnection, playNowListener)) {
            hideLoading();
            return;
        }

        startPlayback(provider, position);
    }

    public void setCastControllerListener(CastControllerListener listener) {
        this.controllerListener = listener;
    }

    public void setCollapsed(boolean collapsed) {

        if (centerView != null) {
            centerView.setCollapsed(collapsed);
        }
    }

    /**
     * Stores the provider and pushes it to every ICastControl view; it does not start playback.
     */
    public void setCurrentVideo(NLCastProvider provider) {
        this.castProvider = provider;
        applyProviderToViews(this, provider);
    }

    public void setOnCastCompletionListener(OnCastCompletionListener listener) {
        completionListener = listener;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    /**
     * 设置该CastVideoController的Activity，用来将Cast设备增加到该Activity中
     *
     * @param activity    activity
     * @param castManager cast manager
     */
    public void setup(Activity activity, NLCastManager castManager) {

        // Returns without changes when the manager is null or unavailable, so any previously set
        // manager stays in place.
        if (castManager == null || !castManager.isAvailable()) {
            return;
        }

        // Listeners are removed from the previous manager before the new one replaces it, so the
        // old manager does not keep calling into this view.
        dispose();
        this.castManager = castManager;
        this.castManager.addConnectionChangeListener(connectionChangeListener);
        this.castManager.addMediaRouterButton(getContext(),
                (ViewGroup) findViewById(R.id.cast_controller_cast_button_view));

        mediaController = new UIMediaController(activity);

        // Binds only the ICastControl views present at this moment; views added afterwards are not
        // bound.
        bindCastController(this, mediaController);

        centerView = (CastControllerCenterView) findViewById(R.id.cast_controller_center_view);
        mediaController.setPostRemoteMediaClientListener(remoteMediaListener);

        if (null != castManager) {
            // Initial visibility follows the current connection state; later disconnects are
            // handled by connectionChangeListener.
            if (castManager.isConnected()) {
                show();
            } else {
                hide();
            }
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Works like openVideo's confirm step but never starts playback and does not set the current
     * provider. It returns true only when the connection view accepted the provider, and false on
     * no connection, a missing connection view, or a refusal.
     */
    public boolean showConfirmView(NLCastProvider provider, OnPlayNowListener listener) {

        if (castManager == null || !castManager.isConnected() || provider == null) {

            if (controllerListener != null) {
                controllerListener.onError(CastControllerListener.ErrorType.NO_CONNECTION);
            }

            return false;
        }

        show();

        if (connectionView != null && connectionView.cast(provider, false, listener)) {
            hideLoading();
            return true;
        }

        return false;
    }

    public void showLoading() {
        // Showing the loading indicator also makes the whole controller visible.
        show();
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
    }
}
